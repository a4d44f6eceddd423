/*
 * Holds the suspended state of SessionsSettings.updateSettings. On resumption it stores the
 * result, sets the top bit of state to mark the call as resumed, and calls updateSettings again
 * with itself.
 */
package unnamed;

import com.google.firebase.sessions.settings.SessionsSettings;

public final class UpdateSettingsContinuation extends ContinuationImpl {
    public SessionsSettings cachedSettings;
    public Object result;
    public final SessionsSettings settings;
    public int state;

    public UpdateSettingsContinuation(SessionsSettings settings, Continuation2 completion) {
        super(completion);
        this.settings = settings;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.settings.updateSettings(this);
    }
}
