/*
 * Drives the Passes plugin through CordovaHost on Robolectric. The tests cover the Samsung check
 * by manufacturer, the add-to-wallet link with its click report, and availability answers from a
 * local DeviceAvailabilityServer. That server's address reaches the plugin through the
 * "passes.baseUrl" system property. Some tests hold UI-thread work in a list, so two calls are
 * both queued before either runs and each answer can be matched to its own callback id.
 */
package com.selrinix.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import standin.DeviceAvailabilityServer;

@RunWith(RobolectricTestRunner.class)
public class PassesTest {
    /**
     * The click and impression URLs point at a loopback port the tests serve nothing on. This
     * leaves the answers unchanged, since the plugin ignores failures of those requests.
     */
    private static final String CARD = "[{\"samsungCardId\":\"card7\",\"samsungCData\":\"abc\",\"samsungClickUrl\":\"http://127.0.0.1:9/click\"}]";
    /**
     * %s takes the country code, so one template serves the US and BR calls.
     */
    private static final String AVAILABILITY = "[{\"samsungPartnerCode\":\"P1\",\"samsungImpressionUrl\":\"http://127.0.0.1:9/seen\",\"samsungCountryCode\":\"%s\"}]";

    @After
    public void clearBaseUrl() {
        // Cleared after each test, so one test's server address cannot reach the next.
        System.clearProperty("passes.baseUrl");
    }

    private static CordovaHost onDevice(String manufacturer, String model) {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setModel(model);
        return new CordovaHost();
    }

    /** Makes the host's UI thread keep what is posted to it, in order, until the test runs it. */
    private static List<Runnable> waitingUiThread(CordovaHost host) {
        List<Runnable> uiThread = new ArrayList<>();
        // This later stubbing replaces CordovaHost's run-at-once answer for runOnUiThread.
        doAnswer(call -> uiThread.add(call.getArgument(0))).when(host.activity).runOnUiThread(any());
        return uiThread;
    }

    @Test
    public void isSamsungDevice() throws Exception {
        // The manufacturer alone decides the answer here: a Samsung model name on a Google device
        // would not count.
        assertEquals("OK true", CordovaHost.describe(onDevice("samsung", "SM-S918B").exec("Passes", "isSamsungDevice", "[]")));
        assertEquals("OK false", CordovaHost.describe(onDevice("Google", "Pixel 8").exec("Passes", "isSamsungDevice", "[]")));
    }

