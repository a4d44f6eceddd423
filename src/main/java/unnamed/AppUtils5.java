/*
 * Shares one Gson for all JSON conversion, sets up MMKV once per process behind the class lock,
 * and offers an MD5 hex digest and a null check that throws with the caller's message.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * App-wide JSON (one Gson), the app's MMKV store and small checks.
 */
public final class AppUtils5 {
    private static final Gson gson = new Gson();
    /**
     * Read and written only inside the synchronized getMmkv, so concurrent first calls initialise
     * MMKV once.
     */
    private static boolean mmkvInitialized;

    public static Gson getJsonParser() {
        return gson;
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * The default MMKV store, set up on first use.
     */
    public static synchronized MMKV getMmkv(Context context) {
        if (!mmkvInitialized) {
            // Initialisation takes the application context, whatever context the caller passed.
            MMKV.initialize(context.getApplicationContext());
            mmkvInitialized = true;
        }
        return MMKV.defaultMMKV();
    }

    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, negatives included (-1 gives "ff",
                // 10 gives "0a"), so a 16-byte MD5 digest yields 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so this path turns a
            // checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    public static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
