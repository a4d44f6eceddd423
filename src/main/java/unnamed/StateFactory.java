package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes a view model's lazily held value on first use; kind picks which. Kind 0 is the account
 * view model's profile cache, kind 1 its loader of scheduled group recordings.
 */
public final class StateFactory implements Function0 {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return new UserProfileCache();
            case 1:
                return new ScheduledGroupRecordingLoader();
            default:
                throw new IllegalStateException("no value for kind " + this.kind);
        }
    }
}
