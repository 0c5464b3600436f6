package com.selrinix.cordova.passes;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;

/**
 * The isAvailableSamsung work that Passes queues off the UI thread: asks Samsung's
 * device-availability service with the plugin's values, reports the impression URL and answers
 * through the callback of the call that queued it.
 */
public final class AvailabilityTask implements Runnable {

    private final Passes passes;
    private final CallbackContext callbackContext;
    // The call's values, read when it is queued: a later call may overwrite the plugin's fields
    // before this task runs.
    private final String countryCode;
    private final String partnerCode;
    private final String impressionUrl;

    public AvailabilityTask(Passes passes, CallbackContext callbackContext) {
        this.passes = passes;
        this.callbackContext = callbackContext;
        this.countryCode = passes.countryCode;
        this.partnerCode = passes.partnerCode;
        this.impressionUrl = passes.impressionUrl;
    }

    @Override
    public void run() {
        try {
            boolean available = passes.isAvailable(passes.deviceModel, countryCode, passes.serviceType, partnerCode);
            // Like the click URL of the add flow, its failures are ignored.
            Passes.openUrl(impressionUrl);
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, available));
        } catch (Exception e) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, passes.errorPrefix + e.getMessage()));
        }
    }
}
