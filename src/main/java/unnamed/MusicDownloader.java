/*
 * Saves an intro/outro music file from an HTTP response body into the app's external "intros"
 * folder, and keeps the IntroOutroMusic held in the music field in step with the download.
 * handleFileResponse streams the body to the path from resolveMusicPath. It sets the state to 1
 * while writing, 2 on a complete copy and 0 otherwise. Each state change is saved through
 * saveMusicState and posted as a ProgressReport through reportProgress. The music field must be
 * set, and running made true, before a response is handled. Clearing running or cancelling the
 * call stops the copy at its next chunk.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.IntroOutroMusic;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;

import retrofit2.Call;
import org.greenrobot.eventbus.EventBus;

public final class MusicDownloader {
    public final ArrayBlockingQueue queue = new ArrayBlockingQueue(20);

    public final Context context;
    public final LazyValue dbProvider;
    /**
     * Music record being downloaded; handleFileResponse dereferences it on its first branch
     * without a null check.
     */
    public IntroOutroMusic music;

    /**
     * Volatile so that clearing it from another thread is seen by the copy loop, which reads it
     * before every chunk.
     */
    public volatile boolean running;
    public Call downloadCall;


    public MusicDownloader(Application application) {
        this.context = application;
        // saveMusicState gets its repository from this provider and casts it to
        // IntroOutroRepository.
        this.dbProvider = new LazyValue(new LazyInitializer(18));
    }

    /**
     * Copies length, progress, id and state into a new ProgressReport, so subscribers of the
     * default EventBus get plain values rather than the music object.
     */
    public static void reportProgress(IntroOutroMusic music) {
        long totalSize = music.getFileLength();
        long downloadedSize = music.getProgress();
        String musicId = music.getId();
        int downloadState = music.getDownloadState();
        ProgressReport report = new ProgressReport();
        report.fileLength = totalSize;
        report.progress = downloadedSize;
        report.musicId = musicId;
        report.downloadState = downloadState;
        EventBus.getDefault().post(report);
        Logger4.d("report progress: %s", report);
    }

    /**
     * Keeps a non-empty stored path; otherwise builds one from the id, e.g. id "42" gives
     * <external intros dir>/42.mp3. It writes that path back onto the music so the next
     * saveMusicState stores it in the "path" column.
     */
    public final String resolveMusicPath(IntroOutroMusic music) {


        String musicId = music.getId();
        String pathString = music.getPath();
        String result;
        if (!TextUtils.isEmpty(pathString)) {
            result = music.getPath();
        } else {
            File introsDir = this.context.getExternalFilesDir("intros");
            result = (new File(introsDir, StringFormatter2.concat(musicId, ".mp3"))).getAbsolutePath();
            music.setPath(result);
        }

        Logger4.d("bg music path = %s", new Object[]{result});
        return result;
    }

    /**
     * Returns true only when the whole body was written and the call was not cancelled.
     */
    public final boolean handleFileResponse(Call call, okhttp3.ResponseBody body) {

        BufferedInputStream bIn = null;
        BufferedOutputStream bOut = null;
        boolean result = false;

        try {
            Logger4.d("handleFileResponse:00");
            // With no body, a stopped downloader or a cancelled call, nothing is written: the
            // state is reset to 0, saved and reported.
            if ((body == null || !this.running) || call.isCanceled()) {
                IntroOutroMusic current = this.music;
                current.setDownloadState(0);
                current = this.music;
                this.saveMusicState(current);
                result = false;
                if (body != null) {
                    body.close();
                }
                reportProgress(this.music);
                return result;
            }

            Logger4.d("handleFileResponse:11");
            String musicPath = this.resolveMusicPath(this.music);
            if (musicPath != null) {
                File file = new File(musicPath);
                if (!file.exists()) {
                    file.createNewFile();
                }


                // FileOutputStream truncates an existing file, so leftovers from an earlier
                // partial download are overwritten.
                bOut = new BufferedOutputStream(new FileOutputStream(file));
                bIn = new BufferedInputStream(body.byteStream());
                byte[] buffer = new byte[2048];
                int readSize = 0;
                long loadedSize = 0L;
                // OkHttp reports -1 when the length is unknown, which is why the completion test
                // accepts -1.
                long fileLength = body.contentLength();
                Logger4.info("download content length = %d", new Object[]{fileLength});
                // Length, zero progress and state 1 are set and reported before the first read, so
                // listeners see the start even for a tiny file.
                IntroOutroMusic current = this.music;
                current.setFileLength(fileLength);
                current = this.music;
                current.setProgress(0L);
                current = this.music;
                current.setDownloadState(1);
                reportProgress(this.music);
                long lastTime = SystemClock.elapsedRealtime();

                // Reading ends when running is cleared, the call is cancelled, or the stream
                // reaches its end and read returns -1.
                while (this.running && !call.isCanceled() && (readSize = bIn.read(buffer, 0, 2048)) > 0) {
                    bOut.write(buffer, 0, readSize);
                    loadedSize += (long) readSize;
                    Logger4.d("download intro/outro progress: %d/%d", new Object[]{loadedSize, fileLength});
                    if (!call.isCanceled()) {
                        current = this.music;
                        current.setFileLength(fileLength);
                        current = this.music;
                        current.setProgress(loadedSize);
                        // progress events are sent at most once every 60 ms
                        long now = SystemClock.elapsedRealtime();
                        // Progress is updated on every chunk, but events are throttled: with
                        // chunks arriving every 10 ms, about every sixth chunk posts one.
                        if (now - lastTime >= 60L) {
                            reportProgress(this.music);
                            lastTime = SystemClock.elapsedRealtime();
                        }
                    }
                }

                // an unknown content length (-1) counts as complete once any bytes arrived
                if (loadedSize == fileLength || (loadedSize > 0L && fileLength == -1L)) {
                    // A cancel that lands after the last byte still fails the download, e.g. 5000
                    // of 5000 bytes read, then cancel, gives state 0.
                    if (!call.isCanceled()) {
                        IntroOutroMusic finished = this.music;
                        finished.setDownloadState(2);
                        finished = this.music;
                        this.saveMusicState(finished);
                        result = true;
                        body.close();
                        reportProgress(this.music);
                        return result;
                    }
                }

                // Reached on a short read such as 3000 of 5000 bytes, or on cancellation; the
                // state goes back to 0, but the partial file is not deleted here.
                current = this.music;
                current.setDownloadState(0);
                current = this.music;
                this.saveMusicState(current);
            }
            body.close();
            reportProgress(this.music);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (this.music != null) {
                this.music.setDownloadState(0);
                this.saveMusicState(this.music);
                reportProgress(this.music);
            }
        } finally {

            // Both streams are closed on every path, including the early returns; closing the
            // buffered output flushes its last bytes to the file.
            if (bIn != null) {
                try {
                    bIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bOut != null) {
                try {
                    bOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }


    /**
     * Updates the existing row with the same id, or inserts the whole object when there is none. A
     * DbException is printed and swallowed, so callers cannot tell that a save failed.
     */
    public final void saveMusicState(IntroOutroMusic music) {

        IntroOutroRepository repository = (IntroOutroRepository) this.dbProvider.getValue();

        try {


            Logger4.d("update bg music state to DB:%s", new Object[]{music});
            IntroOutroMusic obj = repository.getDb().findById(IntroOutroMusic.class, music.getId());
            if (obj != null) {
                Logger4.d("update one music");
                // Only these four columns are updated, so other stored fields of the row keep
                // their values.
                repository.getDb().update(music, new String[]{"path", "downloadState", "fileLength", "progress"});
            } else {
                Logger4.d("save one music");
                repository.getDb().save(music);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