    @Test
    public void addPassToWalletSamsungOpensTheWalletLinkAndSendsTheClick() throws Exception {
        BlockingQueue<String> clicks = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back to build the click URL.
        HttpServer partner = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        partner.createContext("/click", exchange -> {
            clicks.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        partner.start();
        try {
            String clickUrl = "http://" + partner.getAddress().getHostString() + ":" + partner.getAddress().getPort() + "/click?c=7";
            // A capitalised manufacturer still counts as Samsung.
            CordovaHost host = onDevice("Samsung", "SM-S918B");
            assertEquals("OK \"OK, Wallet opened\"", CordovaHost.describe(host.exec("Passes", "addPassToWalletSamsung",
                    "[{\"samsungCardId\":\"card7\",\"samsungCData\":\"abc\",\"samsungClickUrl\":\"" + clickUrl + "\"}]")));
            ArgumentCaptor<Intent> intent = ArgumentCaptor.forClass(Intent.class);
            verify(host.activity).startActivity(intent.capture());
            assertEquals(Intent.ACTION_VIEW, intent.getValue().getAction());
            // The card id goes in the path and the cdata after "#Clip?cdata=".
            assertEquals("http://a.swallet.link/atw/v1/card7#Clip?cdata=abc", intent.getValue().getDataString());
            // Waits up to 10 seconds for the partner server to see the click, with its query kept.
            assertEquals("/click?c=7", clicks.poll(10, TimeUnit.SECONDS));
        } finally {
            partner.stop(0);
        }
    }

    @Test
    public void addPassToWalletSamsungErrors() throws Exception {
        CordovaHost host = onDevice("samsung", "SM-S918B");
        List<Runnable> uiThread = waitingUiThread(host);
        String missing = host.send("Passes", "addPassToWalletSamsung", "[{\"samsungCardId\":\"card7\",\"samsungClickUrl\":\"x\"}]");
        String added = host.send("Passes", "addPassToWalletSamsung", CARD);
        // Both tasks run only after both sends, so each answer must reach its own callback even
        // though the first fails on the missing samsungCData.
        uiThread.forEach(Runnable::run);
        assertEquals("ERROR \"Error: No value for samsungCData\"", CordovaHost.describe(host.result(missing)));
        assertEquals("OK \"OK, Wallet opened\"", CordovaHost.describe(host.result(added)));
        // An empty argument array gives the "ERROR in params" message carrying the JSON index
        // error, not the "Error:" prefix of the other failures.
        assertEquals("ERROR \"ERROR in params: Index 0 out of range [0..0)\"",
                CordovaHost.describe(host.exec("Passes", "addPassToWalletSamsung", "[]")));
        host = onDevice("Google", "Pixel 8");
        assertEquals("ERROR \"Error: This device is not a Samsung, please check it\"",
                CordovaHost.describe(host.exec("Passes", "addPassToWalletSamsung", CARD)));
        // The host here is the non-Samsung one, so no wallet link was opened.
        verify(host.activity, never()).startActivity(any());
    }

    @Test
    public void isAvailableSamsungAsksTheAvailabilityService() throws Exception {
        try (DeviceAvailabilityServer server = new DeviceAvailabilityServer()) {
            server.addPartner("P1");
            // The device record ties this model to US only, so the BR call answers false rather
            // than failing.
            server.addDevice("WALLET", "SM-S918B", "US");
            System.setProperty("passes.baseUrl", server.baseUrl());
            CordovaHost host = onDevice("samsung", "SM-S918B");
            List<Runnable> uiThread = waitingUiThread(host);
            String us = host.send("Passes", "isAvailableSamsung", String.format(AVAILABILITY, "US"));
            String br = host.send("Passes", "isAvailableSamsung", String.format(AVAILABILITY, "BR"));
            // Each AvailabilityTask kept its own country code when queued, so the BR call
            // overwriting the plugin's fields does not change the US answer.
            uiThread.forEach(Runnable::run);
            assertEquals("OK true", CordovaHost.describe(host.result(us)));
            assertEquals("OK false", CordovaHost.describe(host.result(br)));
        }
    }

    @Test
    public void isAvailableSamsungErrors() throws Exception {
        try (DeviceAvailabilityServer server = new DeviceAvailabilityServer()) {
            System.setProperty("passes.baseUrl", server.baseUrl());
            CordovaHost host = onDevice("samsung", "SM-S918B");
            // No partner is added to this server, so P1 is unknown and the service's result code
            // and message come back inside the error.
            assertEquals("ERROR \"Error: something went wrong, resultCode(PARTNER_UNKNOWN), resultMessage(Unknown partner code)\"",
                    CordovaHost.describe(host.exec("Passes", "isAvailableSamsung", String.format(AVAILABILITY, "US"))));
            assertEquals("ERROR \"Error: No value for samsungImpressionUrl\"",
                    CordovaHost.describe(host.exec("Passes", "isAvailableSamsung", "[{\"samsungPartnerCode\":\"P1\"}]")));

            // A path the server does not serve, so its reply is not in the expected format. Only
            // the start of the error is checked.
            System.setProperty("passes.baseUrl", server.baseUrl() + "/elsewhere");
            String malformed = CordovaHost.describe(onDevice("samsung", "SM-S918B")
                    .exec("Passes", "isAvailableSamsung", String.format(AVAILABILITY, "US")));
            assertTrue(malformed, malformed.startsWith("ERROR \"Error: something went wrong, receive wrong formatted response, "));
        }
    }

    @Test
    public void unknownActionIsNotDefined() throws Exception {
        // An action the plugin does not handle gets this fixed error.
        assertEquals("ERROR \"ACTION not defined\"", CordovaHost.describe(onDevice("samsung", "SM-S918B").exec("Passes", "pay", "[]")));
    }
}
