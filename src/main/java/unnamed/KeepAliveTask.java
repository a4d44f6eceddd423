/*
 * Runs one of two keepalive steps for a KeepAliveManager, chosen by kind. Kind 0 is the timeout
 * step: it marks the connection gone and reports the transport as unavailable. Any other kind is
 * the ping step: it arms the timeout and writes a ping frame, or it reschedules itself when the
 * ping was postponed. State changes happen while the manager's monitor is held, and transport
 * calls happen after the monitor is released.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class KeepAliveTask implements Runnable {
    public final int kind;
    public final KeepAliveManager manager;

    public KeepAliveTask(KeepAliveManager keepAliveManager, int i) {
        this.kind = i;
        this.manager = keepAliveManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // z is set inside the lock when work must follow after the lock is released.
        boolean z = false;
        switch (this.kind) {
            case 0:
                synchronized (this.manager) {
                    KeepAliveManager keepAliveManager = this.manager;
                    // state 6 marks the connection as gone
                    if (keepAliveManager.state != 6) {
                        keepAliveManager.state = 6;
                        z = true;
                    }
                }
                // Only the run that moved the state to 6 reports failure, so a later timeout
                // finding state 6 already set does nothing.
                if (z) {
                    ((ClientTransport) this.manager.transport.target).handleFailure(TransportStatus.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
                }
                return;
            default:
                synchronized (this.manager) {
                    KeepAliveManager keepAliveManager2 = this.manager;
                    keepAliveManager2.pingFuture = null;
                    int state = keepAliveManager2.state;
                    // state 2: a ping is due now; state 3: the ping was postponed
                    if (state == 2) {
                        // State 4 with idleFuture set means timeoutTask fires after
                        // keepAliveTimeoutNanos unless that future is cancelled first.
                        keepAliveManager2.state = 4;
                        keepAliveManager2.idleFuture = keepAliveManager2.scheduler.schedule(keepAliveManager2.timeoutTask, keepAliveManager2.keepAliveTimeoutNanos, TimeUnit.NANOSECONDS);
                        z = true;
                    } else if (state == 3) {
                        // Waits out the rest of the interval: with keepAliveTimeNanos at 30s and
                        // 12s elapsed, the next ping runs 18s from now. Setting the state back to
                        // 2 lets that run send the ping.
                        keepAliveManager2.pingFuture = keepAliveManager2.scheduler.schedule(keepAliveManager2.pingTask, keepAliveManager2.keepAliveTimeNanos - keepAliveManager2.stopwatch.elapsedNanos(), TimeUnit.NANOSECONDS);
                        this.manager.state = 2;
                    }
                }
                if (z) {
                    KeepAlivePinger pinger = this.manager.transport;
                    ClientTransport target = (ClientTransport) pinger.target;
                    PingCallback callback = new PingCallback(pinger);
                    DirectExecutor executor = DirectExecutor.INSTANCE;
                    PendingPing ping;
                    boolean writePing = true;
                    // Under the transport lock, the task either joins an outstanding ping or
                    // creates a new PendingPing with random data and a started timer.
                    synchronized (target.lock) {
                        Checks.checkState(target.frameWriter != null);
                        // A closed transport fails the callback at once with its close status, and
                        // no frame is written.
                        if (target.closed) {
                            PendingPing.notifyFailed(callback, executor, target.closeStatus());
                            return;
                        }
                        ping = target.ping;
                        long data;
                        // While a ping is outstanding no second frame is sent. The callback is
                        // just added to the existing ping.
                        if (ping != null) {
                            data = 0L;
                            writePing = false;
                        } else {
                            data = target.random.nextLong();
                            ElapsedTimer timer = (ElapsedTimer) target.stopwatchFactory.get();
                            timer.start();
                            ping = target.ping = new PendingPing(data, timer);
                        }
                        if (writePing) {
                            // The 64-bit payload is sent as a high and a low 32-bit half, so data
                            // 0x0000000100000002 is written as 1 and 2.
                            target.frameWriter.ping((int) (data >>> 32), (int) data, false);
                        }
                    }
                    // The callback is registered after the transport lock is released.
                    ping.addCallback(callback);
                }
                return;
        }
    }
}
