package com.elrinix.app.podcast;

import android.content.Context;
import unnamed.AppUtils5;
import unnamed.TokenStorage;

/**
 * Each Robolectric test is a new install, but one JVM runs them all: MMKV\x27s stand-in keeps its stores
 * for the JVM, and TokenStorage caches the login and the preferences of the first test\x27s app in static
 * fields. Tests that start as a new user (or log one in) call this first.
 */
public final class FreshInstall {
    private FreshInstall() {}

    public static void reset(Context app) {
        AppUtils5.getMmkv(app).clearAll();
        TokenStorage.cachedToken = null;
        TokenStorage.sharedPrefs = null;
        TokenStorage.encryptedPrefs = null;
    }
}
