package com.selrinix.cordova.samsungwallet;

import android.content.Context;

/**
 * The running app's Context, for plugin code that has none at hand. Nothing sets it: it is asked
 * of the framework's ActivityThread, which holds the app's Application.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's Context is not available", e);
        }
    }
}
