/*
 * Static helpers with no shared state, gathered in an abstract class that also declares empty
 * callback hooks (data, window, settings, errors, read/write counts and similar) for subclasses to
 * override. The storage helpers form one chain: getDownloadStoragePath picks a candidate through
 * getSecondaryStoragePath2 or getInternalStoragePath, and each of those checks directories with
 * isWritableStorage and, through reflection, getStorageState2. The Boolean fields starting with
 * cached are per-process memos that stay null until set; hasCnGoogleFeature and hasGoogleServices
 * fill theirs on first call. The rest are standalone helpers for coroutine Flow buffering and
 * context, lazy-value creation, character tests, stack traces and closing resources.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;

import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.util.Log;

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class AppUtils3 {
    /**
     * Each constant is built once from a string and an int and shared process-wide, so code can
     * compare against the same instance.
     */
    public static final OutputPrefix RESOLUTION_DELAYED  = new OutputPrefix("io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED",4);
    public static final OutputPrefix ALREADY_COMPLETING= new OutputPrefix("COMPLETING_ALREADY",8);
    public static final OutputPrefix WAITING_CHILDREN_COMPLETING= new OutputPrefix("COMPLETING_WAITING_CHILDREN",8);
    public static final OutputPrefix RETRY_COMPLETING= new OutputPrefix("COMPLETING_RETRY",8);
    public static final OutputPrefix TOO_LATE_TO_CANCEL= new OutputPrefix("TOO_LATE_TO_CANCEL",8);
    public static final OutputPrefix SEALED= new OutputPrefix("SEALED",8);
    /**
     * Two shared BoolHolder instances, one holding false and one holding true.
     */
    public static final BoolHolder DISABLED_POLICY = new BoolHolder(false);
    public static final BoolHolder ENABLED_POLICY = new BoolHolder(true);


    /**
     * When bit 0x8 of type is set, one byte of the frame is deducted before the padding is
     * compared. Example: frameLength 10, type 0x8, padLength 4 gives 9 - 4 = 5. With padLength 12
     * the check fails, so an error is reported and 0 is returned.
     */
    public static int unpaddedLength(int frameLength, int type, int padLength) {
        if ((type & 0x8) != 0)
            frameLength--;
        if (padLength <= frameLength)
            return frameLength - padLength;
        ErrorReporter.reportError("PROTOCOL_ERROR padding "
                + padLength + " > remaining length " + frameLength);
        return 0;
    }

    public static Boolean cachedFlagI = null;

    /**
     * Only IllegalAccessException is swallowed, and the field keeps its old value. An
     * IllegalArgumentException from a value of the wrong type still propagates.
     */
    public static final void setFieldQuietly(Field field, Object obj, Object newValue) {
        try {
            field.set(obj, newValue);
        } catch (IllegalAccessException unused) {
        }
    }

    public static Boolean cachedGoogleServices = null;


    public static Boolean cachedFlagM = null;

    /**
     * Empty hook; it does nothing unless a subclass overrides it, as with the other instance
     * callbacks in this class.
     */
    public void onData(ResponseType type) {
    }

    /**
     * A ValueWrapper is replaced by its value field; any other object, including null, is returned
     * unchanged.
     */
    public static final Object unwrapValue(Object obj) {
        ValueWrapper wrapper = null;
        if (obj instanceof ValueWrapper) {
            wrapper = (ValueWrapper) obj;
        }
        if (wrapper != null) {
            obj = wrapper.value;
        }
        return obj;
    }

    public static Boolean cachedFlagN = null;

    /**
     * Only the first call queries the PackageManager. Later calls return the stored answer
     * whatever Context they pass. The memo is not synchronized, so concurrent first calls may each
     * run the query.
     */
    public static boolean hasCnGoogleFeature(Context context) {
        Boolean cached = AppUtils3.cachedCnGoogleFeature;
        if (cached == null) {
            cached = context.getPackageManager().hasSystemFeature("cn.google");
            AppUtils3.cachedCnGoogleFeature = cached;
        }
        return cached.booleanValue();
    }


    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static Flow buffer(Flow flow, int capacity) {
        boolean flag;
        // Valid inputs are any non-negative size, -2 (BUFFERED) or -1 (CONFLATED). Anything else,
        // such as -3, falls through to the error report.
        if (capacity >= 0 || capacity == -2 || capacity == -1) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {

            // CONFLATED (-1) becomes a zero-capacity buffer that drops the oldest value
            if (capacity == -1) {
                capacity = 0 ;
                flag = true;
            } else {
                flag = false;
            }

            // Example: capacity -1 calls FlowKt.buffer(flow, 0, DROP_OLDEST); capacity 64 or -2 is
            // passed unchanged with SUSPEND.
            return FlowKt.buffer(flow, capacity, flag ? BufferOverflow.DROP_OLDEST : BufferOverflow.SUSPEND);
        } else {
            ErrorReporter.report(StringFormatter2.formatValue(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
            // The caller gets null after the error is reported, so callers must not pass an
            // invalid size.
            return null;
        }
    }

    /**
     * The accepted range 2..36 inclusive matches Character.MIN_RADIX and MAX_RADIX. Example: radix
     * 1 or 37 throws with the range appended to the message.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || 36 < radix) {
            throw new IllegalArgumentException(StringFormatter2.formatRadix(radix, "radix ", " was not in valid range ").append(new IntRange(2, 36)).toString());
        }
    }

    /**
     * With no pending throwable the resource is closed directly, and any failure from close() is
     * rethrown unchecked through sneakyThrow. With a pending throwable, close failures are
     * attached to it as suppressed and it is not rethrown here. A null resource does nothing.
     */
    public static final void closeFinally(AutoCloseable autoCloseable, Throwable throwable) {
        try {
            if (autoCloseable != null) {
                if (throwable == null) {
                    if (autoCloseable instanceof AutoCloseable) {
                        autoCloseable.close();
                        return;
                    } else if (autoCloseable instanceof ExecutorService) {
                        ExecutorService es = (ExecutorService) autoCloseable;
                        // The shared common pool is never shut down by this helper.
                        if (es != ForkJoinPool.commonPool()) {
                            boolean terminated = es.isTerminated();
                            if (!terminated) {
                                boolean interrupted = false;
                                es.shutdown();
                                // The loop waits in one-day slices until termination. The first
                                // interrupt escalates to shutdownNow, and later interrupts just
                                // keep waiting.
                                while (!terminated) {
                                    try {
                                        terminated = es.awaitTermination(1, TimeUnit.DAYS);
                                    } catch (InterruptedException e) {
                                        if (!interrupted) {
                                            es.shutdownNow();
                                            interrupted = true;
                                        }
                                    }
                                }
                                if (interrupted) {
                                    // The interrupt was swallowed inside the loop, so the thread's
                                    // interrupt status is restored here for callers.
                                    Thread.currentThread().interrupt();
                                }
                            }
                            return;
                        }
                        return;
                    } else if (autoCloseable instanceof TypedArray) {
                        ((TypedArray) autoCloseable).recycle();
                        return;
                    } else {
                        ErrorReporter.throwIllegalArgument();
                        return;
                    }
                } else {
                    try {
                        StringFormatter2.closeSafely(autoCloseable);
                    } catch (Throwable th) {
                        throwable.addSuppressed(th);
                    }
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, checked or not, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public void onIdle() {
    }

    public static com.bumptech.glide.Registry createRegistry(com.bumptech.glide.Glide glide, List modules, AppUtils5 appUtils5) {
        // Glide builds and keeps its registry itself; this hands back that one.
        return glide.getRegistry();
    }

    public void onEnd() {

    }

    public void onWindow(int windowSize,
                                long maxFrameSize,
                                long maxHeaderListSize) {
    }

    /**
     * Character.digit with radix 10 accepts any Unicode decimal digit, not only ASCII. Example:
     * '7' gives 7, an Arabic-Indic three gives 3, and 'a' throws.
     */
    public static int decimalDigitValue(char c) {
        int radix = 10;
        int digit = Character.digit(((int) c), radix);
        if (digit >= 0) {
            return digit;
        } else {
            throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
        }
    }

    public static Boolean cachedFlagL = null;

    public static Boolean cachedCnGoogleFeature = null;

    public static boolean hasGoogleServices(Context context) {
        Boolean cached = AppUtils3.cachedGoogleServices;
        if (cached == null) {
            PackageManager pm = context.getPackageManager();
            // Both system features must be present for a true result. The combined answer is
            // memoized like hasCnGoogleFeature.
            cached = Boolean.valueOf(pm.hasSystemFeature("com.google.android.feature.services_updater") && pm
                    .hasSystemFeature("cn.google.services"));
            AppUtils3.cachedGoogleServices = cached;
        }
        return cached.booleanValue();
    }

    public void onStateChanged(int state)  {
    }

    /**
     * Without ignoreCase only exact equality counts. The extra lower-case comparison after
     * upper-casing catches letters whose upper-case forms differ but whose lower-case forms agree.
     * Example: 'a' and 'A' with ignoreCase match through 'A' == 'A'.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char aU = Character.toUpperCase(first);
        char bU = Character.toUpperCase(second);
        return aU == bU || Character.toLowerCase(aU) == Character.toLowerCase(bU);
    }

    public static final Flow withContextFlow(Flow flow, CoroutineContext context) {
        // A context carrying a Job is rejected: the error is reported and null is returned.
        Object job = context.get(Job.Key);
        if (job == null) {
            // The empty context adds nothing, so the original flow is returned without wrapping it
            // in flowOn.
            return context.equals(EmptyCoroutineContext.INSTANCE) ? flow : FlowKt.flowOn(flow, context);
        } else {
          ErrorReporter.checkNoJobInContext(context, "Flow context cannot contain job in it. Had ");
            return null;
        }
    }

    public static String getDownloadStoragePath(Context context) {
        // Location 1 prefers the secondary volume and falls back to internal storage. Location 0
        // uses internal storage only. Location 2 uses the stored downloads_location string. Any
        // other value leaves text null.
        int downloadStorage = TokenStorage.getStorageLocation(context);
        String text = null;
        if (downloadStorage == 1) {

            text = getSecondaryStoragePath2(context);
            if (text == null) {
                text = getInternalStoragePath(context);
            }
        } else if (downloadStorage == 0) {
            text = getInternalStoragePath(context);
        } else if (downloadStorage == 2) {
            text = TokenStorage.getString2(context, "downloads_location", null);
        }

        String result_text = null;
        // isWritableStorage also creates the app media folder under the candidate as a side
        // effect. If the candidate fails, the primary external directory is used when it is
        // mounted and writable, and otherwise the result is null.
        if (text != null && isWritableStorage(text)) {
            result_text = text;
        } else if ("mounted".equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite()) {
            result_text = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        Logger4.info("get download storage path = %s, location = %d", result_text,
                Integer.valueOf(downloadStorage));
        return result_text;
    }



    public static String getSecondaryStoragePath2(Context context) {
        String path = null;
        String volumePath = null;
        if ("mounted".equals(Environment.getExternalStorageState()) &&
                Environment.getExternalStorageDirectory().canWrite()) {
            // The environment value is read only while primary external storage is mounted and
            // writable.
            path = System.getenv("SECONDARY_STORAGE");
            if (path == null) {
                path = null;
            }
            Logger4.debug("===getExternalSDCardDir==00 path = %s", path);

        }

        // The reflective fallback runs when the environment gave nothing or gave a path that
        // failed isWritableStorage. If it finds no mounted volume, path keeps the environment
        // value.
        if ((path == null || !isWritableStorage(path))) {
            try {
                StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                Class<?> storageManagerClazz = Class.forName("android.os.storage.StorageManager");
                Method getVolumePathsMethod = storageManagerClazz.getMethod("getVolumePaths");
                String[] paths = (String[]) getVolumePathsMethod.invoke(mStorageManager);
                // Index 1 is taken as the secondary volume, so a device that lists only one volume
                // yields none.
                if (paths.length > 1) {
                    volumePath = paths[1];
                } else {
                    Logger4.warn("no external sd card.");
                }
            } catch (Exception e) {
                Logger4.error("getSecondaryStoragePath() failed:%s", e);
            }

            // A volume is accepted only when its reported state is exactly mounted; a null state
            // from a failed lookup rejects it.
            if (volumePath != null && "mounted".equals(getStorageState2(context, volumePath))) {
                path = volumePath;
            }
            Logger4.debug("===getExternalSDCardDir==11 path = %s", path);
        }
        Logger4.debug("===getExternalSDCardDir==22 path = %s", path);
        return path;
    }

    public static String getInternalStoragePath(Context context) {
        String primaryPath = null;
        String path = null;
        if ("mounted".equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite()) {
            String dir = System.getenv("EXTERNAL_STORAGE");
            if (dir != null) {
                path = dir;
            } else {
                path = null;
            }
            Logger4.debug(StringFormatter2.join("==getInternalSDCardDir==00 dir = ", dir));
        }

        if (path == null || !isWritableStorage(path)) {
            try {
                StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                Class<?> storageManagerClazz;
                storageManagerClazz = Class.forName("android.os.storage.StorageManager");
                Method getVolumePathsMethod = storageManagerClazz.getMethod("getVolumePaths");
                String[] paths = (String[]) getVolumePathsMethod.invoke(mStorageManager);
                // Index 0 is taken as the primary volume. An empty array throws inside the try and
                // is logged like any other reflection failure.
                primaryPath = paths[0];
            } catch (Exception e) {
                Logger4.error("getPrimaryStoragePath() failed: %s", e);
            }
            if (primaryPath != null && "mounted".equals(getStorageState2(context, primaryPath))) {
                path = primaryPath;
            }

            Logger4.debug("==getInternalSDCardDir==11 path = %s", path);
        }

        Logger4.debug("===getInternalSDCardDir==22 path = %s", path);
        return path;
    }


    public static File liveRecordingDir(Context context, String url, boolean isLiveOrRead, boolean isMixOrStereo) {
        // The layout is externalFilesDir/live_recording/<url>/<live|gr>/<mixed|st>. Example: url
        // abc, isLiveOrRead true and isMixOrStereo false gives .../live_recording/abc/live/st.
        File dir = new File(context.getExternalFilesDir((String) null), StringFormatter2.join("live_recording/", url));
        String leaf = isLiveOrRead ? "live" : "gr";
        dir = new File(dir, leaf);
        if (isMixOrStereo) {
            dir = new File(dir, "mixed");
        } else {
            dir = new File(dir, "st");
        }
        // An existing directory is returned at once. Otherwise mkdirs is attempted and its result
        // is not checked before the path is returned.
        if (dir.exists() && !dir.isFile()) {
            return dir;
        }
        dir.mkdirs();
        return dir;
    }

    public void onTimeout(long timeout) {
    }

    public static LazyValue createLazyValue(Function0 zr) {
        return new LazyValue(zr);
    }

    public static String stackTraceToString(Throwable th) {
        String back_text = "";
        // Null yields an empty string rather than an exception.
        if (th == null) {
            return back_text;
        } else {
            // Unknown-host failures are not reported with a stack trace
            for (Throwable tc = th; tc != null; tc = tc.getCause()) {
                if (tc instanceof UnknownHostException) {
                    return back_text;
                }
            }

            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);

            // The writer is flushed before reading so the whole trace is in the StringWriter's
            // buffer.
            th.printStackTrace(printWriter);
            printWriter.flush();
            back_text = writer.toString();

            return back_text;
        }
    }

    public static String getStorageState2(Context context, String path) {
        String res = null;
        try {
            StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            // getVolumeState(String) is looked up by reflection on StorageManager. Any failure is
            // logged and yields null, which callers treat as not mounted.
            Method method_info = StorageManager.class.getMethod("getVolumeState", String.class);
            res = (String) method_info.invoke(manager, path);
        } catch (Exception ex) {
            Log.e("===StorageUtil===", "getStorageState() failed:%s", ex);
        }
        return res;
    }

    public static boolean isWhitespaceChar(char c) {
        // The union covers both sets. isSpaceChar adds no-break spaces such as U+00A0, which
        // isWhitespace excludes.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Empty hook for a received status; subclasses override it when they need it.
     */
    public void onHeader(Status2 status) {
    }

    public void onSettings(int initialWindow, long maxConcurrentStreams) {
    }

    public void onBytes(long maxC) {
    }

    public void onError(int errorCode) {
    }

    public void onStart() {
    }

    public void onRead(long byteCount) {
    }

    public void onWrite(long byteCount) {
    }

    /**
     * Only existence is tested, not write permission. The helper looks for or creates
     * <folder>/Android/data/com.example.podcast/media_files, so a true result leaves that
     * directory on disk.
     */
    public static boolean isWritableStorage(String folder_path) {
        boolean back_ret = false;
        if (folder_path != null) {
            File testFile = new File(StringFormatter2.joinPath(new StringBuilder(folder_path), File.separator,
                    "Android/data/" + "com.example.podcast" + "/media_files"));
            boolean exists = testFile.exists();
            if (exists) {
                Logger4.debug("0 test file = " + testFile.getAbsolutePath());
                back_ret = true;
            } else {
                Logger4.debug("1 test file = " + testFile.getAbsolutePath());
                exists = testFile.mkdirs();
                Logger4.debug(StringFormatter2.formatBoolean("2 test file, ret = ", exists));
                // mkdirs can report false when the directory already exists by then. Re-checking
                // isDirectory on a fresh File still counts that case as usable.
                if (!exists) {
                    testFile = new File(testFile.getAbsolutePath());
                    exists = testFile.isDirectory();
                    Logger4.debug(StringFormatter2.formatBoolean("3 test file, ret = ", exists));
                    back_ret = exists;
                } else {
                    back_ret = exists;
                }
            }
        } else {
            back_ret = false;
        }
        // A null folder path skips the file checks and is logged as false.
        Logger4.debug("4 test file, ret = %b", back_ret);
        return back_ret;
    }

    /**
     * Only ordinals 0 to 2 are handled. Adding a LazyThreadSafetyMode constant without a branch makes this
     * throw.
     */
    public static Lazy createStrategy(LazyThreadSafetyMode mode, Function0 initializer) {
        // Kotlin orders the modes SYNCHRONIZED, PUBLICATION, NONE, so ordinals 0, 1 and 2 map to
        // LazyValue, Kotlin's own publication-safe lazy and LazyValue2 in that order.
        int modeOrdinal = mode.ordinal ();
        if (modeOrdinal == 0) {
            return new LazyValue( initializer);
        } else if (modeOrdinal == 1) {
            return LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
        }
        else if (modeOrdinal == 2) {
            // LazyValue2 is built without constructor arguments, so its initializer and its
            // starting value, Kotlin's UNINITIALIZED_VALUE marker, are set directly on its fields.
            LazyValue2 lazy = new LazyValue2();
            lazy.initializer = initializer;
            lazy._value = UNINITIALIZED_VALUE.INSTANCE;
            return lazy;
        }
        throw new ServiceException(8, false);

    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails. The declared RuntimeException
        // return type lets callers write throw sneakyThrow(e) to satisfy the compiler.
        throw (T) thrown;
    }

}
