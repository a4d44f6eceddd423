/*
 * A Runnable that holds an int kind, a target and an argument, and on run sends them to one of 22
 * handlers in a switch. Most kinds cast both objects and pass them to a static helper in a library
 * class. A few kinds do their work inline: applying thread settings before running a task,
 * finishing a scheduled job, completing a task, or passing a token string to a callback. The
 * target and argument must have the types that the kind expects.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackStateEvent;
import android.os.StrictMode;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.InternalTokenResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.transport.TransportManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {
   /**
    * Chooses the case in run(). Any value from 21 up falls through to the default case.
    */
   public final int kind;
   /**
    * Cast to a different type in each case, so pairing it with the wrong kind throws a
    * ClassCastException when run() is called.
    */
   public final Object target;
   public final Object argument;

   public DispatchRunnable(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         AndroidAuthTokenProvider.c((TokenProvider.TokenChangeListener)this.target, (InternalTokenResult)this.argument);
         break;
      case 1:
         AudioManagerCompat.a((Context)this.target, (ConditionVariable)this.argument);
         break;
      case 2:
         BackgroundThreadStateHandler.b((BackgroundThreadStateHandler)this.target, this.argument);
         break;
      case 3:
         ComponentActivity.b((ComponentActivity)this.target, (OnBackPressedDispatcher)this.argument);
         break;
      case 4:
         ComponentRuntime.b((ComponentEntry)this.target, (Provider)this.argument);
         break;
      case 5:
         ComponentRuntime.d((ComponentEntry2)this.target, (Provider)this.argument);
         break;
      case 6:
         ((ConnectionTokenProvider.GetTokenCallback)this.target).onSuccess((String)this.argument);
         break;
      case 7:
         ((com.google.firebase.crashlytics.internal.common.b)this.target).b((String)this.argument, Boolean.FALSE);
         break;
      case 8:
         CrashlyticsCore.j((CrashlyticsCore)this.target, (SettingsProvider)this.argument);
         break;
      case 9:
         CrashlyticsCore.d((CrashlyticsCore)this.target, (String)this.argument);
         break;
      case 10:
         {
            NamedThreadFactory3 factory = (NamedThreadFactory3)this.target;
            Runnable runnable = (Runnable)this.argument;
            // The priority and the optional StrictMode policy are applied to the current thread
            // before the task runs, so both are in effect for the whole task. A null policy leaves
            // the thread's existing policy as it is.
            android.os.Process.setThreadPriority(factory.threadPriority);
            StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
            if (threadPolicy != null) {
               StrictMode.setThreadPolicy(threadPolicy);
            }
            runnable.run();
            break;
         }
      case 11:
         DeviceCacheManager.a((DeviceCacheManager)this.target, (Context)this.argument);
         break;
      case 12:
         FirebaseMessaging.a((FirebaseMessaging)this.target, (TaskCompletionSource)this.argument);
         break;
      case 13:
         {
            JobService service = (JobInfoSchedulerService)this.target;
            JobParameters parameters = (JobParameters)this.argument;
            int schedulerField = JobInfoSchedulerService.a;
            // Passing false to jobFinished tells JobScheduler the job is done and should not be
            // rescheduled.
            service.jobFinished(parameters, false);
            break;
         }
      case 14:
         MediaMetricsListener.c((MediaMetricsListener)this.target, (NetworkEvent)this.argument);
         break;
      case 15:
         MediaMetricsListener.a((MediaMetricsListener)this.target, (PlaybackErrorEvent)this.argument);
         break;
      case 16:
         MediaMetricsListener.e((MediaMetricsListener)this.target, (PlaybackStateEvent)this.argument);
         break;
      case 17:
         NetworkTypeObserver.a((NetworkTypeObserver)this.target, (Context)this.argument);
         break;
      case 18:
         ((TaskCompletionSource)this.target).trySetResult((DataSnapshot)this.argument);
         break;
      case 19:
         TransportManager.b((TransportManager)this.target, (PerfMetricEntry)this.argument);
         break;
      case 20:
         WakeLockManager.b((WakeLockManager)this.target, (AtomicBoolean)this.argument);
         break;
      default:
         // The default case covers every kind from 21 up.
         WifiLockManager.b((WifiLockManager)this.target, (AtomicBoolean)this.argument);
      }

   }
}
