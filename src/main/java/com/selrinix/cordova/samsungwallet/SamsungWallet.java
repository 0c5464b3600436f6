package com.selrinix.cordova.samsungwallet;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.WatchManager;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardListener;
import com.samsung.android.sdk.samsungpay.v2.card.CardManager;
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova plugin that passes JavaScript actions to the Samsung Pay SDK. Each action answers
 * through the callback stored by the latest execute call, and SDK listeners reply later through
 * the callback that was stored when they were created.
 */
public final class SamsungWallet extends CordovaPlugin {
    private SamsungPay samsungPay;
    private CardManager cardManager;
    private WatchManager watchManager;
    private PartnerInfo partnerInfo;
    /**
     * Replaced on every execute. Each listener keeps the callback of the call that issued its
     * request, so it replies there even after a newer call has started.
     */
    private CallbackContext callbackContext;

    private boolean watchMode = false;
    private boolean initialized;

    static {
        new AccessMarker((byte) 0);
    }

    /**
     * Public static accessors let the separate listener classes reach this plugin's private state
     * and error reporting.
     */
    public static final void reportError(SamsungWallet wallet, CallbackContext callbackContext, String errorMessage, Integer errorCode) {
        wallet.reportError(callbackContext, errorMessage, errorCode);
    }

    public static final void setWatchMode(SamsungWallet wallet, boolean watchMode) {
        wallet.watchMode = watchMode;
    }

    public static final CallbackContext getCallback(SamsungWallet wallet) {
        return wallet.callbackContext;
    }

