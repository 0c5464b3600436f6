package com.selrinix.cordova.samsungwallet;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.card.AddCardListener;
import com.samsung.android.sdk.samsungpay.v2.card.Card;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;

public final class SamsungWallet$AddCardListener implements AddCardListener {

    private SamsungWallet wallet;
    private CallbackContext callbackContext;

    SamsungWallet$AddCardListener(SamsungWallet wallet) {
      this.wallet = wallet;
      this.callbackContext = SamsungWallet.getCallback(wallet);
   }

    /**
     * errorCode is always passed, so reportError sends that number and not the composed text. The
     * errorReason value never reaches the caller.
     */
    public final void onFail(int errorCode, Bundle extra) {
      if (extra.containsKey("errorReason")) {
         SamsungWallet.reportError(this.wallet, this.callbackContext, "addPaymentPass failed andd" + "oAddCard onFail extra reason message code: " + extra.getInt("errorReason"), errorCode);
      } else {
         SamsungWallet.reportError(this.wallet, this.callbackContext, "addPaymentPass failed", errorCode);
      }

   }

    /**
     * Progress updates send nothing; only onSuccess or onFail answer.
     */
    public final void onProgress(int errorCode, int curStatus, Bundle extra) {
   }

    public final void onSuccess(int errorCode, Card card) {
      this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
   }
}
