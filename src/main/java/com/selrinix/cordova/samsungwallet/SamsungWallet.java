/*
 * Routes Cordova JavaScript actions to the Samsung Pay SDK. execute rejects every action until
 * initialize has built the partner info and the three SDK managers. After that it sends each
 * action to the phone or the watch manager according to a boolean argument. Activate and update
 * reply at once, while status, wallet-info, card-list and add-card requests hand a listener to the
 * SDK and return without replying. Each listener captures the current callback when it is built,
 * and errors go back as ERROR results carrying either a text message or an integer code.
 */
package com.selrinix.cordova.samsungwallet;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.WatchManager;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo;
import com.samsung.android.sdk.samsungpay.v2.card.Card;
import com.samsung.android.sdk.samsungpay.v2.card.CardManager;
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova plugin that passes JavaScript actions to the Samsung Pay SDK. Each action answers
 * through the callback stored by the latest execute call, and SDK listeners reply later through
 * the callback that was stored when they were created.
 */
public final class SamsungWallet extends CordovaPlugin {
    /**
     * These four fields are created together only by initialize and are replaced if it runs again;
     * the other actions use them without null checks and rely on the initialized guard instead.
     */
    private SamsungPay samsungPay;
    private CardManager cardManager;
    private WatchManager watchManager;
    private PartnerInfo partnerInfo;
    /**
     * Replaced on every execute. Each listener keeps the callback of the call that issued its
     * request, so it replies there even after a newer call has started.
     */
    private CallbackContext callbackContext;

    /**
     * Written only by AvailabilityListener: true after a status check succeeds with status 2,
     * false after any other status or a failure.
     */
    private boolean watchMode = false;
    /**
     * Set to true only after every manager constructor in initialize has returned; until then
     * execute rejects all other actions.
     */
    private boolean initialized;

    /**
     * Forwards to the private instance method, so the listeners follow its rule that a non-null
     * code wins over the message.
     */
    public static final void reportError(SamsungWallet wallet, CallbackContext callbackContext, String errorMessage, Integer errorCode) {
        wallet.reportError(callbackContext, errorMessage, errorCode);
    }

    public static final void setWatchMode(SamsungWallet wallet, boolean watchMode) {
        wallet.watchMode = watchMode;
    }

    /**
     * Returns the callback of the latest execute call; each listener reads it once, in its
     * constructor.
     */
    public static final CallbackContext getCallback(SamsungWallet wallet) {
        return wallet.callbackContext;
    }

