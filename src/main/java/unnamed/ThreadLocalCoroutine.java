/*
 * Coroutine continuation that saves a context together with its scope token in a thread-local
 * slot, so that scope can be exited again when the coroutine resumes or is cancelled. The
 * constructor adds ThreadLocalMarker to the context when it is absent. Unless the continuation's
 * interceptor is a TaskDispatcher, it also enters and exits the scope once and saves the token.
 * afterResume first restores any saved state, then enters the completion's scope, resumes it and
 * exits that scope. The exit is skipped when a caller coroutine reports that its own saved state
 * was already consumed.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;

import kotlin.coroutines.Continuation;

public final class ThreadLocalCoroutine extends ScopedCoroutine {

    /**
     * Set on the first save and never cleared, which lets isThreadLocalInUse tell "saved, then
     * removed" apart from "never saved".
     */
    private volatile boolean threadLocalIsSet;

    public final ThreadLocal<ContextValuePair> contextHolder;

    public ThreadLocalCoroutine(ExecutionContext coroutineContext, Continuation continuation2) {
        // The marker is added only when absent; a context that already carries it is used
        // unchanged.
        super(coroutineContext.get(ThreadLocalMarker.INSTANCE) == null ? coroutineContext.plus(ThreadLocalMarker.INSTANCE) : coroutineContext, continuation2);
        this.contextHolder = new ThreadLocal<>();
        if (continuation2.getContext().get(ContinuationInterceptor.Key) instanceof TaskDispatcher) {
            return;
        }
        // The scope token comes from entering the scope and immediately exiting it; it is then
        // saved so restoreThreadContext can exit with it again later.
        Object objEnterScope = Analytics.enterScope(coroutineContext, null);
        Analytics.exitScope(coroutineContext, objEnterScope);
        saveThreadContext(coroutineContext, objEnterScope);
    }

    @Override
    public final void onCancelled() {
        restoreThreadContext();
    }

    /** Clears the saved context; returns false when it had already been taken. */
    public final boolean isThreadLocalInUse() {
        // The result is false only when a save has happened but this thread's slot is empty,
        // meaning it was already restored. The slot is cleared in every case.
        boolean z = this.threadLocalIsSet && this.contextHolder.get() == null;
        this.contextHolder.remove();
        return !z;
    }

    public final void restoreThreadContext() {
        // Does nothing unless a context was ever saved; when the slot on this thread is empty, it
        // is only cleared.
        if (this.threadLocalIsSet) {
            ContextValuePair pair = this.contextHolder.get();
            if (pair != null) {
                Analytics.exitScope((ExecutionContext) pair.context, pair.value);
            }
            this.contextHolder.remove();
        }
    }

    public final void saveThreadContext(ExecutionContext coroutineContext, Object obj) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new ContextValuePair(coroutineContext, obj));
    }

    @Override
    public final void afterResume(Object obj) {
        restoreThreadContext();
        Object objUnwrapIfNeeded = AppUtils2.recoverResult(obj);
        Continuation continuation2 = this.completion;
        ExecutionContext context = continuation2.getContext();
        ThreadLocalCoroutine callerCoroutine = null;
        Object objEnterScope = Analytics.enterScope(context, null);
        // UNDEFINED means no scope was entered, so there is no caller frame to attach and no exit
        // will be needed.
        if (objEnterScope != Analytics.UNDEFINED) {
            callerCoroutine = GeneralUtils.attachToCallerFrame(continuation2, context, objEnterScope);
        }
        try {
            continuation2.resumeWith(objUnwrapIfNeeded);
        } catch (Throwable th) {
            // On failure the scope is exited unless the caller already consumed its saved context,
            // and the exception is then rethrown unchanged.
            if (callerCoroutine == null || callerCoroutine.isThreadLocalInUse()) {
                Analytics.exitScope(context, objEnterScope);
            }
            throw th;
        }
        // The exit is skipped when the caller's saved context was already restored, because that
        // restore has already exited the scope.
        if (callerCoroutine != null && !callerCoroutine.isThreadLocalInUse()) {
            return;
        }
        Analytics.exitScope(context, objEnterScope);
    }
}
