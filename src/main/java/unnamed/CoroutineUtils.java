package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.elrinix.app.podcast.model.LiveTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Small thread and sharing helpers: post to the main thread, run on the IO pool, share a text.
 */
public final class CoroutineUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CoroutineUtils() {
    }

    /** Runs the task on the main thread, after what is already queued there. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Runs the task on the IO thread pool. */
    public static void runOnIoThread(Runnable task) {
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, task);
    }

    /** Starts the task in the background (the IO pool). */
    public static void launch(Runnable task) {
        runOnIoThread(task);
    }

    /** Opens the system share sheet with the text. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static void share(Context context, String text) {
        shareText(context, text);
    }

    /**
     * Opens the share sheet with the live task's invitation text; once a target is picked the
     * "share complete" broadcast goes out with the task id (the live room counts the share).
     */
    public static void shareLiveTask(Context context, String content, LiveTask liveTask) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setType("text/plain");
        Intent completeIntent = new Intent("com.elrinix.app.podcast.share.complete");
        completeIntent.putExtra("live_task_id", liveTask != null ? liveTask.getLiveTaskId() : null);
        Intent chooser = Intent.createChooser(intent, "Invite Friends",
                PendingIntent.getBroadcast(context, 0, completeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender());
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** True when the decode options ask for a hardware bitmap. */
    public static boolean requestsHardwareConfig(BitmapFactory.Options options) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && options.inPreferredConfig == Bitmap.Config.HARDWARE;
    }
}
