/*
 * Runs as a two-argument Kotlin suspend lambda: invoke makes a fresh copy through create and
 * drives invokeSuspend. The label field records whether the IO-dispatched StartupTask was already
 * started, so a resume after suspension only rethrows a failure and finishes with Unit.
 */
package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.app.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The application's start-up work (AppInitializer's third lazy): kind 0 runs StartupTask kind 0
 * on the IO dispatcher for the application [context].
 */
public final class AppStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final int kind;
    /**
     * 0 before the first step, 1 once withContext has been called; any later resume takes the
     * default branch.
     */
    private int label;

    public AppStartupCoroutine(Context context, Continuation continuation, int kind) {
        super(2, continuation);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppStartupCoroutine(context, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored; each call runs on a new instance, so label starts at 0.
        return ((AppStartupCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // The context must be the App itself, or the cast throws before any work starts.
                Object done = BuildersKt.withContext(Dispatchers.getIO(), new StartupTask(context, (App) context, null, 0), this);
                // On suspension the marker is returned and the coroutine machinery later calls
                // invokeSuspend again with label 1.
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                return Unit.INSTANCE;
            // The resumed result carries StartupTask's outcome; a failure is rethrown here.
            default:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
        }
    }
}
