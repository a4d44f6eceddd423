/*
 * Adapts a plain Executor into a coroutine dispatcher that can also schedule delayed work.
 * Dispatch hands tasks straight to the executor; when the executor rejects one, the job in that
 * context is cancelled and the task is still run on IoDispatcher. Delayed work uses the executor
 * only when it is a ScheduledExecutorService, and otherwise, or after a rejection, goes to
 * DefaultDelayExecutor. Two dispatchers are equal exactly when they wrap the same executor
 * instance, and close shuts that executor down only if it is an ExecutorService.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ExecutorDispatcherBase implements DelayScheduler {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor2) {
        this.executor = executor2;
        // Invoke the optional reflective hook on scheduled pools; failures are ignored.
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor2 instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor2 : null;
            if (scheduledThreadPoolExecutor != null) {
                Method method = ConcurrentHelper.removeFutureOnCancelMethod;
                // A null method leaves the pool's settings unchanged; the call is made once, at
                // construction.
                if (method != null) {
                    method.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public final void close() {
        Executor executor2 = this.executor;
        ExecutorService executorService = executor2 instanceof ExecutorService ? (ExecutorService) executor2 : null;
        if (executorService != null) {
            // shutdown stops new submissions but lets already queued tasks run; a plain Executor
            // has no lifecycle and is left alone.
            executorService.shutdown();
        }
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // Because the job is cancelled first and the task is then run elsewhere, the task is
            // not dropped even though its job is cancelled.
            AppUtils2.cancelJob(context, AdsUtil.newCancellationException("The task was rejected", e));
            CoroutineDispatcher coroutineDispatcher = Dispatchers.Default;
            IoDispatcher.INSTANCE.dispatch(context, runnable);
        }
    }

    @Override
    public final DisposableHandle scheduleInvocation(long j, Runnable runnable, CoroutineContext coroutineContext) {
        ScheduledFuture<?> scheduledFuture = null;
        Executor executor2 = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor2 instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor2 : null;
        if (scheduledExecutorService != null) {
            try {
                // The delay j is taken in milliseconds.
                scheduledFuture = scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                AppUtils2.cancelJob(coroutineContext, AdsUtil.newCancellationException("The task was rejected", e));
            }
        }
        // A null future covers both a non-scheduling executor and a rejected schedule; in the
        // rejected case the job is already cancelled, yet the task is still handed to
        // DefaultDelayExecutor.
        if (scheduledFuture != null) {
            return new FutureDisposableHandle(scheduledFuture);
        }
        return DefaultDelayExecutor.INSTANCE.scheduleInvocation(j, runnable, coroutineContext);
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation2 cancellableContinuation2) {
        ScheduledFuture<?> scheduledFuture = null;
        Executor executor2 = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor2 instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor2 : null;
        if (scheduledExecutorService != null) {
            ErrorToastRunnable errorToastRunnable = new ErrorToastRunnable(20, this, false, cancellableContinuation2);
            CoroutineContext context = cancellableContinuation2.context;
            try {
                scheduledFuture = scheduledExecutorService.schedule(errorToastRunnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                AppUtils2.cancelJob(context, AdsUtil.newCancellationException("The task was rejected", e));
            }
        }
        if (scheduledFuture != null) {
            // The handler holding the future is attached to the continuation's cancellation, so it
            // can reach the scheduled task if the continuation is cancelled before the delay ends.
            cancellableContinuation2.invokeOnCancellation(new CancelFutureHandler(scheduledFuture));
        } else {
            DefaultDelayExecutor.INSTANCE.scheduleResumeAfterDelay(j, cancellableContinuation2);
        }
    }

    @Override
    public final int hashCode() {
        // The identity hash of the executor matches equals, which compares executors with ==
        // rather than equals.
        return System.identityHashCode(this.executor);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
