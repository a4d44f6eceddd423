package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told when loading the signed-in user's play history from Firebase fails: the database is marked
 * as failed to initialize (FirebaseAuthHelper.premiumChecked), which the history screen shows.
 */
public final class SyncCallback implements Function1 {
    public final int kind;

    public SyncCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        Logger.error("firebase history sync failed: " + error);
        FirebaseAuthHelper.premiumChecked = true;
        return Unit.INSTANCE;
    }
}
