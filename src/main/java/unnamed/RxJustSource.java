/*
 * Observable that emits one stored value through a single-element array source; applyOperator
 * reschedules that value onto a given Scheduler. STRONG_MODE is read once from the
 * rx.just.strong-mode system property.
 */
package unnamed;

import rx.Observable;
import rx.Scheduler;
import rx.internal.operators.OnSubscribeFromArray;
import rx.internal.util.ScalarSynchronousObservable;
import rx.plugins.RxJavaPlugins;

public final class RxJustSource extends Observable {
    public static final boolean STRONG_MODE;
    public final Object value;

    static {
        boolean z;
        String property = System.getProperty("rx.just.strong-mode");
        if (property != null) {
            // Boolean.valueOf gives true only for the text true in any letter case, so any other
            // value means false, as does a missing property.
            z = Boolean.valueOf(property).booleanValue();
        } else {
            z = false;
        }
        STRONG_MODE = z;
    }

    public RxJustSource(Object obj) {
        super(new OnSubscribeFromArray(new Object[]{obj}));
        RxJavaPlugins.getInstance().getObservableExecutionHook().getClass();
        this.value = obj;
    }

    public final Observable applyOperator(Scheduler scheduler) {
        // rx's own scalar observable schedules the single value the same way.
        return ScalarSynchronousObservable.create(this.value).scalarScheduleOn(scheduler);
    }
}
