/*
 * Holds app-wide constants: three strings returned by native methods, the device OS release and
 * model read from Build when the class initializes, an icon resource array, and a set of durations
 * in seconds or milliseconds. The class is abstract and has only static members, so it is used
 * without instances.
 */
package com.elrinix.app.podcast.app;

import android.os.Build;

import com.elrinix.app.podcast.R;

public abstract class PbConf{
    static {
        // The static initializer runs before any static member is first used, so the library is
        // loaded before any of the native methods below is called.
        System.loadLibrary("pbconfig");
    }
    public static native String apiKey(boolean release);
    public static native String apiSecret(boolean release);
    public static native String getTokenSecKey();
    public static final long weekInMillis = 7 * 24 * 3600 * 1000L;
    public static final String osVersion = Build.VERSION.RELEASE;
    public static final String deviceModel = Build.MODEL;
    public static final int[] iconResIds = {R.drawable.icon_boutique, R.drawable.icon_boutique, R.drawable.icon_boutique};
    public static final int twentyThreeHoursSeconds = 23 * 3600;
    public static final int quarterHourSeconds = 15 * 60;
    public static final long twentyThreeHoursMillis = 23 * 3600 * 1000;
    /**
     * How long a stored podcast counts as fresh before it is fetched again.
     */
    public static final long podcastRefreshInterval = twentyThreeHoursMillis;
    public static final long twoWeeksMillis = 2 * 7 * 24 * 3600 * 1000L;
    /**
     * The trailing L makes the last multiply long: 5,184,000 × 1000 = 5,184,000,000, which is
     * beyond int range.
     */
    public static final long sixtyDaysMillis = 60 * 24 * 3600 * 1000L;
    public static final long tenDaysMillis = 10 * 24 * 3600 * 1000L;
    public static final int weekSeconds = 7 * 24 * 3600;
    public static final int weekSecondsLimit = 7 * 24 * 3600;
    public static final long weekMillisAlt = 7 * 24 * 3600 * 1000L;
    public static final long twoSecondsMillis = 2000;
    public static final int halfSecondMillis = 500;
    /**
     * No audio ads in the first two days after installation.
     */
    public static final long adsGracePeriodMs = 2 * 24 * 3600 * 1000L;
}
