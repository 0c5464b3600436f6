/*
 * Cordova plugin that handles a single action, "vibrate". It queues the work on one background
 * thread, which checks that a vibrator exists and the device is not silent. It then reads the
 * duration and amplitude from the first argument object, starts a one-shot vibration and reports
 * OK or an error through the callback. The vibrator is fetched once at initialization, and
 * onDestroy stops the executor.
 */
package com.selrinix.cordova.vibration;

import android.content.Context;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;

import com.selrinix.cordova.samsungwallet.AppContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Vibration extends CordovaPlugin {

    /**
     * A single worker thread runs vibrate requests one at a time, in the order they arrive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until pluginInitialize runs; the worker checks for null before using it.
     */
    private Vibrator vibrator;

    @Override
    public void pluginInitialize() {
        super.pluginInitialize();
        Object systemService = AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        Intrinsics.checkNotNull(systemService, "");
        vibrator = (Vibrator) systemService;
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {

        Intrinsics.checkNotNullParameter(action, "");
        Intrinsics.checkNotNullParameter(args, "");
        Intrinsics.checkNotNullParameter(callbackContext, "");

        // Any other action returns false, which Cordova reports to the caller as an invalid
        // action.
        if (Intrinsics.areEqual(action, "vibrate")) {
            executor.execute(() -> {
                try {
                    final Vibrator vibrator = this.vibrator;
                    if (vibrator == null || !vibrator.hasVibrator()) {
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Vibration is not supported on this device."));
                        return;
                    }
                    if (isSilentMode()) {
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Device is in silent mode."));
                        return;
                    }

                    JSONObject json = args.optJSONObject(0);
                    // Defaults apply when the argument object or a key is missing. For example,
                    // {"duration":250} gives 250 ms at the default amplitude. Invalid values make
                    // createOneShot throw, and that is reported through the catch below.
                    long duration = json != null ? json.optLong("duration", 100) : 100;
                    int amplitude = json != null ? json.optInt("amplitude", VibrationEffect.DEFAULT_AMPLITUDE) : VibrationEffect.DEFAULT_AMPLITUDE;
                    vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude));
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                } catch (Exception e) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error during vibration: " + e.getMessage()));
                }
            });
            // Returns at once; the callback result arrives later from the worker thread.
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Already queued requests still run, but no new ones are accepted.
        executor.shutdown();
    }

    private boolean isSilentMode() {
        try {
            final Context context = AppContext.getContext().getApplicationContext();
            Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
            Intrinsics.checkNotNull(systemService, "");
            AudioManager audioManager = (AudioManager) systemService;
            // Silent means ringer mode is silent or the global setting read here is non-zero; any
            // lookup failure counts as not silent.
            return audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
                    || Settings.Global.getInt(context.getContentResolver(), "", 0) != 0;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }
}
