/*
 * Routes each uncaught exception to the crash handler of the reporter's host, tagged with the
 * process name.
 */
package unnamed;

/** Passes uncaught exceptions on to the host's error reporter. */
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReporter crashReporter;
    public final String processName;

    public CrashReportHandler(CrashReporter crashReporter, String processName) {
        this.crashReporter = crashReporter;
        this.processName = processName;
    }

    @Override
    public synchronized void uncaughtException(Thread thread, Throwable ex) {
        // Attaches the session to the handler before reporting. The method is synchronized, so
        // crashes on two threads report one at a time.
        CrashHandler handler = ((AppMeasurementHost) this.crashReporter.host).crashHandler;
        AppMeasurementHost.attachSession(handler);
        handler.errorReporter.report(ex, this.processName);
    }
}
