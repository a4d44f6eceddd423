/*
 * Long preference cached in memory and stored in the owner's SharedPreferences under one key.
 * getValue loads the stored value, or the default, on its first call and returns the cached copy
 * afterwards; setValue writes through with apply and updates the cache at once.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

public final class CachedPrefLong {
    public final long defaultValue;
    public final TriggerStateHolder owner;
    public long cachedValue;
    public boolean loaded;
    public final String key;

    public CachedPrefLong(TriggerStateHolder triggerManager, String str, long j) {
        Objects.requireNonNull(triggerManager);
        this.owner = triggerManager;
        dv2.l(str);
        this.key = str;
        this.defaultValue = j;
    }

    public final long getValue() {
        // The flag is set before reading, so the preference is read once per instance and later
        // outside edits to the key are not picked up.
        if (!this.loaded) {
            this.loaded = true;
            long j = this.defaultValue;
            this.cachedValue = this.owner.getPreferences().getLong(this.key, j);
        }
        return this.cachedValue;
    }

    public final void setValue(long j) {
        SharedPreferences sharedPreferences = this.owner.getPreferences();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong(this.key, j);
        edit.apply();
        this.cachedValue = j;
    }
}
