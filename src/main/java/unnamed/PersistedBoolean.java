/*
 * Boolean preference stored in a TriggerStateHolder's SharedPreferences: getValue reads it once
 * and caches it, and setValue writes through and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PersistedBoolean {
    public final boolean defaultValue;
    public final String key;
    public final TriggerStateHolder preferenceStore;

    public boolean value;
    public boolean loaded;

    public PersistedBoolean(TriggerStateHolder triggerStateHolder, String key, boolean defaultValue) {
        this.preferenceStore = triggerStateHolder;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        if (!loaded) {
            loaded = true;
            value = preferenceStore.getPreferences().getBoolean(key, this.defaultValue);
        }
        return value;
    }

    public final void setValue(boolean newValue) {
        SharedPreferences.Editor edit = preferenceStore.getPreferences().edit();
        edit.putBoolean(key, newValue);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a first getValue after setValue still reads the new value.
        edit.apply();
        value = newValue;
    }
}
