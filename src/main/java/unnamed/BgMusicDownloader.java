package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.elrinix.app.podcast.model.BgMusic;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;

import retrofit2.Call;

/**
 * Downloads background music tracks one at a time: up to 20 wait in the queue, and one worker
 * thread (TaskRunnable kind 10) takes them in turn while running is set. Each state change is
 * posted as a BgMusicDownloadEvent.
 */
public final class BgMusicDownloader {
    private static BgMusicDownloader instance;

    public final Context context;
    public final ArrayBlockingQueue queue = new ArrayBlockingQueue(20);
    public final BgMusicService musicDb = new BgMusicService();
    /** Read between reads of a download, so clearing it stops the worker after the current chunk. */
    public volatile boolean running;
    public BgMusic currentTrack;
    public Call currentCall;

    private BgMusicDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BgMusicDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new BgMusicDownloader(context);
        }
        return instance;
    }

    /** Posts the track's state as it is now, so later changes do not alter a sent event. */
    public static void publishUpdate(BgMusic music) {
        BgMusicDownloadEvent event = new BgMusicDownloadEvent();
        event.musicId = music.getId();
        event.state = music.getDownloadState();
        event.progress = music.getProgress();
        event.fileLength = music.getFileLength();
        EventBus.getDefault().post(event);
        Logger4.d("bg music download: %s", event);
    }

    /**
     * Adds the track to the recorder's tracks: one already on the device (its file at its path) becomes
     * local (state 3) and is stored at once; another is queued (at most 20 wait) and the worker started
     * when it is not running (its completion, state 2, comes back here).
     */
    public static void downloadBgMusic(BgMusic music) {
        BgMusicDownloader downloader = instance;
        if (music == null || downloader == null) {
            return;
        }
        if (music.getDownloadState() >= 2 && !TextUtils.isEmpty(music.getPath()) && new File(music.getPath()).exists()) {
            music.setDownloadState(3);
            downloader.musicDb.saveBgMusic(music);
            publishUpdate(music);
            return;
        }
        Logger4.d("bg music downloader manager queue size = %d", downloader.queue.size());
        if (downloader.queue.size() < 20) {
            downloader.queue.add(music);
            music.setDownloadState(1);
            publishUpdate(music);
            if (!downloader.running) {
                new Thread(new TaskRunnable(downloader, 10)).start();
            }
        }
    }

    /** Deletes a downloaded track: its file and its rows. */
    public static void deleteBgMusic(BgMusic music) {
        BgMusicDownloader downloader = instance;
        if (music == null || downloader == null) {
            return;
        }
        removeMusic(music);
        if (!TextUtils.isEmpty(music.getPath())) {
            new File(music.getPath()).delete();
        }
        downloader.musicDb.deleteBgMusic(music.getId());
        music.setDownloadState(0);
    }

    /** Takes a waiting track out of the queue; the one downloading now is cancelled. */
    public static void removeMusic(BgMusic music) {
        BgMusicDownloader downloader = instance;
        if (music == null || downloader == null) {
            return;
        }
        downloader.queue.remove(music);
        BgMusic current = downloader.currentTrack;
        if (current != null && TextUtils.equals(current.getId(), music.getId()) && downloader.currentCall != null) {
            downloader.currentCall.cancel();
        }
    }

    /**
     * The file a track downloads to: its path when it has one, else "<id>.mp3" in the app's
     * external "bg" directory, stored on the track.
     */
    public final String getDownloadPath(BgMusic music) {
        if (!TextUtils.isEmpty(music.getPath())) {
            return music.getPath();
        }
        File dir = context.getExternalFilesDir("bg");
        String path = new File(dir, music.getId() + ".mp3").getAbsolutePath();
        music.setPath(path);
        return path;
    }

    /** Stops the worker and drops the waiting tracks. */
    public final void release() {
        running = false;
        queue.clear();
        if (currentCall != null) {
            currentCall.cancel();
        }
    }
}
