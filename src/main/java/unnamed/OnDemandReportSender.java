/*
 * Sends Crashlytics reports through the transport and tracks an adaptive send rate. Settings
 * supply the per-minute upload rate, which also sizes the bounded queue of a single-thread
 * executor, and a backoff step length. computeRate moves the rate up by one per elapsed step while
 * the queue is full and down while it has room. sendReport marks reports sent within two seconds
 * of construction as app-start reports.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.settings.Settings;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class OnDemandReportSender {

  public final TransportEventSender transport;
  public final OnDemandCounter onDemandCounter;

  public final double backoffBase;
  public final long backoffStepMillis;
  public final double uploadRatePerMinute;

  public final int maxQueueSize;
  public final ThreadPoolExecutor executor;
  public final ArrayBlockingQueue<Runnable> queue;

  public final long startTimeMillis;
  public int currentRate;
  public long lastRefillMillis;


  public OnDemandReportSender(TransportEventSender transport, Settings settings,
      OnDemandCounter onDemandCounter) {
    this.uploadRatePerMinute = settings.onDemandUploadRatePerMinute;
    this.backoffBase = settings.onDemandBackoffBase;
    // Settings hold seconds, while the rest of the class works in milliseconds.
    this.backoffStepMillis = settings.onDemandBackoffStepDurationSeconds * 1000L;
    this.transport = transport;
    this.onDemandCounter = onDemandCounter;

    this.startTimeMillis = SystemClock.elapsedRealtime();

    // The maximum queue size is equal to the number of reports that we can upload in one minute.
    maxQueueSize = (int) uploadRatePerMinute;

    // A fractional rate is truncated (for example, 10.7 gives 10), and ArrayBlockingQueue rejects
    // a capacity below 1.
    queue = new ArrayBlockingQueue<>(maxQueueSize);
    executor =
        new ThreadPoolExecutor(
            /* corePoolSize */ 1,
            /* maximumPoolSize */ 1,
            /* keepAliveTime */ 0,
            /* unit */ TimeUnit.MILLISECONDS,
            queue);
    currentRate = 0;
    lastRefillMillis = 0;
  }


  public final int computeRate() {
    // The first call starts the clock, so it adds no steps.
    if (lastRefillMillis == 0) {
      lastRefillMillis = System.currentTimeMillis();
    }
    // One step per backoff step duration elapsed since the last change.
    final int permitsToAdd = (int) ((System.currentTimeMillis() - lastRefillMillis)
        / backoffStepMillis);
    int workingRate = currentRate;
    // Example: with 60 s steps, 130 s since the last change and a rate of 5, a full queue gives 7
    // and a queue with room gives 3. The result stays within 0 to 100.
    if (queue.size() == maxQueueSize) { // Queue is full.
      workingRate = Math.min(100, workingRate + permitsToAdd);
    } else { // Queue has room.
      workingRate = Math.max(0, workingRate - permitsToAdd);
    }
    // The timestamp moves only when the rate changes, so partial steps keep accumulating across
    // calls.
    if (currentRate != workingRate) {
      currentRate = workingRate;
      lastRefillMillis = System.currentTimeMillis();
    }

    return currentRate;
  }

  public final void sendReport(final CrashlyticsReportWithSessionId reportWithSessionId,
      final TaskCompletionSource<CrashlyticsReportWithSessionId> tcs) {
    Logger.getLogger()
        .d("Sending report through Google DataTransport: " + reportWithSessionId.getSessionId());
    // Measured with elapsedRealtime against the construction time, so wall-clock changes do not
    // affect it.
    final boolean isAppStartReport = SystemClock.elapsedRealtime() - startTimeMillis < 2000;
    final CrashlyticsReport report = reportWithSessionId.getReport();
    transport.send(
        new ReportEvent(null, report, EventPriority.HIGHEST, null),
        new ReportSendCallback(this, tcs, reportWithSessionId, isAppStartReport));
  }
}
