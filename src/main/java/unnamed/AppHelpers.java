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

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.android.gms.internal.measurement.zzbv;
import com.google.android.gms.internal.measurement.zzca;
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

public abstract class AppHelpers {
    public static final Object lock = new Object();

    public static final void logMessage(kv4 task, pv4 queue, String message) {
        qv4 companion = qv4.h;
        qv4.i.fine(queue.b + ' ' + String.format("", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.a);
    }

    public static void reportCrash(Context context, Throwable throwable) {
        try {
            dv2.o(context);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }

    public static boolean isStandardMp3(t05 triple) {
        return Intrinsics.areEqual(triple.a, "audio/mpeg") && ((Number) triple.b).intValue() == 44100 && ((Number) triple.c).intValue() == 1;
    }

    public static Object[] copyArrayRange(Object[] source, Object[] typeSource, int from, int to) {
        return Arrays.copyOfRange(source, from, to, typeSource.getClass());
    }

    public static w53 createTextPart(String name, String value) {
        value.getClass();
        f64.Companion.getClass();
        return createFormDataPart(name, null, e64.b(value, null));
    }

    public static w53 createFormDataPart(String name, String filename, f64 body) {
        body.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append("form-data; name=");
        g13 formType = x53.e;
        v92.a(sb, name);
        if (filename != null) {
            sb.append("; filename=");
            v92.a(sb, filename);
        }
        String disposition = sb.toString();
        bz1 headersBuilder = new bz1();
        headersBuilder.c("Content-Disposition", disposition);
        ez1 headers = headersBuilder.d();
        if (headers.a("Content-Type") != null) {
            ErrorReporter.l("Unexpected header: Content-Type");
            return null;
        }
        if (headers.a("Content-Length") != null) {
            ErrorReporter.l("Unexpected header: Content-Length");
            return null;
        }
        return new w53(headers, body);
    }

    public static ri2 createListenerHolder(Looper looper, Object listener, String listenerType) {
        dv2.p(listener, "Listener must not be null");
        dv2.p(looper, "Looper must not be null");
        dv2.p(listenerType, "Listener type must not be null");
        return new ri2(looper, listener, listenerType);
    }

    public static SafeParcelable parseParcelable(byte[] bytes, Parcelable.Creator creator) {
        dv2.o(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        SafeParcelable safeParcelable = (SafeParcelable) creator.createFromParcel(parcel);
        parcel.recycle();
        return safeParcelable;
    }

    public static SafeParcelable readAssertionRequest(Intent intent, Parcelable.Creator creator) {
        byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.firebase.auth.internal.VERIFY_ASSERTION_REQUEST");
        if (byteArrayExtra == null) {
            return null;
        }
        return parseParcelable(byteArrayExtra, creator);
    }

    public static SafeParcelable decodeParcelable(String encoded, Parcelable.Creator creator) {
        return parseParcelable(encoded == null ? null : Base64.decode(encoded, 10), creator);
    }

    public static void openEditProfile(FragmentActivity activity, UserProfile userProfile) {
        Intent intent = new Intent(activity, EditUserProfileActivity.class);
        userProfile.getClass();
        intent.putExtra("user_profile", userProfile);
        activity.startActivity(intent, AppUtils2.getSlideAnimationBundle(activity));
    }

    public static final String formatCount(long count) {
        String formatted;
        if (count <= -999500000) {
            StringBuilder sb = new StringBuilder();
            formatted = Strings.k((count - 500000000) / 1000000000, "", sb);
        } else if (count <= -999500) {
            StringBuilder sb2 = new StringBuilder();
            formatted = Strings.k((count - 500000) / 1000000, "", sb2);
        } else if (count <= 0) {
            StringBuilder sb3 = new StringBuilder();
            formatted = Strings.k((count - 500) / 1000, "", sb3);
        } else if (count < 999500) {
            StringBuilder sb4 = new StringBuilder();
            formatted = Strings.k((count + 500) / 1000, "", sb4);
        } else if (count < 999500000) {
            StringBuilder sb5 = new StringBuilder();
            formatted = Strings.k((count + 500000) / 1000000, "", sb5);
        } else {
            StringBuilder sb6 = new StringBuilder();
            formatted = Strings.k((count + 500000000) / 1000000000, "", sb6);
        }
        return String.format("", Arrays.copyOf(new Object[]{formatted}, 1));
    }

    public static t05 readAudioInfo(File file) {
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
                    if (mime != null && rr4.h0(mime, "audio", false)) {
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
                        break;
                    }
                }
            }
            if (audioIndex >= 0) {
                Log.i("AudioInfoUtils", "find audio format: " + mediaFormat);
            } else {
                Log.e("AudioInfoUtils", "could not find audio channel");
            }
            return new t05(mime == null ? "" : mime, sampleRate, channelCount);
        } catch (Exception e) {
            Log.e("AudioInfoUtils", "error: " + e);
        } finally {
            mediaExtractor.release();
        }
        return new t05("", num, num);
    }

