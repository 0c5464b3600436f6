package com.selrinix.cordova.samsungwallet;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.card.Card;
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

public final class SamsungWallet$GetCardsListener implements GetCardListener {

    private SamsungWallet wallet;
    private CallbackContext callbackContext;

    SamsungWallet$GetCardsListener(SamsungWallet wallet) {
      this.wallet = wallet;
      this.callbackContext = SamsungWallet.getCallback(wallet);
   }

    /**
     * errorCode is always passed, so the caller receives only that number. The message text here
     * is never sent.
     */
    public final void onFail(int errorCode, Bundle extra) {
      if (extra.containsKey("errorReason")) {
         SamsungWallet.reportError(this.wallet, this.callbackContext, "addPaymentPass failed andd" + "oAddCard onFail extra reason message code: " + extra.getInt("errorReason"), errorCode);
      } else {
         SamsungWallet.reportError(this.wallet, this.callbackContext, "addPaymentPass failed", errorCode);
      }

   }

    public final void onSuccess(List<? extends Card> cards) {
      cards.size();
      // Each card becomes one array entry, in list order: its id, status and card info. An empty
      // list still replies OK, with an empty array.
      JSONArray jsonResult = new JSONArray();
      for (Card card : cards) {
         Bundle info = card.getCardInfo();
         Map<String, Object> cardInfo = new LinkedHashMap<>();
         for (String key : info.keySet()) {
            cardInfo.put(key, info.get(key));
         }
         Map<String, Object> entry = new LinkedHashMap<>();
         entry.put("cardId", card.getCardId());
         entry.put("cardStatus", card.getCardStatus());
         entry.put("cardInfo", cardInfo);
         jsonResult.put(new JSONObject(entry));
      }
      this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, jsonResult));
   }
}
