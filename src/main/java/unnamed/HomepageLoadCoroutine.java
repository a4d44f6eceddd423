/*
 * Loads the For You homepage data inside a coroutine and publishes it through a shared Ref holder
 * instead of a return value. invokeSuspend never suspends; it stores either the loader's result
 * or, on any Exception, a fresh HomepageObj carrying the error message, so the caller should read
 * the holder after the coroutine completes.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;

import com.elrinix.app.podcast.model.json.HomepageObj;

public final class HomepageLoadCoroutine
        extends SuspendLambda
        implements Function2 {
    public final ForYouFragment fragment;
    public final boolean forceRefresh;
    /**
     * Shared with the caller; this coroutine writes its element and never reads it.
     */
    public final Ref.ObjectRef result;

    public HomepageLoadCoroutine(Continuation continuation, ForYouFragment forYouFragment, Ref.ObjectRef resultHolder, boolean forceRefresh) {
        super(2, continuation);
        this.result = resultHolder;
        this.fragment = forYouFragment;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // A fresh instance carrying the same fragment, holder and flag, so each start writes into
        // the caller's holder.
        return new HomepageLoadCoroutine(continuation, this.fragment, this.result, this.forceRefresh);
    }

    /**
     * Builds a new instance and runs its body straight away, returning Unit rather than the body's
     * result.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        object = (CoroutineScope) object;
        object2 = (Continuation) object2;
        object2 = (HomepageLoadCoroutine) this.create(object, (Continuation) object2);
        object = Unit.INSTANCE;
        ((HomepageLoadCoroutine) object2).invokeSuspend((Object) object);
        return object;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ForYouFragment forYouFragment = this.fragment;
        KtUtils.checkResult(object);
        try {
            // makes sure the lazily created loader exists
            forYouFragment.dataLoader.getValue();
            Context context = forYouFragment.requireContext();
            this.result.element = HomepageDataLoader.loadHomepageData(context, this.forceRefresh);
        } catch (Exception exception) {
            // The message comes from getLocalizedMessage, which may be null for exceptions created
            // without one.
            HomepageObj homepageObj = new HomepageObj();
            homepageObj.setError(exception.getLocalizedMessage());
            this.result.element = homepageObj;
        }
        return Unit.INSTANCE;
    }
}
