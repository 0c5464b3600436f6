/*
 * Stand-in for the Samsung Pay SDK's WatchManager: the watch's Samsung Pay, answered by
 * StandInWallet.WATCH. The watch takes no co-badge card.
 */
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardListener;
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener;

public final class WatchManager extends SpaySdk {

    public WatchManager(Context context, PartnerInfo partnerInfo) {
        super(StandInWallet.WATCH);
    }

    public void getAllCards(Bundle filter, GetCardListener listener) {
        wallet.getAllCards(filter, listener);
    }

    public void addCard(AddCardInfo info, AddCardListener listener) {
        wallet.addCard(info, null, listener);
    }
}
