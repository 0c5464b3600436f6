/*
 * Drives the Vibration plugin through CordovaHost under Robolectric and checks two things for each
 * call: the status and message that CordovaHost.describe renders, and the one-shot effect that
 * Robolectric's shadow vibrator last recorded. Expected effects are built with
 * VibrationEffect.createOneShot, and both sides are compared as segment lists read by reflection.
 * Silent mode and a missing vibrator are set on the application's own system services.
 */
package com.selrinix.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VibrationTest {
    /**
     * JUnit 4 makes a new instance for each test method, so every test starts with its own host.
     */
    private final CordovaHost host = new CordovaHost();
    private final Context app = RuntimeEnvironment.getApplication();

    /** The one-shot effects that Robolectric's vibrator was last given, as segments. */
    private static Object lastVibration() {
        // The field is static, so it keeps the last effect across calls until
        // ShadowVibrator.reset() clears it.
        return ReflectionHelpers.getStaticField(ShadowVibrator.class, "vibrationEffectSegments");
    }

    private static Object segmentsOf(VibrationEffect effect) {
        return ReflectionHelpers.callInstanceMethod(effect, "getSegments");
    }

    @Test
    public void vibrateGivesTheDeviceAOneShotEffect() throws Exception {
        assertEquals("OK \"OK\"", CordovaHost.describe(host.exec("Vibration", "vibrate", "[{\"duration\":250,\"amplitude\":128}]")));
        assertEquals(segmentsOf(VibrationEffect.createOneShot(250, 128)), lastVibration());
    }

    @Test
    public void vibrateWithoutValuesTakes100msAtTheDefaultAmplitude() throws Exception {
        for (String args : new String[]{"[]", "[{}]"}) {
            // Clears the previous pass's effect, so the check below passes only if this call
            // vibrated.
            ShadowVibrator.reset();
            assertEquals("OK \"OK\"", CordovaHost.describe(host.exec("Vibration", "vibrate", args)));
            assertEquals(segmentsOf(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)), lastVibration());
        }
    }

    @Test
    public void vibrateFailsWithoutVibratorOrInSilentMode() throws Exception {
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertEquals("ERROR \"Device is in silent mode.\"", CordovaHost.describe(host.exec("Vibration", "vibrate", "[]")));
        // The ringer stays silent here, so both conditions hold at once; the expected message
        // shows the missing vibrator is reported ahead of silent mode.
        shadowOf(app.getSystemService(Vibrator.class)).setHasVibrator(false);
        assertEquals("ERROR \"Vibration is not supported on this device.\"",
                CordovaHost.describe(host.exec("Vibration", "vibrate", "[]")));
    }

    @Test
    public void unknownActionIsInvalid() throws Exception {
        assertEquals("INVALID_ACTION \"Invalid action\"", CordovaHost.describe(host.exec("Vibration", "buzz", "[]")));
    }

    @Test
    public void onDestroyStopsTheExecutor() throws Exception {
        assertEquals("OK \"OK\"", CordovaHost.describe(host.exec("Vibration", "vibrate", "[]")));
        host.pluginManager.onDestroy();
        String refused = CordovaHost.describe(host.exec("Vibration", "vibrate", "[]"));
        // Only a fragment is matched because the executor's rejection message also names the task
        // and the executor.
        assertTrue(refused, refused.startsWith("ERROR") && refused.contains(" rejected from "));
    }
}
