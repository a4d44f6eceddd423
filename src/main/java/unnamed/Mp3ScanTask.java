/*
 * Scans MediaStore for music files with MIME type audio/mpeg and adds a RecordingBackground to the
 * activity's backgroundList for each file that exists. The entry whose path equals the activity's
 * mp3Path is marked selected. The subscriber gets onStart, then a single TRUE and onCompleted
 * whether or not the scan throws an Exception. The result therefore only signals that scanning
 * finished, and errors are logged rather than emitted.
 */
package unnamed;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elrinix.app.podcast.model.RecordingBackground;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public final class Mp3ScanTask implements Observable.OnSubscribe {

    public final ChooseMp3AsBgMusicActivity activity;

    public Mp3ScanTask(ChooseMp3AsBgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object innerSubscriber) {
        int i = ChooseMp3AsBgMusicActivity.DEFAULT_MODE;
        Subscriber subscriber = (Subscriber) innerSubscriber;
        subscriber.onStart();
        // Results are appended to the activity's existing list.
        ArrayList list = activity.backgroundList;
        Logger4.logInfo("choose mp3 activity selection : is_music != 0 and mime_type = 'audio/mpeg'");
        Cursor query = null;
        try {
            // The projection order fixes the column indexes read below: 0 display name, 1 title, 2
            // file path, 3 duration. Rows come back sorted by title.
            query = activity.getBaseContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_display_name", "title", "_data", "duration"}, "is_music != 0 and mime_type = 'audio/mpeg'", null, "title ASC");
            if (query != null) {
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    // Rows whose path is no longer an existing regular file are skipped.
                    File file = new File(query.getString(2));
                    if (file.exists() && file.isFile()) {
                        RecordingBackground recordingBackground = new RecordingBackground();
                        String string = query.getString(1);
                        // An empty or null title falls back to the display name.
                        if (TextUtils.isEmpty(string)) {
                            string = query.getString(0);
                        }
                        recordingBackground.setSongTitle(string);
                        recordingBackground.setSongData(query.getString(2));
                        // MediaStore duration is in milliseconds, so integer division gives whole
                        // seconds; for example, 215999 becomes 215.
                        recordingBackground.setDuration(query.getLong(3) / 1000);
                        list.add(recordingBackground);
                        if (recordingBackground.getSongData().equals(activity.mp3Path)) {
                            recordingBackground.setSelected(true);
                        }
                    }
                    query.moveToNext();
                }
                Logger4.logWarning("choose mp3 files = %s", list);
                // With an empty list this get throws IndexOutOfBoundsException, which the catch
                // below logs, and the subscriber still completes.
                File file = new File(((RecordingBackground) list.get(0)).getSongData());
                Logger4.logWarning("choose mp3 files: exist = %b， is file = %b", new Object[]{Boolean.valueOf(file.exists()), Boolean.valueOf(file.isFile())});
            }
        } catch (Exception exception) {
            Object[] errorArgs = new Object[]{exception};
            Logger4.logError("choose mp3 activity find all songs error = %s", new Object[]{exception});
            Logger4.logError("error: %s", errorArgs);
        } finally {
            // Closing in finally releases the cursor on both the normal path and the exception
            // path.
            if (query != null) {
                query.close();
            }
        }
        subscriber.onNext(Boolean.TRUE);
        subscriber.onCompleted();
    }
}
