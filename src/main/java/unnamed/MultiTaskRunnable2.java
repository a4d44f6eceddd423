package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.elrinix.app.podcast.R;

/**
 * Runs one of several unrelated actions chosen by kind; any kind other than 0, 1 or 2 shows the
 * invalid-file-URL toast.
 */
public final class MultiTaskRunnable2 implements Runnable {
    public final int kind;

    public MultiTaskRunnable2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Only reads the field; the value is not used.
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                AndroidComposeView.Companion.a();
                return;
            case 2:
                CrashlyticsWorker.c();
                return;
            default:
                Context appContext = DownloadManager.appContext;
                // The download manager's app context must be set before this runs; a null context
                // ends in an exception instead of a toast.
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                AppUtils2.toastResId(R.string.invalid_file_url, appContext);
                return;
        }
    }
}
