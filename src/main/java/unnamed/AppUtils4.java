/*
 * Static helpers shared by several screens, grouped by task rather than by a single flow. One
 * group reads typed values out of loosely typed maps (String, Boolean, Double, Integer, List, Map)
 * and parses duration strings ending in 's' into total nanoseconds. Another builds intents for the
 * live-room, payment and report screens, wraps Google sign-in results into tasks, and routes
 * coroutine exceptions. The rest merges MP3 files through the AudioProcessor encoder, reads the
 * cached podcast-id list, maps hash types to HMAC names, and copies selected shared-preference
 * values into a Bundle.
 */
package unnamed;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.pbrecorder.AudioProcessor;
import com.elrinix.app.podcast.ui.ai.AiStateActivity;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;
import kotlin.ExceptionsKt;

import com.google.common.base.Splitter;
import com.google.crypto.tink.proto.HashType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils4 {
    public static final EmptySubscription3 helper = new EmptySubscription3();

    /**
     * Writes key wrapped in double quotes, replacing newline, carriage return and double quote
     * with %0A, %0D and %22, so a"b becomes "a%22b". The getClass call makes a null key fail at
     * once, before the opening quote is appended.
     */
    public static void appendQuoted(StringBuilder sb, String key) {
        key.getClass();
        sb.append('\"');
        for (int i = 0; i < key.length(); i++) {
            char ch = key.charAt(i);
            if (ch == '\n') {
                sb.append("%0A");
            } else if (ch == '\r') {
                sb.append("%0D");
            } else if (ch == '\"') {
                sb.append("%22");
            } else {
                sb.append(ch);
            }
        }
        sb.append('\"');
    }

    /**
     * Throws on the first element that is not a Map, naming its index and the whole list. An empty
     * list passes.
     */
    public static void validateObjectList(List<?> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!(list.get(i) instanceof Map)) {
                throw new ClassCastException(String.format(Locale.US, "value %s for idx %d in %s is not object", list.get(i), i, list));
            }
        }
    }

    /**
     * The task id is always added, the preview only when non-null, and nothing is started when
     * context is null.
     */
    public static void startCheckAndPayment(Context context, String str, LiveTask liveTask) {
        Intent intent = new Intent(context, CheckAndPaymentActivity.class);
        intent.putExtra("live_task_id", str);
        if (liveTask != null) {
            intent.putExtra("room_preview", liveTask);
        }
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * report_what is "comment" when a comment id is given. Otherwise it is "episode" when both
     * podcast fields and both episode fields are non-empty, "podcast" when only the podcast pair
     * is set, and absent if neither pair is complete. All five ids are added whatever branch ran.
     * Unlike startCheckAndPayment, context must be non-null here.
     */
    public static void startReportViolation(Context context, String str, String str2, String str3, String str4, String str5) {
        Intent intent = new Intent(context, ReportViolationActivity.class);
        if (!TextUtils.isEmpty(str)) {
            intent.putExtra("report_what", "comment");
        } else if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
            if (!TextUtils.isEmpty(str4) && !TextUtils.isEmpty(str5)) {
                intent.putExtra("report_what", "episode");
            } else {
                intent.putExtra("report_what", "podcast");
            }
        }
        intent.putExtra("comment_id", str);
        intent.putExtra("podcast_id", str2);
        intent.putExtra("podcast_id_tag", str3);
        intent.putExtra("episode_id", str4);
        intent.putExtra("episode_id_tag", str5);
        context.startActivity(intent);
    }

    public static void startLiveFromLink(NewHomeActivity newHomeActivity, String str, String str2) {
        Logger4.logDebug("enter from link, channel id = " + str + ", live task id = " + str2);
        Intent intent = new Intent(newHomeActivity, CheckAndPaymentActivity.class);
        intent.putExtra("live_task_id", str2);
        intent.putExtra("channel_id", str);
        newHomeActivity.startActivity(intent);
    }

    /**
     * A missing key gives null, but a present key whose value is not a Boolean, including a null
     * value, throws ClassCastException. getList, getMap and getString follow the same rule for
     * their types.
     */
    public static Boolean getBoolean(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object obj = map.get(key);
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not Boolean", obj, key, map));
    }

    public static GoogleSignInClient buildSignInClient(Context context, GoogleSignInOptions googleSignInOptions) {
        ErrorReporter.checkNotNull(googleSignInOptions);
        return GoogleSignIn.getClient(context, googleSignInOptions);
    }

    public static List getList(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object obj = map.get(key);
        if (obj instanceof List) {
            return (List) obj;
        }
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not List", obj, key, map));
    }

    public static List getStringList(String key, Map map) {
        // The raw list is returned after each element is checked, so one non-String element makes
        // the whole call throw rather than being skipped.
        List<String> list = getList(key, map);
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!(list.get(i) instanceof String)) {
                throw new ClassCastException(String.format(Locale.US, "value '%s' for idx %d in '%s' is not string", list.get(i), i, list));
            }
        }
        return list;
    }

    /**
     * Returns the shared static list in UserProfileCache itself, not a copy, so callers see and
     * can change the cache.
     */
    public static ArrayList getMyPodcastIds() {
        ArrayList<String> cachedMyPdcIds = UserProfileCache.myPodcastIds;
        // Only an empty cache triggers a reload from the stored JSON string. A stored list that
        // parses as empty leaves the cache empty, so the next call tries again.
        if (cachedMyPdcIds.size() <= 0) {
            String string2 = Analytics.getInstance().getString("my_pdc_id_list");
            if (string2 != null) {
                try {
                    Type type = new StringListTypeHolder().getType();
                    List list = (List) new Gson().fromJson(string2, type);
                    if (list != null && !list.isEmpty()) {
                        cachedMyPdcIds.clear();
                        cachedMyPdcIds.addAll(list);
                    }
                    Logger4.logInfo("getMyPodcastIds:ids = %s", list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return UserProfileCache.myPodcastIds;
    }

    /**
     * Unlike getBoolean, a value of the wrong type gives null with a warning instead of throwing.
     * A numeric string such as "2.5" is parsed to 2.5.
     */
    public static Double getDouble(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object obj = map.get(key);
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (!(obj instanceof String)) {
            LogHelper.logWarning("value '%s' for key '%s' in '%s' is not a number", new Object[]{obj, key, map});
            return null;
        }
        try {
            return Double.parseDouble((String) obj);
        } catch (NumberFormatException unused) {
            LogHelper.logWarning("value '%s' for key '%s' is not a double", new Object[]{obj, key});
            return null;
        }
    }

    /**
     * Accepts a Double with no fractional part or an integer string. 3.0 becomes 3 and "7" becomes
     * 7, while 3.5 throws ClassCastException and "7.0" or a non-number logs a warning and gives
     * null.
     */
    public static Integer getInteger(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object obj = map.get(key);
        if (!(obj instanceof Double)) {
            if (!(obj instanceof String)) {
                LogHelper.logWarning("value '%s' for key '%s' is not an integer", new Object[]{obj, key});
                return null;
            }
            try {
                return Integer.parseInt((String) obj);
            } catch (NumberFormatException unused) {
                LogHelper.logWarning("value '%s' for key '%s' is not an integer", new Object[]{obj, key});
                return null;
            }
        }
        Double dbl = (Double) obj;
        int i = dbl.intValue();
        // Comparing the truncated int with the original double rejects fractions, and also rejects
        // values outside int range, whose intValue clamps.
        if (i == dbl.doubleValue()) {
            return Integer.valueOf(i);
        }
        throw new ClassCastException("Number expected to be integer: " + dbl);
    }

    public static Map getMap(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object obj = map.get(key);
        if (obj instanceof Map) {
            return (Map) obj;
        }
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not object", obj, key, map));
    }

    /**
     * A present account extra counts as success whatever status extra is stored. Without an
     * account, the stored status is used, or RESULT_INTERNAL_ERROR when it is absent or when the
     * intent itself is null.
     */
    public static Task getSignInResultFromIntent(Intent intent) {
        GoogleSignInResult signInResult;
        Status status = Status.RESULT_INTERNAL_ERROR;
        if (intent == null) {
            signInResult = new GoogleSignInResult(null, status);
        } else {
            Status status2 = (Status) intent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            if (account != null) {
                Status status3 = Status.RESULT_SUCCESS;
                signInResult = new GoogleSignInResult(account, status3);
            } else {
                if (status2 == null) {
                    status2 = status;
                }
                signInResult = new GoogleSignInResult(null, status2);
            }
        }
        // A success status with a null account still ends in the exception branch, so only a
        // non-null account produces a successful task.
        Status status4 = signInResult.getStatus();
        if (status4.isSuccess()) {
            GoogleSignInAccount account2 = signInResult.getSignInAccount();
            if (account2 != null) {
                return Tasks.forResult(account2);
            }
        }
        return Tasks.forException(ApiExceptionUtil.fromStatus(status4));
    }

    public static String getString(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object obj = map.get(key);
        if (obj instanceof String) {
            return (String) obj;
        }
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not String", obj, key, map));
    }

    /**
     * The value must be a String (getString throws otherwise). It is read as a duration such as
     * "1.5s" and returned as nanoseconds, and a parse failure is logged and gives null.
     */
    public static Long getLong(String key, Map map) {
        String string2 = getString(key, map);
        if (string2 == null) {
            return null;
        }
        try {
            return parseDuration(string2);
        } catch (ParseException e) {
            LogHelper.logException(e);
            return null;
        }
    }

    /**
     * The cause inside a DispatchException is what gets reported. Any handler in the context gets
     * the throwable first, and the call returns if it handles it without throwing.
     */
    public static final void handleCoroutineException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        if (th instanceof DispatchException) {
            th = ((DispatchException) th).getCause();
        }
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = coroutineContext.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, th);
                return;
            }
        } catch (Throwable th2) {
            // A different throwable from the handler is wrapped, with the original added as
            // suppressed, so neither is lost. If the handler rethrows the same throwable, it is
            // passed on unchanged to the global handler.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                ExceptionsKt.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(coroutineContext, th);
    }

    /**
     * A null id is always false. Otherwise membership in the cached list, reloaded if empty,
     * decides.
     */
    public static boolean isMyPodcastId(String str) {
        boolean z;
        List<String> list = getMyPodcastIds();
        if (str != null && list.contains(str)) {
            z = true;
        } else {
            z = false;
        }
        Logger4.logInfo(StringConcat.append("isMyPodcastId:result = ", z));
        return z;
    }

    /**
     * Output goes to file, which is created if missing and then opened. If opening fails, the
     * method logs and returns before the encoder is initialised.
     */
    public static void mergeMp3Files(File file, ArrayList<String> arrayList) {
        OutputState merger = new OutputState();
        merger.buffer = null;
        merger.bufferBytes = new byte[10080];
        merger.scratchBytes = new byte[23040];
        merger.position = 0L;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            merger.stream = new FileOutputStream(file);
        } catch (IOException e) {
            LogHelper.logException(e);
            return;
        }
        AudioProcessor.lameInit(44100, 1, 44100, 32, 5);
        merger.buffer = ByteBuffer.allocate(23040);
        Log.i("Mp3Merger", "byte buffer order: " + merger.buffer.order());
        // Each path is decoded by its own AudioDecoder, and an AudioDecodeCallback bound to the
        // shared OutputState receives the audio. The join below means one file is finished before
        // the next starts, so input order is kept in the output.
        for (int i = 0; i < arrayList.size(); i++) {
            Log.i("Mp3Merger", "merge: " + arrayList.get(i));
            AudioDecoder decoderThread = new AudioDecoder(arrayList.get(i));
            decoderThread.processor.audioCallback = new AudioDecodeCallback(merger, 2);
            decoderThread.start(null);
            // release the decoder and wait for its thread to finish
            AudioDecoder currentDecoder = decoderThread;
            AudioProcessor audioProcessor = currentDecoder.processor;
            if (audioProcessor != null) {
                audioProcessor.audioCallback = null;
            }
            currentDecoder.running = false;
            try {
                Thread thread = currentDecoder.thread;
                if (thread != null) {
                    thread.join();
                }
                currentDecoder.thread = null;
            } catch (InterruptedException e) {
                LogHelper.logException(e);
                return;
            }
            Log.i("Mp3Merger", "decoder released.");
        }
        // The final encoder flush writes its remaining bytes into bufferBytes, and the length
        // returned decides whether anything is written.
        int lameFlush = AudioProcessor.lameFlush(merger.bufferBytes);
        Log.i("Mp3Merger", "encoder released: len = " + lameFlush);
        if (lameFlush > 0) {
            try {
                merger.stream.write(merger.bufferBytes, 0, lameFlush);
            } catch (IOException e2) {
                LogHelper.logException(e2);
                // On a failed final write, the encoder and the stream are both closed before
                // returning, and the close error is logged separately.
                AudioProcessor.lameClose();
                try {
                    merger.stream.close();
                } catch (IOException e4) {
                    LogHelper.logException(e4);
                }
                return;
            }
        }
        AudioProcessor.lameClose();
        try {
            merger.stream.flush();
            merger.stream.close();
        } catch (IOException e3) {
            LogHelper.logException(e3);
        }
    }

    /**
     * Returns the total duration in nanoseconds, not seconds. Input must end in 's' and may start
     * with '-'. An empty string, a missing 's', a non-number or a stray sign throws
     * ParseException.
     */
    public static long parseDuration(String content) throws ParseException {
        int nanoValue;
        long seconds;
        String charSequence;
        if (!content.isEmpty() && content.charAt(content.length() - 1) == 's') {
            if (content.charAt(0) == '-') {
                content = content.substring(1);
                nanoValue = 1;
            } else {
                nanoValue = 0;
            }
            String normalizedContent = StringFormatter2.normalize(1, 0, content);
            // Text after the dot is kept as the fraction and the part before it as whole seconds.
            // With no dot the fraction is empty.
            int posOfDot = normalizedContent.indexOf('.');
            if (posOfDot != -1) {
                charSequence = normalizedContent.substring(posOfDot + 1);
                normalizedContent = normalizedContent.substring(0, posOfDot);
            } else {
                charSequence = "";
            }

            long seconds2;
            try {
                seconds2 = Long.parseLong(normalizedContent);
            } catch (NumberFormatException e) {
                throw new ParseException("Invalid duration string: ".concat(content), 0);
            }
            int lastIndexOf = 0;
            if (!charSequence.isEmpty()) {
                // Reads exactly nine fraction digits and pads with zeros, so ".5" gives 500000000
                // and ".000001" gives 1000. Digits beyond the ninth are not read, and a non-digit
                // among the first nine throws.
                for (int i = 0; i < 9; i++) {
                    lastIndexOf *= 10;
                    if (i < charSequence.length()) {
                        char c = charSequence.charAt(i);
                        if (c < '0' || c > '9') {
                            throw new ParseException("Invalid nanoseconds.", 0);
                        }
                        lastIndexOf += c - '0';
                    }
                }
            }
            // The leading minus has already been removed, so a still negative value means a second
            // sign, as in "--5s".
            if (seconds2 < 0) {
                throw new ParseException("Invalid duration string: ".concat(content), 0);
            }
            // Both parts take the sign, so "-1.5s" becomes -1 second and -500000000 nanos.
            if (nanoValue != 0) {
                seconds2 = -seconds2;
                lastIndexOf = -lastIndexOf;
            }
            try {
                if (lastIndexOf <= -1000000000 || lastIndexOf >= 1000000000) {
                    seconds2 = Math.addExact(seconds2, (long) (lastIndexOf / 1000000000));
                    lastIndexOf %= 1000000000;
                }
                // These two steps move one second so that seconds and nanos never have opposite
                // signs.
                if (seconds2 > 0 && lastIndexOf < 0) {
                    lastIndexOf += 1000000000;
                    seconds2--;
                }
                if (seconds2 < 0 && lastIndexOf > 0) {
                    lastIndexOf -= 1000000000;
                    seconds2++;
                }
                // Out-of-range values are logged and give 0 rather than throwing.
                if (seconds2 < -315576000000L || seconds2 > 315576000000L || lastIndexOf < -999999999 || lastIndexOf >= 1000000000 || ((seconds2 < 0 || lastIndexOf < 0) && (seconds2 > 0 || lastIndexOf > 0))) {
                    Log.e("AppUtils4", "Duration is not valid. See proto definition for valid values. Seconds (" + seconds2 + ") must be in range [-315,576,000,000, +315,576,000,000]. Nanos (" + lastIndexOf + ") must be in range [-999,999,999, +999,999,999]. Nanos must have the same sign as seconds");
                    seconds = 0;
                } else {
                    // Example: 2 seconds and 250000000 nanos give 2000000000 + 250000000 =
                    // 2250000000.
                    long toNanos = TimeUnit.SECONDS.toNanos(seconds2);
                    long nanos = lastIndexOf;
                    seconds = toNanos + nanos;
                    // saturate to Long.MIN_VALUE / Long.MAX_VALUE on overflow
                    if ((nanos ^ toNanos) >= 0 && (toNanos ^ seconds) < 0) {
                        return ((seconds >>> 63) ^ 1L) + Long.MAX_VALUE;
                    }
                }
                return seconds;
            } catch (IllegalArgumentException unused) {
                throw new ParseException("Duration value is out of range.", 0);
            }
        }
        throw new ParseException("Invalid duration string: ".concat(content), 0);
    }


    /**
     * Both buttons share dispatchHolder, and the int passed to DialogButtonListener, 0 for upgrade
     * and 1 for later, tells them apart.
     */
    public static void showUpgradeDialog(AiStateActivity aiStateActivity, ViewLifecycleCallbacks dispatchHolder, String str) {
        new AlertDialog.Builder(aiStateActivity).setTitle(R.string.message_title).setMessage(str).setPositiveButton(R.string.upgrade_disk_quota, new DialogButtonListener(dispatchHolder, 0)).setNegativeButton(R.string.later, new DialogButtonListener(dispatchHolder, 1)).create().show();
    }

    /**
     * Chooses the name by enum ordinal: 1 gives HmacSha1, 2 gives HmacSha384, 3 gives HmacSha256,
     * 4 gives HmacSha512 and 5 gives HmacSha224. Any other ordinal throws
     * NoSuchAlgorithmException.
     */
    public static String getHmacAlgorithm(HashType hashAlgorithm) throws NoSuchAlgorithmException {
        int i = hashAlgorithm.ordinal();
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            throw new NoSuchAlgorithmException("hash unsupported for HMAC: " + hashAlgorithm);
                        }
                        return "HmacSha224";
                    }
                    return "HmacSha512";
                }
                return "HmacSha256";
            }
            return "HmacSha384";
        }
        return "HmacSha1";
    }

    /**
     * str is a JSON array of objects with "bk" (bundle key), "sk" (preference path) and "type". An
     * empty or unparsable str returns the shared Bundle.EMPTY, not a new bundle.
     */
    public static Bundle getPreferenceBundle(Context context, String str) {
        JSONArray jSONArray = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                jSONArray = new JSONArray(str);
            } catch (JSONException e) {
                Logger3.logError("JSON parsing error", e);
            }
        }
        if (jSONArray == null) {
            return Bundle.EMPTY;
        }
        Bundle bundle = new Bundle();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject = jSONArray.optJSONObject(i);
            String optString = jSONObject.optString("bk");
            String optString2 = jSONObject.optString("sk");
            // A missing type reads as -1 and maps to 0, so the entry is skipped. The JSON types 0,
            // 1 and 2 become the internal codes 1, 2 and 3.
            int optInt = jSONObject.optInt("type", -1);
            // 1 = string, 2 = number, 3 = boolean, 0 = unsupported type
            int i4;
            if (optInt == 0) {
                i4 = 1;
            } else if (optInt == 1) {
                i4 = 2;
            } else if (optInt == 2) {
                i4 = 3;
            } else {
                i4 = 0;
            }
            // An entry is used only when both keys are non-empty and the type is supported.
            if (!TextUtils.isEmpty(optString) && !TextUtils.isEmpty(optString2) && i4 != 0) {
                // One path segment reads a key from the default preferences. Two segments read
                // file/key, so "ui/theme" reads key theme from the private file ui. Three or more
                // segments read nothing.
                List stringList = Splitter.on('/').splitToList(optString2);
                Object obj2 = null;
                if (stringList.size() <= 2 && !stringList.isEmpty()) {
                    if (stringList.size() == 1) {
                        obj2 = PreferenceManager.getDefaultSharedPreferences(context).getAll().get((String) stringList.get(0));
                    } else {
                        obj2 = context.getSharedPreferences((String) stringList.get(0), Context.MODE_PRIVATE).getAll().get((String) stringList.get(1));
                    }
                }
                // A value is copied only when its stored class matches the requested type;
                // otherwise the entry is silently dropped. The number type accepts Integer, Long
                // or Float, and a Double or a numeric string is not converted.
                if (obj2 != null) {
                    switch (i4 - 1) {
                        case 0:
                            if (obj2 instanceof String) {
                                bundle.putString(optString, (String) obj2);
                                break;
                            }
                            break;
                        case 1:
                            if (obj2 instanceof Integer) {
                                bundle.putInt(optString, ((Integer) obj2).intValue());
                                break;
                            } else if (obj2 instanceof Long) {
                                bundle.putLong(optString, ((Long) obj2).longValue());
                                break;
                            } else if (obj2 instanceof Float) {
                                bundle.putFloat(optString, ((Float) obj2).floatValue());
                                break;
                            }
                            break;
                        case 2:
                            if (obj2 instanceof Boolean) {
                                bundle.putBoolean(optString, ((Boolean) obj2).booleanValue());
                                break;
                            }
                            break;
                    }
                }
            }
        }
        return bundle;
    }
}
