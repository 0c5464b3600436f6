package com.selrinix.cordova.samsungwallet;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;

public final class SamsungWallet$AvailabilityListener implements StatusListener {

    private SamsungWallet wallet;
    private CallbackContext callbackContext;

    SamsungWallet$AvailabilityListener(SamsungWallet wallet) {
      this.wallet = wallet;
      this.callbackContext = SamsungWallet.getCallback(wallet);
   }

    public final void onFail(int errorCode, Bundle errorReason) {
      // Any failure clears watchMode.
      SamsungWallet.setWatchMode(this.wallet, false);
      SamsungWallet.reportError(this.wallet, this.callbackContext, "Samsung Pay Error", errorCode);
   }

    public final void onSuccess(int errorCode, Bundle errorReason) {
      // Only status 2 counts as success and sets watchMode. Any other status reports the bundle's
      // errorReason, which reads as 0 when absent.
      SamsungWallet.setWatchMode(this.wallet, errorCode == 2);
      if (errorCode == 2) {
         this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, errorCode));
      } else {
         int errorReasonInt = errorReason.getInt("errorReason");
         SamsungWallet.reportError(this.wallet, this.callbackContext, "Samsung Pay not ready", errorReasonInt);
      }

   }
}
