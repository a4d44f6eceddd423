package com.elrinix.app.podcast;

import android.content.Context;
import unnamed.AppUtils5;
import unnamed.TokenStorage;

/**
 * Each Robolectric test is a new install, but one JVM runs them all: MMKV\x27s stand-in keeps its stores
 * for the JVM, and TokenStorage caches the login and the preferences of the first test\x27s app in static
 * fields, and the app's cache its folder. Tests that start as a new user (or log one in) call this first.
 */
public final class FreshInstall {
    private FreshInstall() {}

    public static void reset(Context app) {
        AppUtils5.getMmkv(app).clearAll();
        // The app's cache (Analytics) keeps the first test's cache folder in a static field.
        if (unnamed.Analytics.context != null) unnamed.Analytics.getInstance().clear();
        TokenStorage.cachedToken = null;
        TokenStorage.sharedPrefs = null;
        TokenStorage.encryptedPrefs = null;
    }
}
