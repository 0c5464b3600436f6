package com.selrinix.cordova;

import android.os.Build;

import com.samsung.android.sdk.samsungpay.v2.StandInWallet;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import standin.DeviceAvailabilityServer;

/**
 * The host's part, run only when asked (see README): passes the actions in the system property
 * "actions" (service, action and JSON arguments, separated by spaces, three words an action) in
 * order to one Cordova host and prints what each plugin sends back. The system properties
 * "device", "partners", "countries", "phone" and "watch" set up the device, Samsung's
 * device-availability service and the two Samsung Pay wallets that the plugins meet.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        String[] words = System.getProperty("actions", "").trim().split("\\s+");
        if (words.length % 3 != 0) {
            throw new IllegalArgumentException("Give each action as three words: service action [json arguments]");
        }
        String device = System.getProperty("device");
        if (device != null) {
            ShadowBuild.setManufacturer(device.substring(0, device.indexOf('/')));
            ShadowBuild.setModel(device.substring(device.indexOf('/') + 1));
        }
        setWallet(StandInWallet.PHONE, list("phone"));
        setWallet(StandInWallet.WATCH, list("watch"));
        try (DeviceAvailabilityServer server = new DeviceAvailabilityServer()) {
            for (String partnerCode : list("partners")) {
                server.addPartner(partnerCode);
            }
            String[] countries = list("countries");
            if (countries.length > 0) {
                server.addDevice("WALLET", Build.MODEL, countries);
            }
            System.setProperty("passes.baseUrl", server.baseUrl());
            CordovaHost host = new CordovaHost();
            for (int i = 0; i + 2 < words.length; i += 3) {
                PluginResult result = host.exec(words[i], words[i + 1], words[i + 2]);
                System.out.println(words[i] + " " + words[i + 1] + " -> " + CordovaHost.describe(result));
            }
        } finally {
            System.clearProperty("passes.baseUrl");
        }
    }

    /** The comma-separated values of a system property; none when it is absent or empty. */
    private static String[] list(String property) {
        String value = System.getProperty(property, "");
        return value.isEmpty() ? new String[0] : value.split(",");
    }

    /** Sets a wallet from "status:<n>,<name>:<value>,…": its status and its wallet-info values. */
    private static void setWallet(StandInWallet wallet, String[] entries) {
        for (String entry : entries) {
            String name = entry.substring(0, entry.indexOf(':'));
            String value = entry.substring(entry.indexOf(':') + 1);
            if (name.equals("status")) {
                wallet.status = Integer.parseInt(value);
            } else {
                wallet.walletInfo.putString(name, value);
            }
        }
    }
}
