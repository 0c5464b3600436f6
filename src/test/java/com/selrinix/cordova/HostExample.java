package com.selrinix.cordova;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, run only when asked (see README): passes the actions in the system property
 * "actions" (service, action and JSON arguments, separated by spaces, three words an action) in
 * order to one Cordova host and prints what each plugin sends back.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        CordovaHost host = new CordovaHost();
        String[] words = System.getProperty("actions", "").trim().split("\\s+");
        if (words.length % 3 != 0) {
            throw new IllegalArgumentException("Give each action as three words: service action [json arguments]");
        }
        for (int i = 0; i + 2 < words.length; i += 3) {
            PluginResult result = host.exec(words[i], words[i + 1], words[i + 2]);
            System.out.println(words[i] + " " + words[i + 1] + " -> " + CordovaHost.describe(result));
        }
    }
}