    /**
     * Returns true once an action has been dispatched, even when that action's own catch or
     * parameter check has already sent an ERROR; returns false only for the init guard, an unknown
     * action or the outer catch.
     */
    @Override
    public final boolean execute(String method, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // Stored before anything else so that sendError and any listener constructed below reply
        // to this call.
        this.callbackContext = callbackContext;

        try {
            // initialize always passes the guard, so it can be called again after a failed
            // attempt.
            if (!initialized && !"initialize".equals(method)) {
                sendError("Please call init action first, before doing other actions");
                return false;
            }

            String tokenizationProvider;
            String cardType;
            Bundle extra;

            switch (method) {
                case "getWalletInfo":

                    try {
                        // Index 0 is the watch flag; a missing or non-boolean argument throws and
                        // is answered by the catch below.
                        boolean isWatchCall = args.getBoolean(0);

                        List<String> desiredAttributes = new ArrayList<>();
                        desiredAttributes.add("walletDMId");
                        desiredAttributes.add("deviceId");
                        desiredAttributes.add("walletUserId");
                        // Only the watch request asks for the serial number, and
                        // WalletInfoListener gets the same flag so it reads that key back only in
                        // that case.
                        if (isWatchCall)
                            desiredAttributes.add("deviceSerialNum");

                        StatusListener walletInfoListener = new WalletInfoListener(isWatchCall, this);

                        // Nothing is sent here; the listener replies once the SDK answers.
                        if (isWatchCall)
                            watchManager.getWalletInfo(desiredAttributes, walletInfoListener);
                        else
                            samsungPay.getWalletInfo(desiredAttributes, walletInfoListener);

                    } catch (Exception e) {
                        e.getMessage();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error getting wallet info: " + e.getLocalizedMessage()));
                    }

                    break;
                case "activateSamsungPayApp":
                    try {
                        boolean isWatchCall = args.getBoolean(0);
                        if (isWatchCall)
                            watchManager.activateSamsungPay();
                        else
                            samsungPay.activateSamsungPay();

                        // OK is sent as soon as the request has been handed to the SDK, not after
                        // the app has finished activating.
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    } catch (Exception e) {
                        e.getMessage();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error activating Samsung Pay: " + e.getLocalizedMessage()));
                    }
                    break;
                case "updateSamsungPayApp":
                    try {
                        // Same pattern as activateSamsungPayApp: OK means only that the update
                        // page call returned without throwing.
                        boolean isWatchCall = args.getBoolean(0);
                        if (isWatchCall)
                            watchManager.goToUpdatePage();
                        else
                            samsungPay.goToUpdatePage();

                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    } catch (Exception e) {
                        e.getMessage();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error updating Samsung Pay: " + e.getLocalizedMessage()));
                    }
                    break;
                case "initialize":
                    try {
                        JSONObject data = args.getJSONObject(0);
                        // readString yields null for both an absent and an empty value, so both
                        // are rejected; the break then lets execute return true with the ERROR
                        // already sent.
                        String serviceId = readString(data, "serviceId");
                        if (serviceId == null) {
                            sendError("Incorrect parameters");
                            break;
                        }

                        Bundle extras = new Bundle();
                        // Every manager built from this partner info uses the app-to-app service
                        // type.
                        extras.putString("PartnerServiceType", SpaySdk.ServiceType.APP2APP.toString());
                        partnerInfo = new PartnerInfo(serviceId, extras);
                        // All three managers share one PartnerInfo; if a constructor throws,
                        // initialized keeps its previous value and the catch reports the failure.
                        cardManager = new CardManager(AppContext.getContext(), partnerInfo);
                        watchManager = new WatchManager(AppContext.getContext(), partnerInfo);
                        samsungPay = new SamsungPay(AppContext.getContext(), partnerInfo);
                        initialized = true;

                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));

                    } catch (Exception e) {
                        e.getMessage();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Initialization failed: " + e.getLocalizedMessage()));
                    }
                    break;

                case "available":
                    try {
                        boolean isWatchCall = args.getBoolean(0);

                        // The listener copies the callback now, so its later reply goes to this
                        // call.
                        StatusListener availabilityListener = new AvailabilityListener(this);

                        if (isWatchCall) {
                            watchManager.getSamsungPayStatus(availabilityListener);
                        } else {
                            samsungPay.getSamsungPayStatus(availabilityListener);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error checking availability: " + e.getLocalizedMessage()));
                    }

                    break;
                case "getPasses":
                    try {
                        boolean isWatchCall = args.getBoolean(0);
                        // An empty issuer name leaves the filter Bundle without an issuerName key
                        // instead of filtering on an empty string.
                        String issuerName = args.getString(1);

                        Bundle issuerFilter = new Bundle();

                        if ((issuerName != null) && (!issuerName.isEmpty())) {
                            issuerFilter.putString("issuerName", issuerName);
                        }

                        GetCardListener getCardListener = new GetCardsListener(this);

                        if (isWatchCall) {
                            watchManager.getAllCards(issuerFilter, getCardListener);
                        } else {
                            // The phone path asks the CardManager, not the SamsungPay instance
                            // used by the other phone actions.
                            cardManager.getAllCards(issuerFilter, getCardListener);
                        }

                    } catch (Exception e) {
                        e.getMessage();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error getting passes: " + e.getLocalizedMessage()));
                    }
                    break;
                case "addPaymentPass":

                    try {
                        JSONObject extraEntries = args.getJSONObject(0);
                        // The payload entry is kept in tokenizationProvider and the
                        // tokenizationProvider entry in cardType; both must be non-empty strings,
                        // and isWatchMode must be present, or an ERROR is sent and execute still
                        // returns true.
                        tokenizationProvider = readString(extraEntries, "payload");
                        if (tokenizationProvider == null) {
                            sendError("Incorrect parameters");
                            break;
                        }
                        cardType = readString(extraEntries, "tokenizationProvider");
                        if (cardType == null) {
                            sendError("Incorrect parameters");
                            break;
                        }
                        boolean isWatchMode = false;
                        if (extraEntries.has("isWatchMode")) {
                            // The cast expects a JSON boolean; any other type throws
                            // ClassCastException, which reaches the catch below.
                            isWatchMode = (Boolean) extraEntries.get("isWatchMode");
                        } else {
                            sendError("Incorrect parameters");
                            break;
                        }
                        String secondaryTokenizationProvider = readString(extraEntries, "secondaryTokenizationProvider");
                        String secondaryPayload = readString(extraEntries, "secondaryPayload");
                        extra = new Bundle();
                        extra.putString("provisionPayload", tokenizationProvider);
                        // Only the exact name VaccinePass maps to VACCINE_PASS; every other
                        // provider name, including a different capitalisation, maps to PAYMENT.
                        String paymentCardType = "VaccinePass".equals(cardType) ? "VACCINE_PASS" : "PAYMENT";
                        AddCardInfo cardInfo = new AddCardInfo(paymentCardType, cardType, extra);
                        AddCardListener addCardListener = new AddCardListener(this);

                        // The watch path always adds a single card; the secondary values are read
                        // but used only on the phone path.
                        if (isWatchMode) {
                            watchManager.addCard(cardInfo, addCardListener);
                        } else {
                            // A co-badge request needs both secondary values; if either is absent
                            // or empty, the phone path falls back to a single addCard.
                            if ((secondaryTokenizationProvider != null) && (secondaryPayload != null)) {
                                Bundle secondaryExtra = new Bundle();
                                secondaryExtra.putString("provisionPayload", secondaryPayload);

                                String secondaryPaymentCardType = "VaccinePass".equals(secondaryTokenizationProvider) ? "VACCINE_PASS" : "PAYMENT";
                                AddCardInfo secondaryCardInfo = new AddCardInfo(secondaryPaymentCardType, secondaryTokenizationProvider, secondaryExtra);

                                cardManager.addCobadgeCard(cardInfo, secondaryCardInfo, addCardListener);
                            } else {
                                cardManager.addCard(cardInfo, addCardListener);
                            }
                        }

                    } catch (Exception doAddCardError) {
                        doAddCardError.getMessage();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error adding payment pass: " + doAddCardError.getLocalizedMessage()));
                    }
                    break;
                default:
                    sendError(method + " Action does not exist");
                    return false;
            }

        } catch (Exception e) {
            e.getMessage();
            String errorMessage = e.getMessage();
            // When the exception has no message nothing is sent to JavaScript, and the call only
            // returns false.
            if (errorMessage != null) {
                reportError(callbackContext, errorMessage, null);
            }
            return false;
        }

