/*
 * Runs one step of activity lifecycle tracking on the a16 service: kind 0 handles a resume and any
 * other kind handles a pause, each stamped with the time passed in. A pause posts a p06 runnable
 * with a 2000 ms delay and keeps it in scope.b. A resume removes that runnable if it is still
 * pending, so a pause followed by a resume within two seconds never runs it. A resume may also
 * reset the engagement timers in service.f, retry trigger URI registration, and run the cleanup
 * task with the current wall-clock time.
 */
package unnamed;

public final class ActivityStateTask implements Runnable {
    public final long timestamp;
    public final a16 tracker;
    public final int kind;

    /**
     * Both switch branches assign the same fields, so the kind only changes behaviour in run().
     */
    public ActivityStateTask(a16 service, long j, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.tracker = service;
                this.timestamp = j;
                break;
            default:
                this.tracker = service;
                this.timestamp = j;
                break;
        }
    }

    // kind 0 handles an activity resume, any other kind an activity pause
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                a16 service = this.tracker;
                r06 engagement = service.f;
                service.g();
                service.k();
                kx5 host = (kx5) service.a;
                hw5 log = host.f;
                kx5.k(log);
                long j = this.timestamp;
                log.r.b(j, "Activity resumed, time");
                ik5 config = host.d;
                // With flag gv5.U0 on, the reset depends on config.u() or service.d; with it off,
                // it depends on config.u() or, failing that, the persisted flag state.w.a().
                if (config.q(null, gv5.U0)) {
                    if (config.u() || service.d) {
                        engagement.d.g();
                        engagement.c.c();
                        // Both engagement marks restart at the resume time, so time measured from
                        // them starts at zero.
                        engagement.a = j;
                        engagement.b = j;
                    }
                } else {
                    boolean resetEngagement = config.u();
                    if (!resetEngagement) {
                        ww5 state = host.e;
                        kx5.i(state);
                        resetEngagement = state.w.a();
                    }
                    if (resetEngagement) {
                        engagement.d.g();
                        engagement.c.c();
                        engagement.a = j;
                        engagement.b = j;
                    }
                }
                z54 scope = service.k;
                a16 scopeService = (a16) scope.c;
                scopeService.g();
                kx5 scopeHost = (kx5) scopeService.a;
                p06 pendingRunnable = (p06) scope.b;
                // Cancels the delayed pause runnable posted by the pause branch, so a resume
                // within 2000 ms of a pause stops it from running.
                if (pendingRunnable != null) {
                    scopeService.c.removeCallbacks(pendingRunnable);
                }
                ww5 triggerState = scopeHost.e;
                az5 triggerRegistry = scopeHost.q;
                kx5.i(triggerState);
                // The stored flag is cleared and service.d reset, so a later resume only resets
                // engagement when config.u() allows it.
                triggerState.w.b(false);
                scopeService.g();
                scopeService.d = false;
                if (scopeHost.d.q(null, gv5.T0)) {
                    kx5.j(triggerRegistry);
                    if (triggerRegistry.r) {
                        hw5 scopeLog = scopeHost.f;
                        kx5.k(scopeLog);
                        scopeLog.r.a("Retrying trigger URI registration in foreground");
                        kx5.j(triggerRegistry);
                        triggerRegistry.E();
                    }
                }
                tl5 cleanupTask = service.e;
                a16 cleanupService = (a16) cleanupTask.b;
                cleanupService.g();
                kx5 cleanupHost = (kx5) cleanupService.a;
                // The cleanup task runs only when cleanupHost.e() is true, and it is given the
                // current wall-clock time.
                if (cleanupHost.e()) {
                    cleanupHost.o.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    cleanupTask.d(currentTimeMillis);
                }
                return;
            }
            default: {
                a16 service = this.tracker;
                service.g();
                service.k();
                kx5 host = (kx5) service.a;
                hw5 log = host.f;
                kx5.k(log);
                long j = this.timestamp;
                log.r.b(j, "Activity paused, time");
                z54 scope = service.k;
                a16 scopeService = (a16) scope.c;
                ((kx5) scopeService.a).o.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The runnable keeps both the wall-clock time and the pause timestamp; storing it
                // in scope.b is what lets a later resume remove it.
                p06 pauseRunnable = new p06(scope, currentTimeMillis, j);
                scope.b = pauseRunnable;
                scopeService.c.postDelayed(pauseRunnable, 2000L);
                // Only when config.u() is true is engagement.c reset at once on pause.
                if (host.d.u()) {
                    service.f.c.c();
                }
                return;
            }
        }
    }
}
