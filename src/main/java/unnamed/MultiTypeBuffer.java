package unnamed;

import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Makes a value on first use for a lazy holder; kind picks which. Kind 4 is the database node of
 * play histories, one child per user.
 */
public final class MultiTypeBuffer implements Function0 {
    public final int kind;

    public MultiTypeBuffer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 4:
                return FirebaseDatabase.getInstance().getReference("play_history");
            default:
                throw new IllegalStateException("no value for kind " + this.kind);
        }
    }
}
