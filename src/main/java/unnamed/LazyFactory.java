package unnamed;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Makes a value on first use for a lazy holder; kind picks which. Kind 6 is the database node of
 * played episode ids, one child per user; kind 12 the user repository (CacheWriter, the user's REST
 * calls) that the sign-up view model holds.
 */
public final class LazyFactory implements Function0 {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 6:
                return FirebaseDatabase.getInstance().getReference("played_episodes");
            case 12:
                return CacheWriter.INSTANCE;
            default:
                throw new IllegalStateException("no value for kind " + this.kind);
        }
    }
}
