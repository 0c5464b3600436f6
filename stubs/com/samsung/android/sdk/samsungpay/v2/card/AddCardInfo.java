/*
 * Stand-in for the Samsung Pay SDK's AddCardInfo: what a card to add is.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

public final class AddCardInfo {
    public final String cardType;
    public final String tokenizationProvider;
    public final Bundle cardDetail;

    public AddCardInfo(String cardType, String tokenizationProvider, Bundle cardDetail) {
        this.cardType = cardType;
        this.tokenizationProvider = tokenizationProvider;
        this.cardDetail = cardDetail;
    }
}