        return true;
    }

    /**
     * Replies on the callback of the latest execute; any exception while sending is swallowed.
     */
    private void sendError(String error) {
        try {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, error));
        } catch (Exception ignored) {
        }
    }

    /**
     * A non-null code wins over the text: with code 5 JavaScript receives the integer 5 and the
     * message is dropped; with null it receives the message string.
     */
    private void reportError(CallbackContext callbackContext, String errorMessage, Integer errorCode) {
        try {
            if (errorCode != null) {
                int code = (int) errorCode;
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, code));
            } else {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, errorMessage));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null when the key is absent or its string is empty, for example "" gives null and
     * "abc" gives "abc"; a non-string value makes the cast throw ClassCastException.
     */
    private static String readString(JSONObject extraEntries, String key) throws JSONException {
        String value = null;
        if (extraEntries.has(key)) {
            Object object = extraEntries.get(key);
            if (((String) object).length() > 0) {
                object = extraEntries.get(key);
                value = (String) object;
            }
        }
        return value;
    }

    /**
     * Replies to the callback captured at construction, so a later execute cannot redirect the
     * result of an add-card request.
     */
    public static final class AddCardListener implements com.samsung.android.sdk.samsungpay.v2.card.AddCardListener {

        private SamsungWallet wallet;
        private CallbackContext callbackContext;

        AddCardListener(SamsungWallet wallet) {
            this.wallet = wallet;
            this.callbackContext = SamsungWallet.getCallback(wallet);
        }

        /**
         * errorCode is always passed, so reportError sends the integer code and the message text
         * built here is not delivered.
         */
        public final void onFail(int errorCode, Bundle extra) {
            if (extra.containsKey("errorReason")) {
                SamsungWallet.reportError(this.wallet, this.callbackContext, "addPaymentPass failed andd" + "oAddCard onFail extra reason message code: " + extra.getInt("errorReason"), errorCode);
            } else {
                SamsungWallet.reportError(this.wallet, this.callbackContext, "addPaymentPass failed", errorCode);
            }

        }

        /**
         * Progress updates are ignored; the callback receives only the final success or failure.
         */
        public final void onProgress(int errorCode, int curStatus, Bundle extra) {
        }

        /**
         * Sends OK with no payload; the returned Card is not passed back to JavaScript.
         */
        public final void onSuccess(int errorCode, Card card) {
            this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
        }
    }

    /**
     * Turns a Samsung Pay status answer into a single OK or ERROR reply and records watch mode on
     * the plugin.
     */
    public static final class AvailabilityListener implements StatusListener {

        private SamsungWallet wallet;
        private CallbackContext callbackContext;

        AvailabilityListener(SamsungWallet wallet) {
            this.wallet = wallet;
            this.callbackContext = SamsungWallet.getCallback(wallet);
        }

        /**
         * Any failure clears watch mode and sends errorCode as the integer result.
         */
        public final void onFail(int errorCode, Bundle errorReason) {
            SamsungWallet.setWatchMode(this.wallet, false);
            SamsungWallet.reportError(this.wallet, this.callbackContext, "Samsung Pay Error", errorCode);
        }

        public final void onSuccess(int errorCode, Bundle errorReason) {
            // Status 2 is the only value treated as ready: it sets watch mode and sends OK with 2.
            // Any other status, for example 1, clears watch mode and sends the bundle's
            // errorReason int instead, or 0 if the bundle has no such key.
            SamsungWallet.setWatchMode(this.wallet, errorCode == 2);
            if (errorCode == 2) {
                this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, errorCode));
            } else {
                int errorReasonInt = errorReason.getInt("errorReason");
                SamsungWallet.reportError(this.wallet, this.callbackContext, "Samsung Pay not ready", errorReasonInt);
            }

        }
    }

    /**
     * Converts the card list into a JSON array for the callback captured at construction.
     */
    public static final class GetCardsListener implements GetCardListener {

        private SamsungWallet wallet;
        private CallbackContext callbackContext;

        GetCardsListener(SamsungWallet wallet) {
            this.wallet = wallet;
            this.callbackContext = SamsungWallet.getCallback(wallet);
        }

        /**
         * Behaves like AddCardListener.onFail: errorCode is always passed, so the integer code is
         * what JavaScript receives.
         */
        public final void onFail(int errorCode, Bundle extra) {
            if (extra.containsKey("errorReason")) {
                SamsungWallet.reportError(this.wallet, this.callbackContext, "addPaymentPass failed andd" + "oAddCard onFail extra reason message code: " + extra.getInt("errorReason"), errorCode);
            } else {
                SamsungWallet.reportError(this.wallet, this.callbackContext, "addPaymentPass failed", errorCode);
            }

        }

        public final void onSuccess(List<? extends Card> cards) {
            // Each card becomes one array entry, in list order: its id, status and card info. An empty
            // list still replies OK, with an empty array.
            JSONArray jsonResult = new JSONArray();
            for (Card card : cards) {
                Bundle info = card.getCardInfo();
                Map<String, Object> cardInfo = new LinkedHashMap<>();
                // Every bundle key is copied in the bundle's own key order, and each value goes to
                // JSONObject unchanged, so the JSONObject constructor decides how it is converted.
                for (String key : info.keySet()) {
                    cardInfo.put(key, info.get(key));
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                // LinkedHashMap keeps the keys in this order when the map is handed to JSONObject.
                entry.put("cardId", card.getCardId());
                entry.put("cardStatus", card.getCardStatus());
                entry.put("cardInfo", cardInfo);
                jsonResult.put(new JSONObject(entry));
            }
            this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, jsonResult));
        }
    }

    /**
     * Reads the requested wallet attributes back from the SDK bundle and replies with them as one
     * JSON object.
     */
    public static final class WalletInfoListener implements StatusListener {

        /**
         * Must match the flag used to build the request in execute, so deviceSerialNum is read
         * only when it was asked for.
         */
        private boolean includeSerial;
        private SamsungWallet wallet;
        private CallbackContext callbackContext;

        WalletInfoListener(boolean includeSerial, SamsungWallet wallet) {
            this.includeSerial = includeSerial;
            this.wallet = wallet;
            this.callbackContext = SamsungWallet.getCallback(wallet);
        }

        /**
         * As in the other listeners, the integer errorCode is what reaches JavaScript, not the
         * message text.
         */
        public final void onFail(int errorCode, Bundle extra) {
            if (extra.containsKey("errorReason")) {
                SamsungWallet.reportError(this.wallet, this.callbackContext, "getWalletInfo failed and" + "canAddCard onFail extra reason message code: " + extra.getInt("errorReason"), errorCode);
            } else {
                SamsungWallet.reportError(this.wallet, this.callbackContext, "getWalletInfo failed", errorCode);
            }

        }

        /**
         * errorCode is not checked here. A missing bundle key yields a null string, and
         * JSONObject.put with a null value removes the key instead of storing it, so absent
         * attributes are simply left out of the reply.
         */
        public final void onSuccess(int errorCode, Bundle walletData) {
            try {
                String deviceId = walletData.getString("deviceId");
                String walletUserId = walletData.getString("walletUserId");
                String walletDMId = walletData.getString("walletDMId");
                JSONObject data = new JSONObject();
                data.put("deviceId", deviceId);
                data.put("walletUserId", walletUserId);
                data.put("walletDMId", walletDMId);
                if (this.includeSerial) {
                    data.put("deviceSerialNum", walletData.getString("deviceSerialNum"));
                }

                this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, data));
            } catch (JSONException e) {
                // sneakyThrow lets the checked JSONException leave onSuccess, whose signature
                // declares no checked exceptions.
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception unchanged without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so no ClassCastException occurs here and the
            // original exception propagates as it is.
            throw (T) thrown;
        }
    }
}
