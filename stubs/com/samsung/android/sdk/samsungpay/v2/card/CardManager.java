/*
 * Stand-in for the Samsung Pay SDK's CardManager: the phone's cards, kept by StandInWallet.PHONE.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.StandInWallet;

public final class CardManager {

    /**
     * Ignores both arguments, unlike the SDK, which uses the partner's service id.
     */
    public CardManager(Context context, PartnerInfo partnerInfo) {
    }

    public void getAllCards(Bundle filter, GetCardListener listener) {
        StandInWallet.PHONE.getAllCards(filter, listener);
    }

    public void addCard(AddCardInfo info, AddCardListener listener) {
        StandInWallet.PHONE.addCard(info, null, listener);
    }

    public void addCobadgeCard(AddCardInfo primaryInfo, AddCardInfo secondaryInfo, AddCardListener listener) {
        StandInWallet.PHONE.addCard(primaryInfo, secondaryInfo, listener);
    }
}
