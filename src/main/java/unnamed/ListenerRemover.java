/*
 * Zero-argument function that detaches a ValueEventListener from a Firebase Query when invoked and
 * returns Unit, so it fits callers that expect a cleanup lambda.
 */
package unnamed;

import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public final class ListenerRemover extends FunctionImpl implements Function0 {
    public final int type;
    public final Query query;
    public final ValueEventListener listener;

    public ListenerRemover(Query query, ValueEventListener valueEventListener, int type) {
        super(0);
        this.type = type;
        this.query = query;
        this.listener = valueEventListener;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        ValueEventListener valueEventListener = this.listener;
        Query query = this.query;
        // Both type values perform the same removal, so type does not change the outcome.
        switch (type) {
            case 0:
                query.removeEventListener(valueEventListener);
                return unit;
            default:
                query.removeEventListener(valueEventListener);
                return unit;
        }
    }
}
