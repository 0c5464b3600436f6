package o;

import com.selrinix.cordova.passes.Passes;

import org.apache.cordova.PluginResult;

/**
 * The isAvailableSamsung work that Passes queues off the UI thread: asks Samsung's
 * device-availability service with the plugin's values, reports the impression URL and answers
 * through the plugin's callback.
 */
public final class AvailabilityTask implements Runnable {

    private final Passes passes;

    public AvailabilityTask(Passes passes) {
        this.passes = passes;
    }

    @Override
    public void run() {
        try {
            boolean available = passes.isAvailable(passes.deviceModel, passes.countryCode, passes.serviceType, passes.partnerCode);
            // Like the click URL of the add flow, its failures are ignored.
            Passes.openUrl(passes.impressionUrl);
            passes.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, available));
        } catch (Exception e) {
            passes.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, passes.errorPrefix + e.getMessage()));
        }
    }
}