    @Override
    public final boolean execute(String method, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // Stored first so that every error path below, including sendError, answers this call.
        this.callbackContext = callbackContext;

        try {
            // Until initialize has succeeded, every other action is rejected and execute returns
            // false.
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
                        // The first argument is the watch flag for this and the other single-flag
                        // actions. A missing or non-boolean value throws, and the catch below
                        // answers it.
                        boolean isWatchCall = args.getBoolean(0);

                        List<String> desiredAttributes = new ArrayList<>();
                        desiredAttributes.add("walletDMId");
                        desiredAttributes.add("deviceId");
                        desiredAttributes.add("walletUserId");
                        // The serial number is requested only for the watch, and the listener adds
                        // it to the reply only then.
                        if (isWatchCall)
                            desiredAttributes.add("deviceSerialNum");

                        StatusListener canAddCardListener = new SamsungWallet$WalletInfoListener(isWatchCall, this);

                        if (isWatchCall)
                            watchManager.getWalletInfo(desiredAttributes, canAddCardListener);
                        else
                            samsungPay.getWalletInfo(desiredAttributes, canAddCardListener);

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

                        // OK is sent as soon as the request is issued; it does not wait for any
                        // result from Samsung Pay.
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    } catch (Exception e) {
                        e.getMessage();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error activating Samsung Pay: " + e.getLocalizedMessage()));
                    }
                    break;
                case "updateSamsungPayApp":
                    try {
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
                        String serviceId = readString(data, "serviceId");
                        // A missing or empty serviceId leaves the plugin uninitialized, yet
                        // execute still returns true because break only leaves the switch.
                        if (serviceId == null) {
                            sendError("Incorrect parameters");
                            break;
                        }

                        Bundle extras = new Bundle();
                        extras.putString("PartnerServiceType", SpaySdk.ServiceType.APP2APP.toString());
                        partnerInfo = new PartnerInfo(serviceId, extras);
                        // All three managers share one PartnerInfo. initialized is set only after
                        // every constructor returns, so a failure here leaves the flag as it was.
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

                        // The listener sends the reply. This branch sends only when an exception
                        // is thrown.
                        StatusListener availabilityListener = new SamsungWallet$AvailabilityListener(this);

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
                        // getString throws when the second argument is missing, so callers must
                        // pass one. An empty name means no filter, and all cards are requested.
                        String issuerName = args.getString(1);

                        Bundle issuerFilter = new Bundle();

                        if ((issuerName != null) && (!issuerName.isEmpty())) {
                            issuerFilter.putString("issuerName", issuerName);
                        }

                        GetCardListener getCardListener = new SamsungWallet$GetCardsListener(this);

                        if (isWatchCall) {
                            watchManager.getAllCards(issuerFilter, getCardListener);
                        } else {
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
                        // tokenizationProvider holds the "payload" value, and cardType below holds
                        // the "tokenizationProvider" value. Both must be non-empty strings.
                        tokenizationProvider = readString(extraEntries, "payload");
                        // A non-null marker means the checked value was present
                        Object areJSONAndContentReceivedAsJSON = null;
                        if (tokenizationProvider != null) {
                            areJSONAndContentReceivedAsJSON = Unit.INSTANCE;
                        } else {
                            tokenizationProvider = null;
                        }
                        if (areJSONAndContentReceivedAsJSON == null) {
                            sendError("Incorrect parameters");
                            break;
                        }
                        cardType = readString(extraEntries, "tokenizationProvider");
                        areJSONAndContentReceivedAsJSON = null;
                        if (cardType != null) {
                            areJSONAndContentReceivedAsJSON = Unit.INSTANCE;
                        } else {
                            cardType = null;
                        }
                        if (areJSONAndContentReceivedAsJSON == null) {
                            sendError("Incorrect parameters");
                            break;
                        }
                        areJSONAndContentReceivedAsJSON = null;
                        boolean isWatchMode = false;
                        // isWatchMode is required. If it is absent the reply is "Incorrect
                        // parameters"; a non-Boolean value fails the cast and the catch below
                        // answers it.
                        if (extraEntries.has("isWatchMode")) {
                            Object watchMode = extraEntries.get("isWatchMode");
                            isWatchMode = (Boolean) watchMode;
                            areJSONAndContentReceivedAsJSON = Unit.INSTANCE;
                        }
                        if (areJSONAndContentReceivedAsJSON == null) {
                            isWatchMode = false;
                            sendError("Incorrect parameters");
                            break;
                        }
                        // Optional: a missing or empty value leaves these null.
                        String secondaryTokenizationProvider = readString(extraEntries, "secondaryTokenizationProvider");
                        String secondaryPayload = readString(extraEntries, "secondaryPayload");
                        extra = new Bundle();
                        extra.putString("provisionPayload", tokenizationProvider);
                        // Only the exact value "VaccinePass" selects VACCINE_PASS. Any other
                        // value, including a different case such as "vaccinepass", gives PAYMENT.
                        String paymentCardType = "VaccinePass".equals(cardType) ? "VACCINE_PASS" : "PAYMENT";
                        AddCardInfo cardInfo = new AddCardInfo(paymentCardType, cardType, extra);
                        AddCardListener addCardListener = new SamsungWallet$AddCardListener(this);

                        // The watch path ignores the secondary values and never adds a co-badge
                        // card.
                        if (isWatchMode) {
                            watchManager.addCard(cardInfo, addCardListener);
                        } else {
                            // A co-badge card is added only when both secondary values are
                            // non-empty. If only one is present, a plain addCard is used.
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
                    // An unknown action name gets an error reply, and execute returns false.
                    sendError(method + " Action does not exist");
                    return false;
            }

        } catch (Exception e) {
            e.getMessage();
            // Reached only for exceptions outside the per-action catches. A null message sends no
            // reply at all, and execute returns false.
            String errorMessage = e.getMessage();
            if (errorMessage != null) {
                reportError(callbackContext, errorMessage, null);
            }
            return false;
        }

        return true;
    }

    /**
     * Failures while sending are swallowed, so error reporting never throws back into execute.
     */
    private void sendError(String error) {
        try {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, error));
        } catch (Exception ignored) {
        }
    }

    /**
     * When a code is given, only the numeric code is sent and the message is dropped. The message
     * is sent only when errorCode is null.
     */
    private void reportError(CallbackContext callbackContext, String errorMessage, Integer errorCode) {
        try {
            Object error = null;
            if (errorCode != null) {
                int code = (int) errorCode;
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, code));
                error = Unit.INSTANCE;
            }
            if (error == null) {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, errorMessage));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the value only for a non-empty string. A missing key or "" gives null. A non-string
     * value throws ClassCastException, which the callers' catch blocks turn into an error reply.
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

    public static final class AccessMarker  {
        private AccessMarker() {
        }

        public AccessMarker(byte unused) {
            this();
        }
    }
}
