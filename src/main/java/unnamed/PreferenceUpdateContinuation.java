/*
 * Coroutine body for a DataStore edit that writes or removes one preference key and then passes
 * the edited preferences to the settings cache. The edit calls invoke, which builds a fresh
 * instance bound to the mutable preferences and runs its body straight away.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.google.firebase.sessions.settings.SettingsCache;

public final class PreferenceUpdateContinuation extends SuspendLambda2 implements BiInvokable {
    /**
     * Receives the MutablePreferences through create, and invokeSuspend reads it from here.
     */
    public Object preferences;
    public final Preferences.Key key;
    public final Object value;
    public final SettingsCache cache;

    public PreferenceUpdateContinuation(SettingsCache settingsCache, Preferences.Key key, Object value, Continuation2 continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
        this.cache = settingsCache;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        Preferences.Key key = this.key;
        Object value = this.value;
        // The copy shares key, value and cache but gets its own preferences, so one template can
        // serve several edits.
        PreferenceUpdateContinuation continuation = new PreferenceUpdateContinuation(this.cache, key, value, completion);
        continuation.preferences = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously with a unit result, because the edit never suspends.
        PreferenceUpdateContinuation continuation = (PreferenceUpdateContinuation) create((MutablePreferences) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any preference is touched.
        RuntimeChecks.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Object value = this.value;
        Preferences.Key key = this.key;
        // A null value removes the key rather than storing null.
        if (value != null) {
            prefs.set(key, value);
        } else {
            prefs.remove(key);
        }
        // The cache is updated from the edited preferences in the same step, so its configs match
        // what was written.
        this.cache.updateSessionConfigs(prefs);
        return UnitValue.INSTANCE;
    }
}
