/*
 * Stand-in for the Samsung Pay SDK's Card: a card kept in a StandInWallet.
 */
package com.samsung.android.sdk.samsungpay.v2.card;

public final class Card {
    public final String cardId;
    public final AddCardInfo info;
    /** The second network of a co-badge card, or null. */
    public final AddCardInfo cobadgeInfo;

    public Card(String cardId, AddCardInfo info, AddCardInfo cobadgeInfo) {
        this.cardId = cardId;
        this.info = info;
        this.cobadgeInfo = cobadgeInfo;
    }
}
