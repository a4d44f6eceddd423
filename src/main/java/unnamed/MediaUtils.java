/*
 * Gathers unrelated static helpers for the podcast app. They import a picked audio file into a
 * local EpisodeDraft, seed and list sound effects, join AAC audio tracks into one MP4 file, and
 * read feed URLs from OPML. Others work out a view's offset inside an ancestor and supply small
 * collection, primitive, logging and Bundle utilities. Most methods stand alone. The only shared
 * state is the lazily cached process name and isolation flag, plus the effect resource arrays,
 * which loadAudioEffects indexes in step with its own list of names. importAudioFile and
 * loadAudioEffects do file and database I/O on the calling thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.webkit.MimeTypeMap;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.Feature;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class MediaUtils {
    /**
     * Null until getProcessName first runs; after that it holds the name returned by the platform
     * and is reused.
     */
    public static String processName;
    /**
     * Null until isIsolated first runs; after that it holds the platform's answer so the query
     * happens once.
     */
    public static Boolean isolatedCache;


    /**
     * Parallel to effectDrawableIds and to the name list built in loadAudioEffects: position i in
     * each describes the same effect, so all three must keep the same order and length (16 entries
     * each).
     */
    public static final int[] effectRawIds = new int[]{
            R.raw.effect_booing, R.raw.effect_booing_oh,
            R.raw.effect_cheering_p, R.raw.effect_claps_p,
            R.raw.effect_crow_p, R.raw.effect_laughter_crowd_p,
            R.raw.effect_whistle, R.raw.effect_beep,
            R.raw.effect_comedy, R.raw.effect_correct_p,
            R.raw.effect_countdown, R.raw.effect_creepy_laugh,
            R.raw.effect_drum_roll, R.raw.effect_fanfare,
            R.raw.effect_horror, R.raw.effect_magic_spell
    };
    public static final int[] effectDrawableIds = new int[]{
            R.drawable.effect_booing, R.drawable.effect_oh,
            R.drawable.effect_cheering, R.drawable.effect_clap,
            R.drawable.effect_crow, R.drawable.effect_laugh,
            R.drawable.effect_whistle, R.drawable.effect_beep,
            R.drawable.effect_comedy, R.drawable.effect_correct,
            R.drawable.effect_countdown, R.drawable.effect_creepy_laugh,
            R.drawable.effect_drum_roll, R.drawable.effect_fanfare,
            R.drawable.effect_horror, R.drawable.effect_magic_spell
    };
    /**
     * Each row holds four ints: a raw audio resource, two further numbers, and a mipmap image.
     * Rows line up by position with bgmNames.
     */
    public static final int[][] bgmTracks = new int[][]{
            {R.raw.country, 47, 760757, R.mipmap.bgm_country},
            {R.raw.division, 35, 570168, R.mipmap.bgm_division},
            {R.raw.goodtime, 54, 867755, R.mipmap.bgm_goodtime},
            {R.raw.harmony_melodies, 75, 1205811, R.mipmap.bgm_harmony_melodies},
            {R.raw.joyous_fanfare, 42, 676674, R.mipmap.bgm_joyous_fanfare}
    };
    /**
     * Filled in the static initializer, in the same order as the rows of bgmTracks.
     */
    public static final String[] bgmNames;
    /**
     * Built in the static initializer and also the single element of featureList.
     */
    public static final Feature ADDITIONAL_VIDEO_FEATURE;
    public static final Feature[] featureList;

    /**
     * Compares java.util.logging level values. Anything above INFO, such as WARNING or SEVERE,
     * maps to Log.WARN. Exactly INFO maps to Log.INFO, and everything below, such as CONFIG or
     * FINE, maps to Log.DEBUG. Example: SEVERE (1000) is greater than INFO (800), so the result is
     * WARN.
     */
    public static final int toAndroidLogPriority(LogRecord record) {
        int logPriority;
        if (record.getLevel().intValue() > Level.INFO.intValue()) {
            logPriority = Log.WARN;
        } else if (record.getLevel().intValue() == Level.INFO.intValue()) {
            logPriority = Log.INFO;
        } else {
            logPriority = Log.DEBUG;
        }
        return logPriority;
    }

    public static List longsToList(long... array) {
        // An empty input gives the shared immutable empty list. Otherwise Guava's Longs.asList
        // returns a fixed-size list backed by the same array, so setting an element writes through
        // to the caller's array.
        return array.length == 0 ? Collections.emptyList() : com.google.common.primitives.Longs.asList(array);
    }

    /**
     * Returns null instead of a proxy when no handler is given. The proxy implements only iface
     * and is defined in MediaUtils' own class loader.
     */
    public static Object createProxy(Class iface, InvocationHandler invoker) {
        if (invoker == null) {
            return null;
        }
        return iface.cast(
                Proxy.newProxyInstance(
                        MediaUtils.class.getClassLoader(), new Class[]{iface}, invoker));
    }

    public static long[] concatLongArrays(long[]... arrays) {
        // Lengths are summed as a long so that an int overflow can be detected before allocating.
        long length = 0L;

        for (long[] array : arrays) {
            length += array.length;
        }

        int intLength = (int) length;
        // Throws IllegalArgumentException when the total does not fit in an int. Example: arrays
        // of lengths 3 and 2 give a 5-element result, with the first copied to positions 0 to 2
        // and the second to positions 3 and 4.
        com.google.common.base.Preconditions.checkArgument(length == intLength,
                "the total number of elements (%s) in the arrays must fit in an int", length);
        long[] result = new long[intLength];
        int pos = 0;

        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, pos, array.length);
            pos += array.length;
        }

        return result;
    }


    /**
     * Copies in 8 KB chunks until read returns -1; neither stream is closed here, so the caller
     * keeps ownership of both.
     */
    public static void copyStream(FileInputStream input, com.google.common.io.ByteArrayDataOutput output)
            throws IOException {
        byte[] buffer = new byte[8192];
        int len = input.read(buffer);
        while (len >= 0) {
            output.write(buffer, 0, len);
            len = input.read(buffer);
        }
    }

    /**
     * Returns null when the provider has no row for the URI. It throws when the reported MIME type
     * is missing or does not start with "audio". Otherwise it copies the content into the app's
     * external files directory and, when needed, converts it to MP3. The returned draft points at
     * the local file.
     */
    public static EpisodeDraft importAudioFile(Context ctx, Uri targetUri,
                                               String podcastId, String podcastIdTag) throws Exception {
        Objects.requireNonNull(podcastId);
        Objects.requireNonNull(podcastIdTag);
        String title = null;
        Long size = null;
        long duration = 0;
        String mimeType = null;

        String[] fields = new String[]{
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.MediaColumns.MIME_TYPE,
        };
        Cursor cursor = ctx.getContentResolver().query(targetUri, fields,
                null, null, null);

        // The count is logged as null rather than 0 when the provider returns no cursor.
        Logger4.debug("cursor count = %d", cursor == null ? null : cursor.getCount());

        // Both a null cursor and an empty result end the import with null instead of an exception.
        if ((cursor == null ? 0 : cursor.getCount()) <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        String extensionName = null;
        try {
        if (cursor != null) {
            cursor.moveToFirst();
        }

        String[] columnNames = cursor == null ? null : cursor.getColumnNames();

        Logger4.debug("chosen file info: columns = %s", Arrays.toString(columnNames));

        int index = cursor == null ? 0 : cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        title = cursor == null ? null : cursor.getString(index);
        Logger4.debug("title = %s", title);

        // getColumnIndexOrThrow throws IllegalArgumentException when the size column is absent;
        // that escapes this method after the finally closes the cursor.
        index = cursor == null ? 0 : cursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
        size = cursor == null ? null : cursor.getLong(index);
        Logger4.debug("size = %d", size);
        try {
            // Some providers have no duration column. The exception is caught, and 100 000 ms is
            // used instead, which becomes 100 seconds after the division further down.
            index = cursor == null ? 0 : cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION);
            duration = cursor == null ? 0 : cursor.getLong(index);
        } catch (Exception e) {
            Logger4.error("duration column does not exist.");
            duration = 100 * 1000;
        }
        Logger4.debug("duration = %d", duration);
        try {
            index = cursor == null ? 0 : cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE);
            mimeType = cursor == null ? null : cursor.getString(index);
        } catch (Exception e) {
            Logger4.error("mime type column does not exist");
            mimeType = null;
        }
        // Maps the MIME type to a file extension, for example "audio/mpeg" to "mp3"; the result is
        // null when the type is null or unknown to the platform table.
        extensionName = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType);
        Logger4.debug("mime type = %s, extern name = %s", mimeType, extensionName);
        } finally {
        if (cursor != null) {
            cursor.close();
        }
        }
        // Checked only after the cursor is closed. The prefix test is case-sensitive, so a type
        // reported as "Audio/..." is rejected.
        if (mimeType == null || !kotlin.text.StringsKt.startsWith(mimeType, "audio", false)) {
            throw new Exception("Invalid audio file");
        }
        // The draft id is the current epoch time in milliseconds, written as a decimal string.
        String episodeId = System.currentTimeMillis() + "";
        EpisodeDraft episodeDraft = new EpisodeDraft(episodeId, "");
        episodeDraft.setPodcastId(podcastId);
        episodeDraft.setPodcastIdTag(podcastIdTag);
        episodeDraft.setTitle(title);
        episodeDraft.setFileName(title);
        // A missing size is stored as 0 for both the media size and the file length.
        episodeDraft.setMediaSize(size != null ? size : 0);
        episodeDraft.setFileLength(size != null ? size : 0);
        // Both fields start as the content URI and are replaced with local file paths once the
        // copy below is made.
        episodeDraft.setMediaUrl(targetUri.toString());
        episodeDraft.setFileSavePath(targetUri.toString());
        // Stays -1 only when the conversion step below throws; both successful branches set it to
        // 0.
        episodeDraft.setCommentsCount(-1);

        // Integer division truncates: for example, 185 432 ms becomes "185".
        duration = duration / 1000; // in millis -> seconds
        episodeDraft.setDuration(String.valueOf(duration));
        episodeDraft.setContent("");
        // The publish time is in epoch seconds, while the play position is given the current epoch
        // milliseconds.
        episodeDraft.setPublishTime(String.valueOf(System.currentTimeMillis() / 1000));
        episodeDraft.setPlayPosition(System.currentTimeMillis());
        Logger4.debug("audio maker draft: media url = %s, file path = %s", episodeDraft.getMediaUrl(), episodeDraft.getFileSavePath());

        // The target is <external files dir>/imported/imported_<millis>.<extension>; File joins
        // the leading slash as a child path, and the timestamp keeps repeated imports apart unless
        // they fall in the same millisecond.
        File outFile = new File(ctx.getExternalFilesDir(null),
                String.format(Locale.ENGLISH, "/imported/imported_%d.%s", System.currentTimeMillis(), extensionName));
        InputStream input = ctx.getContentResolver().openInputStream(targetUri);
        // When the resolver returns no stream, nothing is copied, yet the method carries on using
        // outFile's path.
        if (input != null) {
            try {
            // The imported folder may not exist on first use, so it is created before the file is
            // opened for writing.
            File parentDir = outFile.getParentFile();
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }

            if (!outFile.exists()) {
                outFile.createNewFile();
            }

            FileOutputStream output = new FileOutputStream(outFile);
            try {
                kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                // The explicit close lets a failure while flushing surface as an IOException; the
                // finally call covers the path where copyTo itself throws.
                output.close();
            } finally {
                StringFormatter2.closeQuietly(output);
            }
            } finally {
                input.close();
            }
        }

        Logger4.debug("copy file from %s to %s", targetUri.toString(), outFile.getAbsolutePath());
        long mediaDuration = 0L;

        try {
            // When the copied file is not judged a standard MP3, it is converted into a sibling
            // file named <millis>.mp3, and the draft is pointed at that file instead of the copy.
            if (!AppHelpers.isStandardMp3(AppHelpers.readAudioInfo(outFile))) {
                File mp3File = new File(outFile.getParent(), System.currentTimeMillis() + ".mp3");
                mp3File.createNewFile();
                DataTypeHolder transcoder = new DataTypeHolder(new DataTypeHolder(14));
                mediaDuration = transcoder.transcodeToMp3(outFile.getAbsolutePath(), mp3File.getAbsolutePath());
                // A positive conversion result replaces the cursor duration, divided by 1000 like
                // the value above; zero or less keeps the earlier duration.
                if (mediaDuration > 0) {
                    episodeDraft.setDuration(String.valueOf(mediaDuration / 1000));
                }
                episodeDraft.setMediaUrl(mp3File.getAbsolutePath());
                episodeDraft.setFileSavePath(mp3File.getAbsolutePath());
                episodeDraft.setMediaSize(mp3File.length());
                episodeDraft.setCommentsCount(0);
            } else {
                episodeDraft.setMediaUrl(outFile.getAbsolutePath());
                episodeDraft.setFileSavePath(outFile.getAbsolutePath());
                episodeDraft.setMediaSize(outFile.length());
                // Only this branch renames the draft's file to the local copy; the MP3 branch
                // keeps the provider's display name.
                episodeDraft.setFileName(outFile.getName());
                episodeDraft.setCommentsCount(0);
            }
            Logger4.debug("import audio file: duration = %d", mediaDuration);

        } catch (Exception e) {
            // Any failure in probing or converting leaves the draft on the plain copy, with the
            // cursor duration and a comments count of -1.
            Logger4.error(StringFormatter2.concatValue("error: ", e));
            episodeDraft.setMediaUrl(outFile.getAbsolutePath());
            episodeDraft.setFileSavePath(outFile.getAbsolutePath());
        }

        return episodeDraft;
    }

    /**
     * The target screen receives the type, user_id and user_id_tag extras under these exact keys.
     */
    public static void openFollowedUsersList(FragmentActivity context, int type, int userId, String userIdTag) {
        Intent intent = new Intent(context, FollowedUsersListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_id_tag", userIdTag);
        context.startActivity(intent);
    }

    /**
     * Two sets are equal when their sizes match and the first contains every element of the
     * second. Example: {1, 2} and {2, 1} are equal. NullPointerException or ClassCastException
     * from containsAll, thrown by sets that reject nulls or foreign types, count as not equal.
     */
    public static boolean setEquals(Set set, Object object) {
        if (set == object) {
            return true;
        } else if (object instanceof Set) {
            Set o = (Set) object;

            try {
                return set.size() == o.size() && set.containsAll(o);
            } catch (NullPointerException obj) {
                return false;
            } catch (ClassCastException obj1) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Guava returns a live filtered view, not a copy: later changes to the unfiltered set show
     * through, and adding an element that fails the predicate throws.
     */
    public static Set filteredSet(Set unfiltered,
                                  com.google.common.base.Predicate predicate) {
        return com.google.common.collect.Sets.filter(unfiltered, predicate);
    }

    /**
     * Walks from child up toward parent, adding each level's hit-rect offset and subtracting the
     * scroll of any ScrollView or HorizontalScrollView passed on the way. The result is a rect in
     * parent's coordinates, sized by child's measured width and height. Returns null for a null
     * argument or when the chain of parents ends before parent or the window's decor view is
     * reached.
     */
    public static Rect getRelativeRect(View parent, View child) {
        if (child == null || parent == null) {
            ErrorReporter.logWarning("parent and child can not be null .");
            return null;
        }
        Context context = child.getContext();

        // Finds the top most view in the hierarchy.
        View rootView = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : null;

        // frame starts at (0,0) and only its left and top accumulate offsets; right and bottom are
        // set once the walk ends.
        Rect frame = new Rect();
        final Rect selfFrame = new Rect();
        // The same view returns its own hit rect, which is in the coordinates of its parent, not
        // zero-based.
        if (child == parent) {
            child.getHitRect(frame);
            return frame;
        }
        View theView = child;
        // Example: child at (10, 20) inside a container at (0, 100) whose parent is the target
        // gives left 10 and top 120 before size is added. When the context is not an Activity,
        // rootView is null, so the walk stops only at parent or detachment.
        while (true) {
            if (theView == rootView) {
                break;
            } else if (theView == parent) {
                break;
            }

            // gets the child view offset to the parent and adds to the frame rect.
            theView.getClass();
            // getHitRect reports the view's bounds in its parent's coordinates, translation
            // included, which is why each level's left and top can be summed.
            theView.getHitRect(selfFrame);
            selfFrame.toString();


            // skips the offset of NoSaveStateFrameLayout wrappers.
            if (!theView.getClass().getSimpleName().equals("NoSaveStateFrameLayout")) {
                frame.left += selfFrame.left;
                frame.top += selfFrame.top;
            }

            // goes a level up to continue the loop from the child view's parent.
            ViewParent parentView = theView.getParent();
            if (parentView instanceof View) {
                theView = (View) parentView;
            } else {
                theView = null;
            }

            if (theView == null) {
                ErrorReporter.logWarning("the view is not showing in the window!");
                return null;
            }

            // The view just reached is tested for a scrolling parent. Example: a ScrollView
            // scrolled down by 300 px lowers frame.top by 300, giving the on-screen position
            // rather than the content position.
            if (theView.getParent() instanceof ScrollView) {
                // if there is any scroll view parent subtracts its scrolled Y from the frame rect.
                int scrollY = ((ScrollView) theView.getParent()).getScrollY();
                frame.top -= scrollY;
            }
            if (theView.getParent() instanceof HorizontalScrollView) {
                // if there is any horizontal scroll view parent subtracts its scrolled X from the frame rect.
                int scrollX = ((HorizontalScrollView) theView.getParent()).getScrollX();
                frame.left -= scrollX;
            }
            // A ViewPager lays its pages out side by side and scrolls itself, so this jump moves
            // straight to the pager instead of adding the page's horizontal layout offset.
            if (theView.getParent() != null && theView.getParent() instanceof ViewPager) {
                theView = (View) theView.getParent();
            }

        }

        // Measured size is used, so a child that has not been measured yet gives a zero-width,
        // zero-height rect at the computed origin.
        frame.right = frame.left + child.getMeasuredWidth();
        frame.bottom = frame.top + child.getMeasuredHeight();
        return frame;
    }

    /**
     * Queries the platform once per process and then serves the cached value.
     */
    public static String getProcessName() {
        String name = processName;
        if (name == null) {
            name = Application.getProcessName();
            processName = name;
        }
        return name;
    }

    /**
     * Folds the high 32 bits into the low 32 bits by XOR, the same scheme as Long.hashCode.
     * Example: 1L << 32 hashes to 1.
     */
    public static int hashLong(long value) {
        return (int) (value ^ value >>> 32);
    }

    /**
     * Adds the hash codes of all elements, with null counted as 0, as the Set.hashCode contract
     * requires. Overflow wraps silently, which keeps the sum order-independent.
     */
    public static int hashSet(Set set) {
        int sum = 0;

        for (Object e : set) {
            sum += e != null ? e.hashCode() : 0;
        }

        return sum;
    }


    /**
     * Returns the effects stored in the database. If there are none, or the read fails, it seeds
     * them by copying each raw effect sound to files/effect/<entry name>.mp3, builds one
     * AudioEffect per copied file, and saves those. In both cases a final "add" entry is appended,
     * so the list is never empty.
     */
    public static List<AudioEffect> loadAudioEffects(Context ctx) {
        List<AudioEffect> effectList = null;

        try {
            int initState = App.state;
            effectList = DatabaseManager.getDbUtils().findAll(Selector.from(AudioEffect.class));
        } catch (DbException e) {
            Logger4.error("error: %s", e);
        }
        // A null list also covers a database error caught above, so a failed read triggers seeding
        // too.
        if (effectList == null || effectList.isEmpty()) {
            effectList = new ArrayList<>();
            // index advances for every raw id, even when a copy fails, so names[index] and
            // effectDrawableIds[index] stay aligned with the raw id being handled.
            int index = 0;
            String[] names = new String[]{
                    ctx.getString(R.string.effect_booing),
                    ctx.getString(R.string.effect_oh),
                    ctx.getString(R.string.effect_cheering),
                    ctx.getString(R.string.effect_clap),
                    ctx.getString(R.string.effect_crow),
                    ctx.getString(R.string.effect_laugh),
                    ctx.getString(R.string.effect_whistle),
                    ctx.getString(R.string.effect_beep),
                    ctx.getString(R.string.effect_comedy),
                    ctx.getString(R.string.effect_correct),
                    ctx.getString(R.string.effect_countdown),
                    ctx.getString(R.string.effect_creepy_laugh),
                    ctx.getString(R.string.effect_drum_roll),
                    ctx.getString(R.string.effect_fanfare),
                    ctx.getString(R.string.effect_horror),
                    ctx.getString(R.string.effect_magic_spell),
            };
            for (int id : effectRawIds) {
                // The file is named after the resource entry name, for example effect_beep becomes
                // effect_beep.mp3.
                String fileRawName = ctx.getResources().getResourceEntryName(id);
                String fileName = StringFormatter2.concat(fileRawName, ".mp3");
                File audioDir = new File(ctx.getFilesDir().getAbsolutePath() + "/" + "effect");
                if (!audioDir.isDirectory()) {
                    audioDir.mkdirs();
                }
                String path = StringFormatter2.appendAll(new StringBuilder().append(audioDir.getAbsolutePath()),
                        File.separator, fileName);
                Logger4.verbose("effect file path = %s", path);
                File fileTemp = new File(path);
                // An existing file is reused, so the raw resource is copied only once per install
                // unless the file is deleted.
                if (!fileTemp.exists()) {
                    FileUtils.copyRawResource(ctx, id, path);
                }
                // Only effects whose file exists after the copy attempt enter the list; a failed
                // copy silently drops that effect.
                if (fileTemp.exists()) {
                    Logger4.info(
                            "Bg music has been copy to external storage " + 0);

                    AudioEffect effect = new AudioEffect(null, names[index], effectDrawableIds[index], path, "", fileTemp.length(),
                            0, 0, System.currentTimeMillis());
                    effectList.add(effect);
                }
                index++;
            }
            try {
                int initState = App.state;
                // Only the seeded effects are saved; the "add" entry is appended afterwards and
                // never stored, so the next call reads these rows back and skips seeding.
                DatabaseManager.getDbUtils().saveAll(effectList);
            } catch (DbException e) {
                Logger4.error("effect: %s", e);
            }
        }

        // Appends the "add" item.
        AudioEffect addEffect = new AudioEffect(null, ctx.getString(R.string.add),
                R.drawable.effect_add, "", "", 0L, 2, 0, 0L);
        // Appended to whichever list was produced, the database one or the seeded one, so callers
        // always find the "add" entry last.
        effectList.add(addEffect);

        Logger4.debug("effect list size: %d", effectList.size());
        return effectList;
    }

    public static Set unionSet(Set set1, Set set2) {
        // Guava returns a live, unmodifiable view: iteration gives set1's elements first, then
        // elements of set2 not in set1.
        return com.google.common.collect.Sets.union(set1, set2);
    }

    public static long maxLong(long... array) {
        // The array must not be empty, since array[0] is read next. Example: {3, 9, 4} yields 9
        // after one linear pass.
        AppUtils.checkTrueOrAssert(array.length > 0);
        long max = array[0];

        for (int i = 1; i < array.length; ++i) {
            long next = array[i];
            if (next > max) {
                max = next;
            }
        }

        return max;
    }

    /**
     * Collects the xmlUrl attribute of every outline start tag in document order, nested outlines
     * included; outlines without a non-empty xmlUrl are logged and skipped. The stream is read as
     * UTF-8 and is not closed here.
     */
    public static ArrayList parseOpmlFeeds(FileInputStream opmlInStream) throws IOException, XmlPullParserException {
        ArrayList<String> feedList = new ArrayList<>();
        XmlPullParser xmlParser = Xml.newPullParser();
        xmlParser.setInput(opmlInStream, "utf-8");
        int eventType = xmlParser.getEventType();
        String feedUrl = "";
        while (true) {
            if (XmlPullParser.END_DOCUMENT == eventType) {
                break;
            }
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    Logger4.debug(StringFormatter2.concatInt(eventType, "parse opml:"));
                    break;
                case XmlPullParser.START_TAG:
                    Logger4.debug(StringFormatter2.concatInt(eventType, "parse opml:"));
                    String xmlTagName = xmlParser.getName();
                    if (xmlTagName.equals("outline")) {
                        // getAttributeValue returns null when the attribute is absent, and
                        // TextUtils.isEmpty treats null like an empty string.
                        feedUrl = xmlParser.getAttributeValue(null, "xmlUrl");
                        if (!TextUtils.isEmpty(feedUrl)) {
                            feedList.add(feedUrl);
                        } else {
                            Logger4.error("xml url is empty!");

                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    Logger4.debug("parse opml: %d", eventType);
                    break;
            }
            // next() is reached for every event type, including ones the switch ignores such as
            // TEXT, so the loop always advances until END_DOCUMENT.
            eventType = xmlParser.next();
        }
        Logger4.error("parse opml feeds list = %s", feedList);
        return feedList;
    }

    /**
     * Every element must be a Number: null throws NullPointerException and any other type throws
     * ClassCastException. Example: [1, 2.7] gives {1, 2}, because longValue truncates.
     */
    public static long[] toLongArray(ArrayList objects) {
        Object[] objArray = objects.toArray();
        int length = objArray.length;
        long[] longsArray = new long[length];

        for (int i = 0; i < length; ++i) {
            Object e = objArray[i];
            e.getClass();
            longsArray[i] = ((Number) e).longValue();
        }

        return longsArray;
    }

    /**
     * Joins the audio of several files into one MPEG-4 file by copying compressed samples
     * unchanged; nothing is decoded or re-encoded. Only the first audio track found adds a muxer
     * track, so later inputs must share its format. Each input's sample times are shifted by the
     * running offset so the files play one after another.
     */
    public static void transcodeAacToM4a(String outputPath, List<String> inputPaths) throws IOException {
        MediaMuxer muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {

        Iterator<String> iterator = inputPaths.iterator();
        // writeSampleTimeUs is the offset added to the current file's sample times, and
        // lastSampleWriteTimeUs is the latest sample time read from that file.
        long writeSampleTimeUs = 0;
        long lastSampleWriteTimeUs = 0;
        int muxerTrackIndex = -1;
        while (iterator.hasNext()) {
            String srcPath = iterator.next();
            MediaExtractor extractor = new MediaExtractor();
            try {
            extractor.setDataSource(srcPath);
            MediaFormat format = null;
            int trackCount = extractor.getTrackCount();
            int maxBufferSize = 16384;
            int audioIndex = -1;
            // Audio track whose format could not be read, used when no other audio track is found.
            int fallbackIndex = -1;

            for (int i = 0; i < trackCount; ++i) {
                format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                mime.getClass();
                try {
                    // The prefix test ignores case, so both "audio/mp4a-latm" and "Audio/..."
                    // count as audio.
                    if (!kotlin.text.StringsKt.startsWith(mime, "audio", true)) {
                        continue;
                    }
                } catch (Exception e) {
                    Logger4.error(StringFormatter2.concatValue("error: ", e));
                    continue;
                }
                try {
                    // A track is chosen outright only when all four keys can be read. getInteger
                    // throws for a missing key, and the track is then kept as a fallback; a later
                    // failing track overwrites it, so the last one wins.
                    int aacProfile = format.getInteger(MediaFormat.KEY_AAC_PROFILE);
                    int aacSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    int aacBitRate = format.getInteger(MediaFormat.KEY_BIT_RATE);
                    int audioChannel = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

                    Logger4.debug("find audio track: mime type = %s, max input size = %d, sample rate = %d, bit rate = %d, aac profile = %d, channelCount = %d",
                            mime,
                            maxBufferSize,
                            aacSampleRate,
                            aacBitRate,
                            aacProfile,
                            audioChannel
                    );

                    audioIndex = i; // Found an audio track.
                    break;
                } catch (Exception e) {
                    fallbackIndex = i;
                    Logger4.error(StringFormatter2.concatValue("error: ", e));
                }
            }
            if (audioIndex < 0) {
                audioIndex = fallbackIndex;
            }

            // Mux the found audio track into the mp4 file.
            Log.i("TranscoderAacToM4a", "find audio index = " + audioIndex + ", maxBufferSize = " + maxBufferSize);

            if (audioIndex >= 0) {
                extractor.selectTrack(audioIndex);
                format = extractor.getTrackFormat(audioIndex);

                // The muxer gets its single track and starts only on the first input with audio;
                // every later input writes into the same track index.
                if (muxerTrackIndex < 0) {
                    format.getClass();
                    muxerTrackIndex = muxer.addTrack(format);
                    muxer.start();
                }

                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                ByteBuffer inputBuffer = ByteBuffer.allocate(maxBufferSize);

                while (true) {
                    int size = extractor.readSampleData(inputBuffer, 0);
                    if (size > 0) {
                        bufferInfo.size = size;
                        bufferInfo.offset = 0;
                        lastSampleWriteTimeUs = extractor.getSampleTime();
                        // Example: if the first file's last sample is at 5 000 000 µs, the second
                        // file's sample at 0 is written at 5 000 000 µs.
                        bufferInfo.presentationTimeUs = writeSampleTimeUs + lastSampleWriteTimeUs;
                        // Every sample is flagged as a sync frame, since each compressed audio
                        // frame can be decoded on its own.
                        bufferInfo.flags = MediaCodec.BUFFER_FLAG_SYNC_FRAME;

                        muxer.writeSampleData(muxerTrackIndex, inputBuffer, bufferInfo);
                        inputBuffer.clear();
                    } else if (size == -1) {
                        writeSampleTimeUs += lastSampleWriteTimeUs;
                        extractor.release();
                        break;
                    }
                    extractor.advance();
                }
            } else {
                Logger4.error(StringFormatter2.concat("do not find audio track in file: ", srcPath));
            }
            } finally {
                extractor.release();
            }
        }

        Log.i("TranscoderAacToM4a", "transcode success");
        // stop finalizes the MP4 file; release in the finally runs even when writing fails.
        muxer.stop();
        } finally {
        muxer.release();
        }
    }

    /**
     * Stores under the fixed key "value": Double and Long keep their type, and anything else is
     * stored as its toString, so an Integer 5 becomes "5".
     */
    public static void putBundleValue(Bundle param, Object value) {
        if (value instanceof Double) {
            param.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            param.putLong("value", (Long) value);
        } else {
            param.putString("value", value.toString());
        }
    }

    /**
     * Asks the platform once per process and serves the cached flag afterwards.
     */
    public static boolean isIsolated() {
        Boolean isolated = isolatedCache;
        if (isolated == null) {
            isolatedCache = isolated = android.os.Process.isIsolated();
        }
        return isolated;
    }


    /**
     * A missing key or null value returns the caller's default. A value of the expected type or a
     * subtype is returned as is. A value of the wrong type is logged and yields null, not the
     * default. Example: a Long stored under key with type String logs both class names and returns
     * null.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValueOfType) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValueOfType;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        String expectedType = type.getCanonicalName();
        String actualType = value.getClass().getCanonicalName();
        ErrorReporter.logError("Invalid conditional user property field type. '" + key + "' expected ["
                + expectedType + "] but was [" + actualType + "]");
        return null;
    }


    static {
        // Display names for the background tracks, in the same order as the rows of bgmTracks.
        bgmNames = new String[]{"Country", "Division", "Goodtime", "Harmony Melodies", "Joyous Fanfare"};
        ADDITIONAL_VIDEO_FEATURE = new Feature("additional_video_csi", 1L);
        featureList = new Feature[]{ADDITIONAL_VIDEO_FEATURE};
    }
}
