/*
 * Cordova plugin that exposes three actions to JavaScript: opening a wallet add-pass link, asking
 * a remote service whether the wallet is available, and reporting whether the device manufacturer
 * matches the name tested in isSamsung. execute only dispatches, and each action's work runs later
 * in a Runnable on the UI thread, which replies through the callbackContext passed to that execute
 * call. Values taken from the JSON argument are stored in instance fields, so they persist across
 * calls. isAvailable performs a blocking HTTP GET against the availability endpoint and turns the
 * JSON reply into a boolean or an exception.
 */
package com.selrinix.cordova.passes;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

public class Passes extends CordovaPlugin {
    /**
     * Replaced on every execute call. The queued runnables answer through their own call's
     * callbackContext parameter, so an execute call arriving in between gets none of their
     * results.
     */
    public CallbackContext callbackContext;

    /**
     * Read from Build once, when the plugin object is created.
     */
    public final String deviceModel = Build.MODEL;
    String serviceType = "WALLET";
    /**
     * Set by isAvailableSamsung and kept until a later call overwrites it.
     */
    public String partnerCode = null;
    public String countryCode = null;
    public String impressionUrl = null;

    /**
     * Set by addPassToWalletSamsung from its JSON argument and overwritten by each later call.
     */
    String cardId = null;
    String cData = null;
    String clickUrl = null;

    // The system property passes.baseUrl points the availability check at another server.
    private String baseUrl = System.getProperty("passes.baseUrl", "https://api-us3.mpay.samsung.com");
    /**
     * isAvailable joins this to baseUrl with a slash, so a leading slash here or a trailing one on
     * baseUrl would double it.
     */
    private String availablePath = "wallet/cmn/v2.0/device/available";

    private String actionNotDefined = "ACTION not defined";
    private String paramsErrorPrefix = "ERROR in params: ";

    String okPrefix = "OK";
    private String canceledMessage = "Canceled by user";
    public String errorPrefix = "Error: ";

    /**
     * Compares Build.MANUFACTURER without regard to case; each action repeats this check when its
     * Runnable runs.
     */
    public static boolean isSamsung() {
        return Build.MANUFACTURER.equalsIgnoreCase("Samsung");
    }

    /**
     * Sends a GET request to the URL and closes the reply unread. Blocking, so it must not run on
     * the UI thread. A malformed URL or an I/O failure is swallowed, so the click URL never stops
     * the add-pass flow.
     */
    public static void openUrl(String targetUrl) {
        try {
            final URL url = new URL(targetUrl);
            url.openConnection().getInputStream().close();
        } catch (MalformedURLException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        }
    }

