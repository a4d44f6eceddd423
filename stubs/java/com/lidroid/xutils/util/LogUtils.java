// Stand-in for xUtils 2's util.LogUtils: logs to android.util.Log, tagged with the calling class.
package com.lidroid.xutils.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    /**
     * Each tag is only the calling class's simple name; xUtils' own tag also holds the method and
     * line.
     */
    private static String tag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        String cls = trace.length > 2 ? trace[2].getClassName() : "LogUtils";
        return cls.substring(cls.lastIndexOf('.') + 1);
    }

    public static void e(String msg) {
        Log.e(tag(), String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(tag(), String.valueOf(msg), tr);
    }

    public static void i(String msg) {
        Log.i(tag(), String.valueOf(msg));
    }
}
