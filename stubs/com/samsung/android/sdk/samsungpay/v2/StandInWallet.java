/*
 * Stand-in for the Samsung Pay app on the phone (PHONE) and on the watch (WATCH), which the Samsung
 * Pay SDK talks to on a real device. Each wallet keeps its state in memory: a test's own call sets
 * it, and the SDK stand-ins answer from it through their listeners, at once or, after hold(), when
 * the test calls answerHeld().
 */
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardListener;
import com.samsung.android.sdk.samsungpay.v2.card.Card;
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener;

import java.util.ArrayList;
import java.util.List;

public final class StandInWallet {
    public static final StandInWallet PHONE = new StandInWallet();
    public static final StandInWallet WATCH = new StandInWallet();

    /** Samsung Pay's status: 0 not supported, 1 not ready, 2 ready. */
    public int status;
    /** Sent as "errorReason" with a status other than ready and with a failure, when not 0. */
    public int errorReason;
    /** When not 0, every request fails with this error code. */
    public int errorCode;
    /** The wallet-info values, by name. */
    public final Bundle walletInfo = new Bundle();
    public final List<Card> cards = new ArrayList<>();
    /** The activate and update requests received, in order: "activate" or "update". */
    public final List<String> requests = new ArrayList<>();
    /** Both wallets' requests waiting for answerHeld(), or null while they are answered at once. */
    private static List<Runnable> held;

    private StandInWallet() {
    }

    /** From now on requests wait for answerHeld(), as on a device, where the app answers later. */
    public static void hold() {
        held = new ArrayList<>();
    }

    /** Answers the waiting requests in the order they came; later ones are answered at once. */
    public static void answerHeld() {
        List<Runnable> waiting = held;
        held = null;
        waiting.forEach(Runnable::run);
    }

    private static boolean held(Runnable request) {
        if (held == null) {
            return false;
        }
        held.add(request);
        return true;
    }

    /** Both wallets back to a new, not supported Samsung Pay with no values and no cards. */
    public static void reset() {
        for (StandInWallet wallet : new StandInWallet[]{PHONE, WATCH}) {
            wallet.status = 0;
            wallet.errorReason = 0;
            wallet.errorCode = 0;
            wallet.walletInfo.clear();
            wallet.cards.clear();
            wallet.requests.clear();
        }
        held = null;
    }

    private Bundle reason() {
        Bundle extra = new Bundle();
        if (errorReason != 0) {
            extra.putInt("errorReason", errorReason);
        }
        return extra;
    }

    void getStatus(StatusListener listener) {
        if (held(() -> getStatus(listener))) {
            return;
        }
        if (errorCode != 0) {
            listener.onFail(errorCode, reason());
        } else {
            listener.onSuccess(status, status == 2 ? new Bundle() : reason());
        }
    }

    void getWalletInfo(List<String> keys, StatusListener listener) {
        if (held(() -> getWalletInfo(keys, listener))) {
            return;
        }
        if (errorCode != 0) {
            listener.onFail(errorCode, reason());
            return;
        }
        Bundle data = new Bundle();
        for (String key : keys) {
            if (walletInfo.containsKey(key)) {
                data.putString(key, walletInfo.getString(key));
            }
        }
        listener.onSuccess(0, data);
    }

    /** The cards whose info names the filter's "issuerName", or all cards without one. */
    public void getAllCards(Bundle filter, GetCardListener listener) {
        if (held(() -> getAllCards(filter, listener))) {
            return;
        }
        if (errorCode != 0) {
            listener.onFail(errorCode, reason());
            return;
        }
        String issuerName = filter.getString("issuerName");
        List<Card> found = new ArrayList<>();
        for (Card card : cards) {
            if (issuerName == null || issuerName.equals(card.info.cardDetail.getString("issuerName"))) {
                found.add(card);
            }
        }
        listener.onSuccess(found);
    }

    /** Keeps a new card; cobadgeInfo is the second network of a co-badge card, or null. */
    public void addCard(AddCardInfo info, AddCardInfo cobadgeInfo, AddCardListener listener) {
        if (held(() -> addCard(info, cobadgeInfo, listener))) {
            return;
        }
        if (errorCode != 0) {
            listener.onFail(errorCode, reason());
            return;
        }
        Card card = new Card(Integer.toString(cards.size() + 1), info, cobadgeInfo);
        cards.add(card);
        listener.onSuccess(0, card);
    }
}
