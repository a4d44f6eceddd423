/*
 * Suspension state for SettingsCache.removeConfigs, holding its resumed result and progress label.
 */
package unnamed;

import com.google.firebase.sessions.settings.SettingsCache;

public final class RemoveConfigsContinuation extends BaseContinuation {
    public Object result;
    public final SettingsCache cache;
    public int label;

    public RemoveConfigsContinuation(SettingsCache cache, Continuation2 completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters removeConfigs with this object so that it
        // continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.cache.removeConfigs$com_google_firebase_firebase_sessions(this);
    }
}
