/*
 * Reacts to SharedPreferences changes on behalf of one key of its owning watcher. On each change
 * it locks the watcher, walks its list of ParamMaps, and for every map whose params associate this
 * listener's key with a set containing the changed preference name, asks the settings store from
 * ServiceRegistry to notify with false.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Set;

public final class PreferenceKeyListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceWatcher owner;
    public final String key;

    public PreferenceKeyListener(PreferenceWatcher owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Holding the watcher's monitor keeps the walk consistent with any code that edits
        // paramMaps while locking the same watcher.
        synchronized (this.owner) {
            ArrayList arrayList = this.owner.paramMaps;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ParamMap paramMap = (ParamMap) arrayList.get(i);
                String key = this.key;
                // containsKey is checked first so get never yields a missing set; e.g. if the key
                // maps to a set holding "a" and "b" and str is "b", the store is notified, once
                // per matching map.
                if (paramMap.params.containsKey(key) && ((Set) paramMap.params.get(key)).contains(str)) {
                    ((SettingsStore) ServiceRegistry.instance.settingsProvider.get()).notifyChanged(false);
                }
            }
        }
    }
}
