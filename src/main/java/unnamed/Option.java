/*
 * Named option holding a key, a default value and a converter; the key alone defines identity.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    public static final MultiRoleHelper DEFAULT_CONVERTER = new MultiRoleHelper(28);
    public volatile byte[] cachedBytes;
    public final KeyedDigestable converter;

    public final Object defaultValue;
    public final String key;

    /**
     * An empty or null key is rejected through ErrorReporter before any field is set, so every
     * instance has a non-empty key.
     */
    public Option(String str, Object obj, KeyedDigestable converter) {
        if (!TextUtils.isEmpty(str)) {
            this.key = str;
            this.defaultValue = obj;
            this.converter = converter;
            return;
        }
        ErrorReporter.throwInvalidArgument("Must not be null or empty");
        throw null;
    }

    /**
     * Uses the shared default converter. The value comes before the key here, unlike in the
     * constructor.
     */
    public static Option create(Object obj, String str) {
        return new Option(str, obj, DEFAULT_CONVERTER);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two options with the same key are equal even if their defaults or converters differ.
        boolean z = obj instanceof Option;
        if (z) {
            return this.key.equals(((Option) obj).key);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Option{key='");
        return StringFormatter2.appendAll(stringBuilder, this.key, "'}");
    }
}
