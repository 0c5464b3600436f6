package com.selrinix.cordova.samsungwallet;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the getWalletInfo reply from the attributes requested in execute. includeSerial must
 * match whether deviceSerialNum was requested.
 */
public final class SamsungWallet$WalletInfoListener implements StatusListener {

    private boolean includeSerial;
    private SamsungWallet wallet;
    private CallbackContext callbackContext;

    SamsungWallet$WalletInfoListener(boolean includeSerial, SamsungWallet wallet) {
      this.includeSerial = includeSerial;
      this.wallet = wallet;
      this.callbackContext = SamsungWallet.getCallback(wallet);
   }

    public final void onFail(int errorCode, Bundle extra) {
      if (extra.containsKey("errorReason")) {
         SamsungWallet.reportError(this.wallet, this.callbackContext, "getWalletInfo failed and" + "canAddCard onFail extra reason message code: " + extra.getInt("errorReason"), errorCode);
      } else {
         SamsungWallet.reportError(this.wallet, this.callbackContext, "getWalletInfo failed", errorCode);
      }

   }

    public final void onSuccess(int errorCode, Bundle walletData) {
      try {
         // A missing attribute comes back from the bundle as null. JSONObject.put with a null
         // value leaves that key out, so absent values are omitted from the reply.
         String deviceId = walletData.getString("deviceId");
         String walletUserId = walletData.getString("walletUserId");
         String walletDMId = walletData.getString("walletDMId");
         JSONObject data = new JSONObject();
         data.put("deviceId", deviceId);
         data.put("walletUserId", walletUserId);
         data.put("walletDMId", walletDMId);
         if (this.includeSerial) {
            data.put("deviceSerialNum", walletData.getString("deviceSerialNum"));
         }

         this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, data));
      } catch (JSONException e) {
         // onSuccess cannot declare JSONException, so the exception is rethrown unchecked and no
         // reply is sent.
         throw sneakyThrow(e);
      }
   }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
