package unnamed;

import rx.functions.Func0;
import rx.Observable;

public final class RxJustSource extends Observable {
    public static final boolean STRONG_MODE;
    public final Object value;

    static {
        boolean z;
        String property = System.getProperty("rx.just.strong-mode");
        if (property != null) {
            z = Boolean.valueOf(property).booleanValue();
        } else {
            z = false;
        }
        STRONG_MODE = z;
    }

    public RxJustSource(Object obj) {
        super(new JustOnSubscribe(obj));
        RxPlugins.INSTANCE.getExecutionHook().getClass();
        this.value = obj;
    }

    public final Observable applyOperator(RxScheduler scheduler) {
        Func0 scheduleFunc;
        if (scheduler instanceof ComputationScheduler) {
            scheduleFunc = new TaggedDelegate((ComputationScheduler) scheduler, 19);
        } else {
            scheduleFunc = new MultiTypeHolder(scheduler, 18);
        }
        return Observable.create(new SubscribeDispatcher(this.value, scheduleFunc, 3));
    }
}
