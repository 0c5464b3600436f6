/*
 * Stand-in for the Samsung Pay SDK's SamsungPay: the phone's Samsung Pay, answered by
 * StandInWallet.PHONE.
 */
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;

public final class SamsungPay extends SpaySdk {

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        super(StandInWallet.PHONE);
    }
}
