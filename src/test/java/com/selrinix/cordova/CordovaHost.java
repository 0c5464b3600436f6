package com.selrinix.cordova;

import static org.junit.Assert.assertNotNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.mockito.MockMakers;

/**
 * The Cordova app's part, for the tests and the host example: the three plugins registered with
 * Cordova's PluginManager as config.xml registers them, an activity that runs UI work at once, and
 * a web view that keeps what the plugins send back, by callback id.
 */
public final class CordovaHost {
    public final AppCompatActivity activity = mock(AppCompatActivity.class, withSettings().mockMaker(MockMakers.SUBCLASS));
    public final PluginManager pluginManager;
    private final Map<String, BlockingQueue<PluginResult>> results = new ConcurrentHashMap<>();
    private int callbackCount;

    public CordovaHost() {
        doAnswer(call -> {
            call.<Runnable>getArgument(0).run();
            return null;
        }).when(activity).runOnUiThread(any());
        CordovaInterface cordova = mock(CordovaInterface.class);
        when(cordova.getActivity()).thenReturn(activity);
        CordovaWebView webView = mock(CordovaWebView.class);
        when(webView.getPreferences()).thenReturn(new CordovaPreferences());
        doAnswer(call -> resultsOf(call.getArgument(1)).add(call.getArgument(0)))
                .when(webView).sendPluginResult(any(), anyString());
        pluginManager = new PluginManager(webView, cordova, Arrays.asList(
                new PluginEntry("SamsungWallet", "com.selrinix.cordova.samsungwallet.SamsungWallet", false),
                new PluginEntry("Passes", "com.selrinix.cordova.passes.Passes", false),
                new PluginEntry("Vibration", "com.selrinix.cordova.vibration.Vibration", false)));
        pluginManager.init();
    }

    private BlockingQueue<PluginResult> resultsOf(String callbackId) {
        return results.computeIfAbsent(callbackId, id -> new LinkedBlockingQueue<>());
    }

    /** Runs one action as the web view's bridge does and gives the first result sent back for it. */
    public PluginResult exec(String service, String action, String rawArgs) throws InterruptedException {
        return result(send(service, action, rawArgs));
    }

    /** Starts one action as the web view's bridge does and gives its callback id. */
    public String send(String service, String action, String rawArgs) {
        String callbackId = service + ++callbackCount;
        pluginManager.exec(service, action, callbackId, rawArgs);
        return callbackId;
    }

    /** The first result sent back for the callback id, waiting up to 10 seconds for it. */
    public PluginResult result(String callbackId) throws InterruptedException {
        PluginResult result = resultsOf(callbackId).poll(10, TimeUnit.SECONDS);
        assertNotNull(callbackId + " sent no result", result);
        return result;
    }

    /** The result's status name and message, e.g. "OK true" or "ERROR \"Error: ...\"". */
    public static String describe(PluginResult result) {
        return PluginResult.Status.values()[result.getStatus()] + " " + result.getMessage();
    }
}
