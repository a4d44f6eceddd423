package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

/**
 * Hands a callback's value to a one-argument Kotlin function: as a task's success listener, an rx
 * action, or an rx map step (pass callForResult). kind only tells the call sites apart.
 */
public final class RxFunction implements OnSuccessListener, Action1, ActivityResultHandler {
    public final Object function;
    public final int kind;

    public RxFunction(Object function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ((Function1) this.function).invoke(result);
    }

    @Override
    public void call(Object value) {
        ((Function1) this.function).invoke(value);
    }

    @Override
    public Object callForResult(Object value) {
        return ((Function1) this.function).invoke(value);
    }
}
