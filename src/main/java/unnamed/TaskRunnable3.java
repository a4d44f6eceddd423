/*
 * One Runnable class that carries 21 jobs. The type field picks the job, and target is cast to the
 * class that job needs, so a mismatched pair throws ClassCastException at run time. The jobs
 * include sizing a file cache, flushing a stream writer, cleaning up enqueued references, dropping
 * expired workers, transport and channel state changes, keepalive backoff, a Firebase connection
 * idle check, a task runner loop, WebSocket reading and writing, and a billing timeout. Types 0 to
 * 19 have their own case, and any other value runs the billing timeout branch. Several cases loop
 * until a null task, an interrupt or a stop flag ends them.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzie;
import com.google.firebase.database.connection.PersistentConnectionImpl;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.tubesock.WebSocket;
import com.google.firebase.database.tubesock.WebSocketException;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class TaskRunnable3 implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable3(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.type;
        // Counter reused by cases 0, 7 and 18; only one case runs per call, so each of them sees
        // it start at 0.
        int index = 0;
        boolean noActiveTransport = true;
        switch (i) {
            case 0:
                FileCache fileCache = (FileCache) this.target;
                // listFiles returns null when the path is not a directory or cannot be read, and
                // then the cached totals are left as they were.
                File[] listFiles = fileCache.directory.listFiles();
                if (listFiles != null) {
                    int length = listFiles.length;
                    int totalSize = 0;
                    int fileCount = 0;
                    while (index < length) {
                        File file = listFiles[index];
                        // Each file's length is added to the sum, and its last-modified time is
                        // stored under that file in lastModifiedTimes.
                        totalSize = (int) (totalSize + file.length());
                        fileCount++;
                        fileCache.lastModifiedTimes.put(file, Long.valueOf(file.lastModified()));
                        index++;
                    }
                    // The totals are set only after the scan and replace the earlier values; for
                    // files of 100 and 250 bytes, totalSize becomes 350 and fileCount becomes 2.
                    fileCache.totalSize.set(totalSize);
                    fileCache.fileCount.set(fileCount);
                }
                return;
            case 1:
                ConnectionTask connectionTask = (ConnectionTask) this.target;
                try {
                    Tracing.traceTask();
                    TaskCloseable closeable;
                    try {
                        closeable = Tracing.closeable;
                        // The getClass calls on the closeable only force a null check, in the
                        // shape of a try-with-resources close.
                        closeable.getClass();
                        StreamWriter writer = connectionTask.writer;
                        if (!writer.isClosed()) {
                            writer.pendingCount += 2;
                            writer.flush();
                        }
                    } catch (Throwable error) {
                        try {
                            Tracing.closeable.getClass();
                        } catch (Throwable closeError) {
                            // A failure while closing is attached to the original error as
                            // suppressed, and the original is rethrown to the outer catch, which
                            // hands any throwable to handleError.
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    closeable.getClass();
                    return;
                } catch (Throwable failure) {
                    connectionTask.handleError(failure);
                    return;
                }
            case 2:
                PodcastForYouBinding podcastForYouBinding = (PodcastForYouBinding) this.target;
                // Loops on the reference queue and hands each enqueued reference to
                // cleanupReference. An interrupt sets the thread flag again and ends the loop.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, so the thread waits
                        // between cleanups.
                        podcastForYouBinding.cleanupReference((ResourceReference) ((ReferenceQueue) podcastForYouBinding.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 3:
                PeriodicTaskScheduler periodicTaskScheduler = (PeriodicTaskScheduler) this.target;
                ConcurrentLinkedQueue concurrentLinkedQueue = periodicTaskScheduler.queue;
                if (concurrentLinkedQueue.isEmpty()) {
                    return;
                }
                long nanoTime = System.nanoTime();
                Iterator iterator = concurrentLinkedQueue.iterator();
                while (iterator.hasNext()) {
                    ExpiringWorker worker = (ExpiringWorker) iterator.next();
                    // The scan stops at the first worker whose expirationTime is still in the
                    // future, so workers queued behind it wait for a later run even if they have
                    // already expired.
                    if (worker.expirationTime <= nanoTime) {
                        // Subscriptions are dropped only when this thread's remove succeeded, so a
                        // worker already taken off the queue elsewhere is not removed from
                        // subscriptions here.
                        if (concurrentLinkedQueue.remove(worker)) {
                            periodicTaskScheduler.subscriptions.remove(worker);
                        }
                    } else {
                        return;
                    }
                }
                return;
            case 4:
                ((ControllerRef) this.target).controller.refresh();
                return;
            case 5:
                // Only an IDLE transport starts connecting; in any other state the request is
                // ignored.
                if (((TransportImpl) this.target).stateInfo.state == ConnectivityState.IDLE) {
                    ((TransportImpl) this.target).channelLogger.log(2, "CONNECTING as requested");
                    ((TransportImpl) this.target).setState(ConnectivityState.CONNECTING);
                    ((TransportImpl) this.target).connect();
                    return;
                }
                return;
            case 6:
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.target;
                TransportImpl transportImpl = (TransportImpl) networkStateMonitor.pending;
                // The reconnect task is cleared first, whichever branch follows.
                transportImpl.reconnectTask = null;
                if (transportImpl.shutdownReason != null) {
                    // When a shutdown reason is set, there must be no active transport, and the
                    // delegate is shut down with that same reason instead of becoming active.
                    if (transportImpl.activeTransport != null) {
                        noActiveTransport = false;
                    }
                    AppUtils.checkState(noActiveTransport, "Unexpected non-null activeTransport");
                    NetworkStateMonitor monitor = (NetworkStateMonitor) this.target;
                    ((ClientTransport) monitor.delegate).shutdown(((TransportImpl) monitor.pending).shutdownReason);
                    return;
                }
                // The delegate becomes active and the state READY only while it is still the
                // pending transport; if another transport has replaced it, nothing changes.
                if (transportImpl.pendingTransport == ((ClientTransport) networkStateMonitor.delegate)) {
                    transportImpl.activeTransport = (ClientTransport) networkStateMonitor.delegate;
                    TransportImpl transport = (TransportImpl) ((NetworkStateMonitor) this.target).pending;
                    transport.pendingTransport = null;
                    transport.setState(ConnectivityState.READY);
                    return;
                }
                return;
            case 7:
                AppComponent2 appComponent2 = (AppComponent2) this.target;
                // Runs only while a helper is active: the resolver is reset, the delayed transport
                // is reprocessed with null, and the state goes to IDLE before the in-use check
                // below.
                if (appComponent2.activeHelper != null) {
                    appComponent2.resetResolver(true);
                    DelayedTransport delayedTransport = appComponent2.delayedTransport;
                    delayedTransport.reprocess(null);
                    appComponent2.channelLogger.log(2, "Entering IDLE state");
                    appComponent2.stateManager.gotoState(ConnectivityState.IDLE);
                    Object[] inUseCandidates = {appComponent2.pendingCallsMarker, delayedTransport};
                    ApiCallback apiCallback = appComponent2.inUseAggregator;
                    apiCallback.getClass();
                    // Leave idle again at once if any of the candidates is still in use.
                    while (index < 2) {
                        if (((Set) apiCallback.inUseObjects).contains(inUseCandidates[index])) {
                            appComponent2.exitIdleMode();
                            return;
                        }
                        index++;
                    }
                    return;
                }
                return;
            case 8:
                ((IdleExitTask) this.target).channel.exitIdleMode();
                return;
            case 9:
                BackoffState backoffState = (BackoffState) this.target;
                long savedValue = backoffState.savedValue;
                // Doubles the saved value, and Math.max keeps the old value if doubling overflows
                // to a negative number; 10 becomes 20.
                long max = Math.max(2 * savedValue, savedValue);
                // The compare-and-set succeeds only if no other thread changed the value since
                // savedValue was read, and only then is the increase logged.
                if (((AtomicBackoff) backoffState.owner).value.compareAndSet(savedValue, max)) {
                    AtomicBackoff.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{"keepalive time nanos", Long.valueOf(max)});
                    return;
                }
                return;
            case 10:
                StreamTransport streamTransport = (StreamTransport) this.target;
                // The reader task goes to the executor before the lock is taken; inside the lock
                // the stream limit is raised to Integer.MAX_VALUE and the pending streams are
                // started.
                streamTransport.executor.execute(streamTransport.readerTask);
                synchronized (((StreamTransport) this.target).lock) {
                    StreamTransport lockedTransport = (StreamTransport) this.target;
                    lockedTransport.maxConcurrentStreams = Integer.MAX_VALUE;
                    lockedTransport.startPendingStreams();
                }
                return;
            case 11:
                PersistentConnectionImpl persistentConnectionImpl = (PersistentConnectionImpl) this.target;
                // The timer reference is cleared first, and then the connection is either
                // interrupted with reason connection_idle or checked again through doIdleCheck.
                persistentConnectionImpl.inactivityTimer = null;
                if (persistentConnectionImpl.idleHasTimedOut()) {
                    persistentConnectionImpl.interrupt("connection_idle");
                    return;
                } else {
                    persistentConnectionImpl.doIdleCheck();
                    return;
                }
            case 12:
                ((Repo) this.target).deferredInitialization();
                return;
            case 13:
                Dispatcher2 dispatcher2 = (Dispatcher2) this.target;
                dispatcher2.listener.onFinished(dispatcher2);
                return;
            case 14:
                ExecutorTask executorTask = (ExecutorTask) this.target;
                // Runs nothing itself; it submits a SwitchRunnable of type 18 to the task's
                // executor.
                executorTask.executor.execute(new SwitchRunnable(executorTask, 18));
                return;
            case 15:
                DownloadTask downloadTask = (DownloadTask) ((LibraryRoleHolder) this.target).value;
                // A closed download task is not refreshed.
                if (!downloadTask.closed) {
                    downloadTask.controller.refresh();
                    return;
                }
                return;
            case 16:
                while (true) {
                    TaskRunner taskRunner = (TaskRunner) this.target;
                    Task task;
                    synchronized (taskRunner) {
                        // Only the lookup holds the runner's lock; the task itself runs outside
                        // it.
                        task = taskRunner.awaitTaskToRun();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskQueue taskQueue = task.queue;
                    taskQueue.getClass();
                    TaskRunner runner = (TaskRunner) this.target;
                    // Checked once per task so that the start, finish and failure messages are
                    // either all logged or none are; startNanos is -1 when timing is off.
                    boolean isLoggable = TaskRunner.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (isLoggable) {
                        startNanos = System.nanoTime();
                        AppHelpers.logMessage(task, taskQueue, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        runner.runTask(task);
                    } catch (Throwable failure) {
                        try {
                            // Hand the loop over to another thread before rethrowing.
                            ((ThreadPoolExecutor) runner.backend.executor).execute(this);
                            throw failure;
                        } finally {
                            if (isLoggable) {
                                AppHelpers.logMessage(task, taskQueue, "failed a run in ".concat(AppHelpers.getReadableDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (isLoggable) {
                        // After a successful run the loop goes back for the next task, and it
                        // returns only when awaitTaskToRun yields null.
                        AppHelpers.logMessage(task, taskQueue, "finished run in ".concat(AppHelpers.getReadableDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 17:
                ((WebSocket) this.target).runReader();
                return;
            case 18:
                WebSocketWriter socketWriter = (WebSocketWriter) this.target;
                try {
                    // take() blocks until a buffer is queued, and Thread.interrupted() clears the
                    // interrupt flag it reads.
                    while (!socketWriter.stopped && !Thread.interrupted()) {
                        ByteBuffer buffer = (ByteBuffer) socketWriter.pendingBuffers.take();
                        socketWriter.channel.write(buffer);
                    }
                    // Flush whatever was still queued when writing stopped.
                    int pendingCount = socketWriter.pendingBuffers.size();
                    for (; index < pendingCount; index++) {
                        ByteBuffer buffer = (ByteBuffer) socketWriter.pendingBuffers.take();
                        socketWriter.channel.write(buffer);
                    }
                } catch (IOException e) {
                    // A write failure is wrapped and passed to the socket's receiver error
                    // handler, while an interrupt during take ends the writer with no report.
                    WebSocketException webSocketException = new WebSocketException("IO Exception", e);
                    socketWriter.websocket.handleReceiverError(webSocketException);
                } catch (InterruptedException ignored) {
                }
                return;
            case 19:
                SocketConnection connection = (SocketConnection) ((LibraryRoleHolder) this.target).value;
                // The connect timeout is cancelled without interrupting it, and everConnected is
                // set before handleOpen runs.
                connection.connectTimeout.cancel(false);
                connection.everConnected = true;
                if (connection.logger.logsDebug()) {
                    connection.logger.debug("websocket opened");
                }
                connection.handleOpen();
                return;
            default:
                AsyncBillingTask billingTask = (AsyncBillingTask) this.target;
                BillingClient billingClient = billingTask.client;
                // On timeout the client state is set to 0, the failure is logged with
                // EXECUTE_ASYNC_TIMEOUT, and the same timeout result is handed to deliverResult.
                billingClient.updateState(0);
                zzie reason = zzie.EXECUTE_ASYNC_TIMEOUT;
                Result3 result = BillingResults.timeoutResult;
                billingClient.logFailure(billingTask.operation, result, reason);
                billingTask.deliverResult(result);
                return;
        }
    }
}