    public static boolean isWithinTolerance(float x1, float y1, float x2, float y2, float tolerance) {
        return Math.abs(x1 - x2) <= tolerance && Math.abs(y1 - y2) <= tolerance;
    }

    public static Object[] resizeArray(int newLength, Object[] array) {
        return Arrays.copyOf(array.length != 0 ? Arrays.copyOf(array, 0) : array, newLength);
    }

    public static String extractBucket(String text) {
        Matcher matcher = Pattern.compile("<Bucket>(.*)</Bucket>").matcher(text);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static String extractKey(String xml) {
        xml.getClass();
        Matcher matcher = Pattern.compile("<Key>(.*)</Key>").matcher(xml);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static ze2 parseFromStream(x94 reader) throws IOException {
        ByteArrayInputStream inputStream = (ByteArrayInputStream) reader.b;
        xe2 parsed;
        try {
            parsed = xe2.C(inputStream, mc1.a());
        } finally {
            inputStream.close();
        }
        return ze2.a(parsed);
    }

    public static String encodeParcelable(zzags request) {
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        byte[] marshall = parcel.marshall();
        parcel.recycle();
        if (marshall == null) {
            return null;
        }
        return Base64.encodeToString(marshall, 10);
    }

    public static void showUploadDialog(FragmentActivity activity, UploadDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.message_title);
        builder.setMessage(R.string.upload_music_dialog_content);
        builder.setPositiveButton(R.string.bg_image_upload, new DialogClickListener(callback, 20));
        builder.setNegativeButton(R.string.cancel, new DialogClickListener3(25));
        builder.create().show();
    }

    public static String uploadPhoto(EditPdcFormData editPdcFormData, String filePath) {
        editPdcFormData.getClass();
        String upload_url = editPdcFormData.getUpload_url();
        Logger3.d(StringUtils3.k("upload url = ", upload_url));
        Logger3.d("form-data = %s", editPdcFormData);
        String result = null;
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        e64 companion = f64.Companion;
        Pattern pattern = g13.d;
        g13 mediaType = null;
        try {
            mediaType = c62.k("multipart/form-data");
        } catch (IllegalArgumentException e) {
            // An unparsable media type is left null
        }
        companion.getClass();
        w53 createFormDataPart = createFormDataPart("file", filePath, new c64(mediaType, file, 0));
        try {
            RestApi api = ApiClient.getApi();
            String aWSAccessKeyId = editPdcFormData.getAWSAccessKeyId();
            aWSAccessKeyId.getClass();
            w53 createTextPart = createTextPart("AWSAccessKeyId", aWSAccessKeyId);
            String acl = editPdcFormData.getAcl();
            acl.getClass();
            w53 createTextPart2 = createTextPart("", acl);
            String filename = editPdcFormData.getFilename();
            filename.getClass();
            w53 createTextPart3 = createTextPart("Filename", filename);
            String key = editPdcFormData.getKey();
            key.getClass();
            w53 createTextPart4 = createTextPart("key", key);
            String signature = editPdcFormData.getSignature();
            signature.getClass();
            w53 createTextPart5 = createTextPart("signature", signature);
            String policy = editPdcFormData.getPolicy();
            policy.getClass();
            w53 createTextPart6 = createTextPart("policy", policy);
            String success_action_status = editPdcFormData.getSuccess_action_status();
            success_action_status.getClass();
            y74 responseBody = (y74) api.uploadMePhoto(upload_url, createTextPart, createTextPart2, createTextPart3, createTextPart4, createTextPart5, createTextPart6, createTextPart("success_action_status", success_action_status), createFormDataPart).execute().body();
            if (responseBody != null) {
                result = responseBody.string();
                Logger3.b("upload me photo image: result = %s", result);
            } else {
                Logger3.c("upload me photo image: result body = null");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void saveToPreferences(ze2 response, LibraryRoleHolder keyValueHolder2) {
        g2 keyProto = response.a;
        Object obj = keyValueHolder2.b;
        Object obj2 = keyValueHolder2.c;
        if (((SharedPreferences.Editor) obj).putString((String) obj2, ActiveCheck.n(keyProto.d())).commit()) {
            return;
        }
        Log2.n("Failed to write to SharedPreferences");
    }

    public static void verifyTableColumns(hw5 analyticsLogger, SQLiteDatabase database, String table, String createSql, String requiredColumns, String[] migrations) {
        try {
            if (analyticsLogger == null) {
                ErrorReporter.l("Monitor must not be null");
                return;
            }
            boolean exists = false;
            Cursor cursor = null;
            try {
                cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
                exists = cursor.moveToFirst();
            } catch (SQLiteException e) {
                analyticsLogger.m.c("Error querying for table", table, e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (!exists) {
                database.execSQL(createSql);
            }
            try {
                HashSet hashSet = new HashSet();
                int length = (table).length();
                StringBuilder sb = new StringBuilder(length + 22);
                sb.append("SELECT * FROM ");
                sb.append(table);
                sb.append(" LIMIT 0");
                Cursor rawQuery = database.rawQuery(sb.toString(), null);
                try {
                    Collections.addAll(hashSet, rawQuery.getColumnNames());
                } finally {
                    rawQuery.close();
                }
                for (String column : requiredColumns.split(",")) {
                    if (!hashSet.remove(column)) {
                        int length2 = (table).length();
                        int length3 = String.valueOf(column).length();
                        StringBuilder sb2 = new StringBuilder(length3 + 35 + length2);
                        sb2.append("Table ");
                        sb2.append(table);
                        sb2.append(" is missing required column: ");
                        sb2.append(column);
                        throw new SQLiteException(sb2.toString());
                    }
                }
                // Pairs of column name and the statement that adds it
                if (migrations != null) {
                    for (int i = 0; i < migrations.length; i += 2) {
                        if (!hashSet.remove(migrations[i])) {
                            database.execSQL(migrations[i + 1]);
                        }
                    }
                }
                if (!hashSet.isEmpty()) {
                    analyticsLogger.m.c("Table has extra columns. table, columns", table, TextUtils.join(", ", hashSet));
                }
            } catch (SQLiteException e2) {
                analyticsLogger.f.b(table, "Failed to verify columns on table that was just created");
                throw e2;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void restrictDatabasePermissions(hw5 analyticsLogger, SQLiteDatabase database) {
        if (analyticsLogger != null) {
            fw5 logger = analyticsLogger.m;
            zzbv.zza();
            String path = database.getPath();
            int zzb = zzca.zzb;
            File file = new File(path);
            if (!file.setReadable(false, false)) {
                logger.a("Failed to turn off database read permission");
            }
            if (!file.setWritable(false, false)) {
                logger.a("Failed to turn off database write permission");
            }
            if (!file.setReadable(true, true)) {
                logger.a("Failed to turn on database read permission for owner");
            }
            if (!file.setWritable(true, true)) {
                logger.a("Failed to turn on database write permission for owner");
            }
            return;
        }
        ErrorReporter.l("Monitor must not be null");
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
