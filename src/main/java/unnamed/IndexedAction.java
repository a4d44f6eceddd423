/*
 * Wraps a Producer with an index that chooses how invoking it is handled. Index 3 hands the
 * producer to NavControllerImpl.f and returns that result, while any other index runs the
 * producer, discards its value and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import androidx.navigation.internal.NavControllerImpl;

public final class IndexedAction implements Producer {
    public final Producer action;
    public final int index;

    public IndexedAction(int i, Producer producer) {
        this.index = i;
        this.action = producer;
    }

    @Override // unnamed.Producer
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        Producer producer = this.action;
        switch (i) {
            case 0:
                producer.invoke();
                return unit;
            case 1:
                producer.invoke();
                return unit;
            case 2:
                producer.invoke();
                return unit;
            case 3:
                // Only this case passes the wrapped producer on without running it here, and
                // returns something other than Unit.
                return NavControllerImpl.f(producer);
            case 4:
                producer.invoke();
                return unit;
            default:
                producer.invoke();
                return unit;
        }
    }
}
