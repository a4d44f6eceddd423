/*
 * Stateless static helpers for okhttp logging, Android Parcel round trips, multipart form uploads,
 * audio probing and UI launch, sharing only the lock field. The upload path goes from uploadPhoto
 * through createTextPart, which builds each text field, to createFormDataPart, which makes every
 * part. Parcel helpers pair up: encodeParcelable produces the Base64 text that decodeParcelable
 * turns back into bytes for parseParcelable. readAudioInfo returns the mime, sample rate and
 * channel count triple that isStandardMp3 expects.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.http.RestApi;
import com.elrinix.app.podcast.model.EditPdcFormData;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Triple;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

public abstract class AppHelpers {
    public static final Object lock = new Object();

    /**
     * Logs at FINE level on TaskRunner's logger, starting with the queue name and ending with the
     * task name. The string is built even when FINE is disabled.
     */
    public static final void logMessage(Task task, TaskQueue queue, String message) {
        TaskRunner.Companion companion = TaskRunner.Companion;
        companion.getLogger().fine(queue.getName$okhttp() + ' ' + String.format("", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.getName());
    }

    public static void reportCrash(Context context, Throwable throwable) {
        try {
            // A null context makes checkNotNull throw; the exception is caught and logged under
            // the CrashUtils tag instead of propagating.
            Preconditions.checkNotNull(context);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }

    /**
     * Expects the triple shape from readAudioInfo (mime, sample rate, channel count) and accepts
     * only audio/mpeg at 44100 Hz with one channel. A failed probe ("", -1, -1) is therefore never
     * standard.
     */
    public static boolean isStandardMp3(Triple triple) {
        return Intrinsics.areEqual(triple.getFirst(), "audio/mpeg") && ((Number) triple.getSecond()).intValue() == 44100 && ((Number) triple.getThird()).intValue() == 1;
    }

    /**
     * The result array takes the runtime class of typeSource, e.g. a String[] typeSource gives a
     * String[]. from is inclusive and to exclusive, and a to beyond source.length pads with nulls.
     */
    public static Object[] copyArrayRange(Object[] source, Object[] typeSource, int from, int to) {
        return Arrays.copyOfRange(source, from, to, typeSource.getClass());
    }

    public static MultipartBody.Part createTextPart(String name, String value) {
        // getClass() throws NullPointerException on a null value, so a missing field fails here
        // rather than in okhttp.
        value.getClass();
        RequestBody.Companion.getClass();
        // A null MediaType gives a UTF-8 text body with no Content-Type, and the null filename
        // makes it a plain form field.
        return createFormDataPart(name, null, RequestBody.create(value, (MediaType) null));
    }

    public static MultipartBody.Part createFormDataPart(String name, String filename, RequestBody body) {
        // Rejects a null body up front; a null filename produces a part without a filename
        // attribute.
        body.getClass();
        return MultipartBody.Part.createFormData(name, filename, body);
    }

    public static ListenerHolder createListenerHolder(Looper looper, Object listener, String listenerType) {
        Preconditions.checkNotNull(listener, "Listener must not be null");
        Preconditions.checkNotNull(looper, "Looper must not be null");
        Preconditions.checkNotNull(listenerType, "Listener type must not be null");
        // The argument order differs from this method's: ListenerHolders takes the listener first
        // and the looper second.
        return ListenerHolders.createListenerHolder(listener, looper, listenerType);
    }

    public static SafeParcelable parseParcelable(byte[] bytes, Parcelable.Creator creator) {
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end, so it is reset to 0 before the creator
        // reads.
        parcel.setDataPosition(0);
        // The cast throws ClassCastException if the creator returns something that is not a
        // SafeParcelable.
        SafeParcelable safeParcelable = (SafeParcelable) creator.createFromParcel(parcel);
        // The parcel is recycled only after the object has been built from it.
        parcel.recycle();
        return safeParcelable;
    }

    public static SafeParcelable readAssertionRequest(Intent intent, Parcelable.Creator creator) {
        // Returns null when the intent lacks the verify-assertion byte extra; otherwise the bytes
        // are unparcelled.
        byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.firebase.auth.internal.VERIFY_ASSERTION_REQUEST");
        if (byteArrayExtra == null) {
            return null;
        }
        return parseParcelable(byteArrayExtra, creator);
    }

    public static SafeParcelable decodeParcelable(String encoded, Parcelable.Creator creator) {
        // Flags 10 combine Base64.URL_SAFE and NO_WRAP, matching encodeParcelable, so only strings
        // it produced decode correctly.
        return parseParcelable(encoded == null ? null : Base64.decode(encoded, 10), creator);
    }

    public static void openEditProfile(FragmentActivity activity, UserProfile userProfile) {
        Intent intent = new Intent(activity, EditUserProfileActivity.class);
        // Fails fast on a null profile before it is stored under user_profile.
        userProfile.getClass();
        intent.putExtra("user_profile", userProfile);
        activity.startActivity(intent, AppUtils2.getSlideAnimationBundle(activity));
    }

    /**
     * Picks a scale by magnitude and rounds half away from zero to whole thousands, millions or
     * billions: 1,499 gives (1,499+500)/1000 = 1 and 1,500 gives 2. Positive cutoffs sit at
     * 999,500 and 999,500,000, so a value that would round to 1000 of one unit moves up: 999,499
     * gives 999 thousands and 999,500 gives (999,500+500,000)/1,000,000 = 1 million. Negative
     * counts subtract the half step because Java division truncates toward zero; zero takes the
     * thousands branch: (0−500)/1000 = 0.
     */
    public static final String formatCount(long count) {
        String formatted;
        if (count <= -999500000) {
            StringBuilder sb = new StringBuilder();
            formatted = StringFormatter2.appendWithSuffix((count - 500000000) / 1000000000, "", sb);
        } else if (count <= -999500) {
            StringBuilder sb2 = new StringBuilder();
            formatted = StringFormatter2.appendWithSuffix((count - 500000) / 1000000, "", sb2);
        } else if (count <= 0) {
            StringBuilder sb3 = new StringBuilder();
            formatted = StringFormatter2.appendWithSuffix((count - 500) / 1000, "", sb3);
        } else if (count < 999500) {
            StringBuilder sb4 = new StringBuilder();
            formatted = StringFormatter2.appendWithSuffix((count + 500) / 1000, "", sb4);
        } else if (count < 999500000) {
            StringBuilder sb5 = new StringBuilder();
            formatted = StringFormatter2.appendWithSuffix((count + 500000) / 1000000, "", sb5);
        } else {
            StringBuilder sb6 = new StringBuilder();
            formatted = StringFormatter2.appendWithSuffix((count + 500000000) / 1000000000, "", sb6);
        }
        return String.format("", Arrays.copyOf(new Object[]{formatted}, 1));
    }

    /**
     * Opens the file with MediaExtractor and reports the mime, sample rate and channel count of
     * the first track whose mime starts with audio. Sample rate or channel count stays -1 when
     * that key is missing, and the bitrate is only logged. Any exception while opening or reading
     * is logged, and the method then returns ("", -1, -1).
     */
    public static Triple readAudioInfo(File file) {
        int audioIndex = -1;
        Integer num = -1;
        Log.i("AudioInfoUtils", "audio file path = " + file.getAbsolutePath());
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(file.getAbsolutePath());
            int trackCount = mediaExtractor.getTrackCount();
            String mime = null;
            MediaFormat mediaFormat = null;
            int channelCount = -1;
            int sampleRate = -1;
            for (int i = 0; i < trackCount; i++) {
                mediaFormat = mediaExtractor.getTrackFormat(i);
                if (mediaFormat.containsKey("mime")) {
                    mime = mediaFormat.getString("mime");
                    if (mime != null && mime.startsWith("audio")) {
                        Log.i("AudioInfoUtils", "find audio index = " + i);
                        if (mediaFormat.containsKey("channel-count")) {
                            channelCount = mediaFormat.getInteger("channel-count");
                            Log.i("AudioInfoUtils", "find channel count = " + channelCount);
                        } else {
                            Log.e("AudioInfoUtils", "do not find channel count");
                            channelCount = -1;
                        }
                        if (mediaFormat.containsKey("sample-rate")) {
                            sampleRate = mediaFormat.getInteger("sample-rate");
                            Log.i("AudioInfoUtils", "find sample rate = " + sampleRate);
                        } else {
                            Log.e("AudioInfoUtils", "do not find sample rate");
                        }
                        if (mediaFormat.containsKey("bitrate")) {
                            int bitrate = mediaFormat.getInteger("bitrate");
                            Log.i("AudioInfoUtils", "find bit rate = " + bitrate);
                        } else {
                            Log.e("AudioInfoUtils", "do not find bit rate");
                        }
                        audioIndex = i;
                        // Stops at the first audio track, so any later audio tracks are ignored.
                        break;
                    }
                }
            }
            if (audioIndex >= 0) {
                Log.i("AudioInfoUtils", "find audio format: " + mediaFormat);
            } else {
                Log.e("AudioInfoUtils", "could not find audio channel");
            }
            // Without an audio track, mime keeps the value of the last track that declared one
            // (null becomes empty), while rate and channels stay -1.
            return new Triple(mime == null ? "" : mime, sampleRate, channelCount);
        } catch (Exception e) {
            Log.e("AudioInfoUtils", "error: " + e);
        } finally {
            // Runs on every exit, including the return above, so the extractor is released before
            // the result is used.
            mediaExtractor.release();
        }
        return new Triple("", num, num);
    }

    /**
     * The check is a square box, not a circle: (0,0) against (3,4) with tolerance 4 passes, since
     * 3 ≤ 4 and 4 ≤ 4, even though the distance is 5.
     */
    public static boolean isWithinTolerance(float x1, float y1, float x2, float y2, float tolerance) {
        return Math.abs(x1 - x2) <= tolerance && Math.abs(y1 - y2) <= tolerance;
    }

    public static Object[] resizeArray(int newLength, Object[] array) {
        return Arrays.copyOf(array.length != 0 ? Arrays.copyOf(array, 0) : array, newLength);
    }

    public static String extractBucket(String text) {
        // The greedy (.*) does not cross line breaks, and on one line it spans from the first
        // opening tag to the last closing tag. No match returns null.
        Matcher matcher = Pattern.compile("<Bucket>(.*)</Bucket>").matcher(text);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String extractKey(String xml) {
        // Throws NullPointerException on null input, before the pattern is compiled.
        xml.getClass();
        Matcher matcher = Pattern.compile("<Key>(.*)</Key>").matcher(xml);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String encodeParcelable(Parcelable request) {
        Parcel parcel = Parcel.obtain();
        // Flags 0 writes the plain form; the bytes are copied out by marshall before the parcel is
        // recycled.
        request.writeToParcel(parcel, 0);
        byte[] marshall = parcel.marshall();
        parcel.recycle();
        if (marshall == null) {
            return null;
        }
        // Uses the same URL_SAFE | NO_WRAP flags that decodeParcelable decodes with.
        return Base64.encodeToString(marshall, 10);
    }

    public static void showUploadDialog(FragmentActivity activity, UploadDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.message_title);
        builder.setMessage(R.string.upload_music_dialog_content);
        // The positive button closes the dialog first and only then runs the callback, so the
        // callback runs with the dialog already dismissed.
        builder.setPositiveButton(R.string.bg_image_upload, (dialog, which) -> {
            dialog.dismiss();
            callback.onConfirmed();
        });
        builder.setNegativeButton(R.string.cancel, new DialogClickListener6(25));
        builder.create().show();
    }

    /**
     * Posts a multipart form to the form data's upload URL: seven text fields in fixed order, then
     * the file part last. Returns the response body text, or null when filePath is null, the body
     * is null or an IOException occurs. A null form field throws NullPointerException, which is
     * not caught here.
     */
    public static String uploadPhoto(EditPdcFormData editPdcFormData, String filePath) {
        editPdcFormData.getClass();
        String upload_url = editPdcFormData.getUpload_url();
        Logger3.d(StringConcat.concat("upload url = ", upload_url));
        Logger3.d("form-data = %s", editPdcFormData);
        String result = null;
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("multipart/form-data");
        } catch (IllegalArgumentException e) {
            // An unparsable media type is left null
        }
        companion.getClass();
        // The part's filename is the full filePath given, not just the file's base name.
        MultipartBody.Part createFormDataPart = createFormDataPart("file", filePath, RequestBody.create(file, mediaType));
        try {
            RestApi api = ApiClient.getApi();
            String aWSAccessKeyId = editPdcFormData.getAWSAccessKeyId();
            aWSAccessKeyId.getClass();
            MultipartBody.Part createTextPart = createTextPart("AWSAccessKeyId", aWSAccessKeyId);
            String acl = editPdcFormData.getAcl();
            acl.getClass();
            MultipartBody.Part createTextPart2 = createTextPart("acl", acl);
            String filename = editPdcFormData.getFilename();
            filename.getClass();
            MultipartBody.Part createTextPart3 = createTextPart("Filename", filename);
            String key = editPdcFormData.getKey();
            key.getClass();
            MultipartBody.Part createTextPart4 = createTextPart("key", key);
            String signature = editPdcFormData.getSignature();
            signature.getClass();
            MultipartBody.Part createTextPart5 = createTextPart("signature", signature);
            String policy = editPdcFormData.getPolicy();
            policy.getClass();
            MultipartBody.Part createTextPart6 = createTextPart("policy", policy);
            String success_action_status = editPdcFormData.getSuccess_action_status();
            success_action_status.getClass();
            // The call is executed right here and the body is read once into result; the
            // success_action_status part is built inline as the seventh text field.
            ResponseBody responseBody = api.uploadMePhoto(upload_url, createTextPart, createTextPart2, createTextPart3, createTextPart4, createTextPart5, createTextPart6, createTextPart("success_action_status", success_action_status), createFormDataPart).execute().body();
            if (responseBody != null) {
                result = responseBody.string();
                Logger3.d("upload me photo image: result = %s", result);
            } else {
                Logger3.e("upload me photo image: result body = null");
            }
        } catch (IOException e) {
            // IOException only prints the trace; result stays null for the caller.
            e.printStackTrace();
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // Because T is erased, the cast does no runtime check, so checked exceptions pass through
        // undeclared. The RuntimeException return type lets a caller write throw before the call.
        throw (T) throwable;
    }
}
