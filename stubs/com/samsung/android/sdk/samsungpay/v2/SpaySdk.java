/*
 * Stand-in for the Samsung Pay SDK's base class, for SamsungPay and WatchManager: the requests that
 * both send go to their StandInWallet.
 */
package com.samsung.android.sdk.samsungpay.v2;

import java.util.List;

public abstract class SpaySdk {

    public enum ServiceType {
        APP2APP
    }

    protected final StandInWallet wallet;

    SpaySdk(StandInWallet wallet) {
        this.wallet = wallet;
    }

    /** The version of this stand-in SDK. */
    public static String getVersionName() {
        return "2.0.0-stand-in";
    }

    public void getSamsungPayStatus(StatusListener listener) {
        wallet.getStatus(listener);
    }

    public void getWalletInfo(List<String> keys, StatusListener listener) {
        wallet.getWalletInfo(keys, listener);
    }

    public void activateSamsungPay() {
        wallet.requests.add("activate");
    }

    public void goToUpdatePage() {
        wallet.requests.add("update");
    }
}
