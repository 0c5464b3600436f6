/*
 * Drives the SamsungWallet plugin through CordovaHost against the two static StandInWallet
 * objects, PHONE and WATCH. Each test sets wallet status, error values, info or cards, runs
 * actions and checks the answer text. Every action but initialize needs a successful initialize
 * first. A true first argument, or a true isWatchMode, sends the call to the watch wallet and
 * false sends it to the phone, as the requests and cards checks show.
 */
package com.selrinix.cordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.StandInWallet;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo;
import com.samsung.android.sdk.samsungpay.v2.card.Card;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SamsungWalletTest {
    private static final StandInWallet PHONE = StandInWallet.PHONE;
    private static final StandInWallet WATCH = StandInWallet.WATCH;
    /**
     * JUnit makes a new instance for each test, so each test starts with a host whose plugin has
     * not been initialized.
     */
    private final CordovaHost host = new CordovaHost();

    @Before
    public void newWallets() {
        // The wallets are static and shared, so state left by the previous test is cleared here
        // before each one.
        StandInWallet.reset();
    }

    private String exec(String action, String rawArgs) throws InterruptedException {
        return CordovaHost.describe(host.exec("SamsungWallet", action, rawArgs));
    }

    private String initialized(String action, String rawArgs) throws InterruptedException {
        // Fails the test at once if initialize with serviceId "service-1" does not answer OK, so a
        // later assertion never hides an init failure.
        assertEquals("OK \"OK\"", exec("initialize", "[{\"serviceId\":\"service-1\"}]"));
        return exec(action, rawArgs);
    }

    @Test
    public void initializeErrors() throws Exception {
        // Both a missing and an empty serviceId are refused, and neither leaves the plugin
        // initialized.
        assertEquals("ERROR \"Please call init action first, before doing other actions\"", exec("available", "[false]"));
        assertEquals("ERROR \"Incorrect parameters\"", exec("initialize", "[{}]"));
        assertEquals("ERROR \"Incorrect parameters\"", exec("initialize", "[{\"serviceId\":\"\"}]"));
        assertEquals("ERROR \"Please call init action first, before doing other actions\"", exec("available", "[false]"));
    }

    @Test
    public void availableAnswersTheWalletStatus() throws Exception {
        PHONE.status = 2;
        // A phone status of 2 comes back as the OK message.
        assertEquals("OK 2", initialized("available", "[false]"));
        WATCH.status = 1;
        WATCH.errorReason = -357;
        // With status 1 the answer is an error carrying errorReason.
        assertEquals("ERROR -357", exec("available", "[true]"));
        WATCH.errorCode = -1;
        // Once errorCode is set it is answered instead of errorReason, which is still -357.
        assertEquals("ERROR -1", exec("available", "[true]"));
    }

    @Test
    public void getWalletInfo() throws Exception {
        for (StandInWallet wallet : new StandInWallet[]{PHONE, WATCH}) {
            wallet.walletInfo.putString("deviceId", "device-" + (wallet == WATCH));
            wallet.walletInfo.putString("walletUserId", "user-7");
            wallet.walletInfo.putString("walletDMId", "dm-3");
            wallet.walletInfo.putString("deviceSerialNum", "serial-9");
        }
        // The phone answer leaves out deviceSerialNum even though the phone wallet holds it, while
        // the watch answer includes it. The deviceId value shows which wallet answered.
        assertEquals("OK {\"deviceId\":\"device-false\",\"walletUserId\":\"user-7\",\"walletDMId\":\"dm-3\"}",
                initialized("getWalletInfo", "[false]"));
        assertEquals("OK {\"deviceId\":\"device-true\",\"walletUserId\":\"user-7\",\"walletDMId\":\"dm-3\",\"deviceSerialNum\":\"serial-9\"}",
                exec("getWalletInfo", "[true]"));
    }

    @Test
    public void activateAndUpdateReachTheirWallet() throws Exception {
        assertEquals("OK \"OK\"", initialized("activateSamsungPayApp", "[true]"));
        assertEquals("OK \"OK\"", exec("updateSamsungPayApp", "[false]"));
        // [true] reached only the watch, and [false] reached only the phone.
        assertEquals(Arrays.asList("activate"), WATCH.requests);
        assertEquals(Arrays.asList("update"), PHONE.requests);
    }

    @Test
    public void getPassesListsTheWalletsCards() throws Exception {
        // Three cards on the watch, two of them from Bank A; each card's first argument is its
        // issuer name, which the answer shows as cardId.
        for (String issuer : new String[]{"Bank A", "Bank B", "Bank A"}) {
            Bundle detail = new Bundle();
            detail.putString("issuerName", issuer);
            WATCH.cards.add(new Card(issuer, new AddCardInfo("PAYMENT", "VI", detail), null));
        }
        String bankA = initialized("getPasses", "[true, \"Bank A\"]");
        assertEquals(2, passes(bankA));
        assertEquals("{\"cardId\":\"Bank A\",\"cardStatus\":\"ACTIVE\",\"cardInfo\":{\"issuerName\":\"Bank A\"}}",
                new JSONArray(bankA.substring("OK ".length())).getJSONObject(0).toString());
        // An empty issuer lists all three watch cards, while the phone wallet holds none.
        assertEquals(3, passes(exec("getPasses", "[true, \"\"]")));
        assertEquals(0, passes(exec("getPasses", "[false, \"\"]")));
    }

    private static int passes(String reply) throws Exception {
        return new JSONArray(reply.substring("OK ".length())).length();
    }

    @Test
    public void addPaymentPassAddsTheCardToItsWallet() throws Exception {
        assertEquals("OK \"OK\"", initialized("addPaymentPass", "[{\"payload\":\"p1\",\"tokenizationProvider\":\"VI\",\"isWatchMode\":false}]"));
        // A VaccinePass provider with a secondary provider stores a VACCINE_PASS card whose
        // cobadge is a PAYMENT card with the secondary provider and payload.
        assertEquals("OK \"OK\"", exec("addPaymentPass", "[{\"payload\":\"p2\",\"tokenizationProvider\":\"VaccinePass\",\"isWatchMode\":false,"
                + "\"secondaryTokenizationProvider\":\"MC\",\"secondaryPayload\":\"p3\"}]"));
        // On the watch the secondary values are not kept: its card has no cobadge.
        assertEquals("OK \"OK\"", exec("addPaymentPass", "[{\"payload\":\"p4\",\"tokenizationProvider\":\"VI\",\"isWatchMode\":true,"
                + "\"secondaryTokenizationProvider\":\"MC\",\"secondaryPayload\":\"p5\"}]"));

        Card plain = PHONE.cards.get(0);
        assertEquals("PAYMENT VI p1", plain.info.cardType + " " + plain.info.tokenizationProvider + " "
                + plain.info.cardDetail.getString("provisionPayload"));
        assertNull(plain.cobadgeInfo);
        Card cobadge = PHONE.cards.get(1);
        assertEquals("VACCINE_PASS", cobadge.info.cardType);
        assertEquals("PAYMENT MC p3", cobadge.cobadgeInfo.cardType + " " + cobadge.cobadgeInfo.tokenizationProvider + " "
                + cobadge.cobadgeInfo.cardDetail.getString("provisionPayload"));
        assertEquals("p4", WATCH.cards.get(0).info.cardDetail.getString("provisionPayload"));
        assertNull(WATCH.cards.get(0).cobadgeInfo);
        // Only the two phone cards are listed for [false].
        assertEquals(2, passes(exec("getPasses", "[false, \"\"]")));
    }

    @Test
    public void addPaymentPassErrors() throws Exception {
        // A missing payload, tokenizationProvider or isWatchMode each gives "Incorrect
        // parameters".
        assertEquals("ERROR \"Incorrect parameters\"", initialized("addPaymentPass", "[{\"tokenizationProvider\":\"VI\",\"isWatchMode\":false}]"));
        assertEquals("ERROR \"Incorrect parameters\"", exec("addPaymentPass", "[{\"payload\":\"p1\",\"isWatchMode\":false}]"));
        assertEquals("ERROR \"Incorrect parameters\"", exec("addPaymentPass", "[{\"payload\":\"p1\",\"tokenizationProvider\":\"VI\"}]"));
        PHONE.errorCode = -103;
        // The wallet's error code comes back as the answer, and no card is stored.
        assertEquals("ERROR -103", exec("addPaymentPass", "[{\"payload\":\"p1\",\"tokenizationProvider\":\"VI\",\"isWatchMode\":false}]"));
        assertEquals(0, PHONE.cards.size());
    }

    @Test
    public void answersThatComeLaterReachTheirOwnCalls() throws Exception {
        PHONE.errorCode = -103;
        WATCH.status = 2;
        assertEquals("OK \"OK\"", exec("initialize", "[{\"serviceId\":\"service-1\"}]"));
        // The wallets keep their answers until answerHeld, so all three calls are waiting at once.
        // The three results then show each answer reaching its own callback, even with the phone
        // failing the add.
        StandInWallet.hold();
        String add = host.send("SamsungWallet", "addPaymentPass", "[{\"payload\":\"p1\",\"tokenizationProvider\":\"VI\",\"isWatchMode\":false}]");
        String available = host.send("SamsungWallet", "available", "[true]");
        String passes = host.send("SamsungWallet", "getPasses", "[true, \"\"]");
        StandInWallet.answerHeld();
        assertEquals("ERROR -103", CordovaHost.describe(host.result(add)));
        assertEquals("OK 2", CordovaHost.describe(host.result(available)));
        // The watch holds no cards, so the list is empty.
        assertEquals("OK []", CordovaHost.describe(host.result(passes)));
    }

    @Test
    public void unknownActionDoesNotExist() throws Exception {
        // The error names the unknown action.
        assertEquals("ERROR \"pay Action does not exist\"", initialized("pay", "[]"));
    }
}
