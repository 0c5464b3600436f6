/*
 * Stand-in for the Samsung Pay SDK's Card: a card kept in a StandInWallet.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

public final class Card {
    public final String cardId;
    public final AddCardInfo info;
    /** The second network of a co-badge card, or null. */
    public final AddCardInfo cobadgeInfo;

    /** The card's status in the wallet. */
    public String status = "ACTIVE";

    public Card(String cardId, AddCardInfo info, AddCardInfo cobadgeInfo) {
        this.cardId = cardId;
        this.info = info;
        this.cobadgeInfo = cobadgeInfo;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardStatus() {
        return status;
    }

    /** What the wallet keeps of the card: the details it was added with. */
    public Bundle getCardInfo() {
        return info.cardDetail;
    }
}
