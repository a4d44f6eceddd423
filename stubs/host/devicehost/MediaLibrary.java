// Device stand-in: the phone's media library (the system's media provider, authority "media"). Robolectric's content
// resolver has no provider for it, so a query of MediaStore's audio comes back empty; this one keeps the audio files
// the media scanner found in the phone's shared storage, in a table the app's queries select from.
package devicehost;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.robolectric.Robolectric;

/** The media provider's audio table: a row for each file scanned (name, title, path, length in ms, type, music or not). */
public final class MediaLibrary extends ContentProvider {
    private static MediaLibrary shown;
    private SQLiteDatabase db;

    /** The phone's media provider from now on in this sandbox, with an empty library. */
    public static void install() {
        shown = Robolectric.setupContentProvider(MediaLibrary.class, MediaStore.AUTHORITY);
    }

    /** A person puts the file into the phone's shared Music folder, and the media scanner adds it to the library. */
    public static File addMusic(File file) throws IOException {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), copy = new File(music, file.getName());
        music.mkdirs();
        Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        scan(copy);
        return copy;
    }

    /** As the media scanner does: the file's name, its title (the name without extension: no tag read), length and type. */
    static void scan(File file) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(file.getPath());
        String name = file.getName();
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(name));
        row.put(MediaStore.MediaColumns.DURATION, extractor.getTrackCount() == 0 ? 0 : extractor.getTrackFormat(0).getLong(MediaFormat.KEY_DURATION) / 1000);
        row.put(MediaStore.Audio.AudioColumns.IS_MUSIC, file.getParentFile().getName().equals(Environment.DIRECTORY_MUSIC) ? 1 : 0);
        shown.db.insert("audio", null, row);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, _data TEXT, _size INTEGER,"
                + " mime_type TEXT, duration INTEGER, is_music INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (!uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) return null;
        return db.query("audio", projection, selection, args, null, null, order);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("not supported");
    }
}