    /**
     * Returns true for every action name, unknown ones included, once a reply has been queued or
     * sent. It returns false only when something here throws, such as args having no JSON object
     * at index 0, and then sends an error prefixed with paramsErrorPrefix. Results for the known
     * actions arrive later, from the UI thread.
     */
    @Override
    public final boolean execute(final String action, final CordovaArgs args, final CallbackContext callbackContext)
            throws JSONException {
        try {
            final Passes self = this;
            self.callbackContext = callbackContext;

            if ("addPassToWalletSamsung".equals(action)) {
                // Wallet Samsung: configuration
                final JSONObject params = args.getJSONObject(0);

                // params is read before queueing, so a missing or non-object argument fails in
                // execute and is reported by the outer catch.
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // scenario: configuration errors
                            if (!Passes.isSamsung()) {
                                String message = "This device is not a Samsung, please check it";
                                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, self.errorPrefix + message));
                                return;
                            }

                            // get data from parsed json
                            try {
                                // All three keys are required; getString throws on a missing key,
                                // and the first failure ends the call with an error.
                                self.cardId = params.getString("samsungCardId");
                                self.cData = params.getString("samsungCData");
                                self.clickUrl = params.getString("samsungClickUrl");
                            } catch (JSONException e) {
                                final String message = e.getMessage();
                                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, self.errorPrefix + message));
                                return;
                            }

                            // Sent off the UI thread, before the wallet link is launched; its
                            // failures are ignored.
                            final String clickUrl = self.clickUrl;
                            new Thread(new Runnable() {
                                public void run() {
                                    Passes.openUrl(clickUrl);
                                }
                            }).start();

                            // The card id goes into the path, and cData follows the fragment
                            // marker.
                            final String addCardUrl = "http://a.swallet.link/atw/v1/" + self.cardId + "#Clip?cdata=" + self.cData;
                            Uri uri = null;
                            try {
                                uri = Uri.parse(addCardUrl);
                            } catch (Exception e) {
                                final String message = e.getMessage();
                                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, self.errorPrefix + message));
                                return;
                            }
                            // use Intent
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            self.cordova.getActivity().startActivity(intent);

                            // scenario: success
                            String message = self.okPrefix + ", Wallet opened";
                            // OK means the link was handed to the system, not that a pass was
                            // added.
                            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                });
            } else if ("isAvailableSamsung".equals(action)) {
                // Wallet Samsung: configuration
                final JSONObject params = args.getJSONObject(0);

                cordova.getActivity().runOnUiThread(new Runnable() {
                  public void run() {
                    // scenario: configuration errors
                    if (!Passes.isSamsung()) {
                        String message = "This device is not a Samsung, please check it";
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, self.errorPrefix + message));
                        return;
                    }
                    try {
                        // The country code is optional: a missing key is ignored, and the field
                        // then keeps whatever an earlier call stored.
                        self.countryCode = params.getString("samsungCountryCode");
                    } catch (JSONException e) {
                        e.getMessage();
                    }

                    // get data from parsed json
                    try {
                        // The partner code and impression URL are both required, and either one
                        // missing ends the call with an error.
                        self.partnerCode = params.getString("samsungPartnerCode");
                        self.impressionUrl = params.getString("samsungImpressionUrl");
                    } catch (JSONException e) {
                        final String message = e.getMessage();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, self.errorPrefix + message));
                        return;
                    }

                    // AvailabilityTask runs on a new single-thread executor per call, off the UI
                    // thread; the executor ends once the task has run. This run sends no result
                    // itself after submitting it.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new AvailabilityTask(self, callbackContext));
                    executor.shutdown();
                  }
                });
            } else if ("isSamsungDevice".equals(action)) {
                // Always answers OK, with the boolean as the payload; a non-matching manufacturer
                // is not an error here.
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        if (Passes.isSamsung()) {
                            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, true));
                        } else {
                            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, false));
                        }
                    }
                });
            } else {
                // Sent before execute returns true, so an unknown action still counts as handled
                // for Cordova.
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, actionNotDefined));
            }
            return true;
        } catch (Exception e) {
            e.getMessage();
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, paramsErrorPrefix + e.getMessage()));
            return false;
        }
    }

    /**
     * Blocks while it sends one GET and returns the reply's available flag. Every failure, whether
     * bad input, a non-success reply, or a network or parse error, surfaces as a plain Exception
     * with a descriptive message. serviceType must not be null, because it is checked with isEmpty
     * alone.
     */
    public final boolean isAvailable(String modelName, String countryCode, String serviceType, String partnerCode) throws Exception {
        // checking given data
        if (modelName == null || modelName.isEmpty()) {
            throw new Exception("something went wrong (failed to get device model name)");
        }
        if (serviceType.isEmpty()) {
            throw new Exception("something went wrong (failed to get device serviceType)");
        }
        if (partnerCode == null || partnerCode.isEmpty()) {
            throw new Exception("something went wrong (failed to get device partnerCode)");
        }

        // building the query from given data
        StringBuilder answer = new StringBuilder("");
        // Example: serviceType WALLET, modelName X1 and an empty countryCode give baseUrl +
        // "/wallet/cmn/v2.0/device/available?serviceType=WALLET&modelName=X1". Values are appended
        // as given, without URL encoding.
        StringBuilder url = new StringBuilder("");
        url.append(this.baseUrl);
        url.append("/");
        url.append(this.availablePath);
        url.append("?serviceType=");
        url.append(serviceType);
        url.append("&modelName=");
        url.append(modelName);
        if (countryCode != null && !countryCode.isEmpty()) {
            url.append("&countryCode=");
            url.append(countryCode);
        }

        try {
            // create connection
            final URL endpoint = new URL(url.toString());
            HttpURLConnection urlConnection = (HttpURLConnection) endpoint.openConnection();
            // The partner code travels as a request header, not in the query string.
            urlConnection.setRequestProperty("partnerCode", partnerCode);
            urlConnection.setRequestMethod("GET");

            // creating answer reader
            BufferedReader reader;
            // A non-200 reply is still read and parsed, so a JSON error body puts its resultCode
            // and resultMessage into the exception text.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            } else {
                reader = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream()));
            }

            // building answer string
            String line;
            while ((line = reader.readLine()) != null) {
                answer.append(line);
            }

            // resource release
            urlConnection.disconnect();
            reader.close();

            // try to parse response to JSON
            JSONObject response = new JSONObject(answer.toString());
            // Both fields are required; a missing one throws JSONException, which is reported
            // below as a wrongly formatted response.
            String resultCode = response.getString("resultCode");
            String resultMessage = response.getString("resultMessage");

            // check answer fields `resultCode` and `resultMessage`
            if ("0".equals(resultCode) && "SUCCESS".equalsIgnoreCase(resultMessage)) {
                return response.getBoolean("available");
            } else {
                // Thrown inside the try but not caught by its IOException or JSONException
                // clauses, so it reaches the caller unchanged.
                throw new Exception("something went wrong, resultCode(" + resultCode + "), resultMessage(" + resultMessage + ")");
            }
        } catch (IOException e) {
            e.getMessage();
            throw new Exception("something went wrong (IOException), " + e.getMessage());
        } catch (JSONException e) {
            e.getMessage();
            throw new Exception("something went wrong, receive wrong formatted response, " + e.getMessage());
        }
    }
}
