/*
 * Implements many unrelated single-method interfaces in one class and picks behavior by the kind
 * number fixed at construction: encoder configuration, Glide request options, executor factories,
 * JCA engine lookup, byte conversion and Task continuation. The static instances are kinds 1 to 5,
 * and the two extra constructors fix kinds 24 and 18 while ignoring their arguments. Every method
 * that switches on kind sends unnamed values to its default branch. Static helpers load images
 * through Glide; the core ones return early on missing input, then set placeholder, error and crop
 * options before into().
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.messaging.threads.ExecutorFactory;
import com.google.firebase.messaging.threads.ThreadPriority;
import com.elrinix.app.podcast.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.ByteBuffer;
import java.security.Provider;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

import okhttp3.CipherSuite;
import okio.Buffer;

public final class ImageLoader2 implements Configurator, Continuation, StatusExceptionConverter, Glide.RequestOptionsFactory, ByteArrayCopier, ProviderFactory4, Transformer, PriorityProvider, ExecutorFactory, Serializer {
    public static final ImageLoader2 kindOne;
    public static final ImageLoader2 kindTwo;
    public static final ImageLoader2 kindThree;
    public static final ImageLoader2 kindFour;
    public static final ImageLoader2 kindFive;
    /**
     * Read by every switching method; a value a switch does not name takes that switch's default
     * branch.
     */
    public final int kind;

    static {
        kindOne = new ImageLoader2(1);
        kindTwo = new ImageLoader2(2);
        kindThree = new ImageLoader2(3);
        kindFour = new ImageLoader2(4);
        kindFive = new ImageLoader2(5);
    }

    public ImageLoader2(int i) {
        this.kind = i;
    }

    /**
     * Clamps the size into 4096..1048576 before wrapping a new okio Buffer; e.g. 100 becomes 4096,
     * 2,000,000 becomes 1048576, 65536 is kept.
     */
    public static CountingOutput createByteArrayPool(int of) {
        int min = Math.min(1048576, Math.max(4096, of));
        return new CountingOutput(new Buffer(), min);
    }

    @Override
    public final Exception getException(Status status) {
        // Lets callers get an Exception built by ApiExceptionUtil instead of handling a raw
        // Status.
        return ApiExceptionUtil.fromStatus(status);
    }

    /**
     * Kind 25 and every unnamed kind return 5; only kind 26 probes the class path.
     */
    public final int getBackoffCount(Object obj) {
        switch (this.kind) {
            case 25:
                return 5;
            case 26:
                // 8 when the Android Application class can be loaded, 3 otherwise
                try {
                    // Passing false for initialize loads the class without running its static
                    // initializer, and any exception, not just ClassNotFoundException, yields 3.
                    Class.forName("android.app.Application", false, ImageLoader2.class.getClassLoader());
                    return 8;
                } catch (Exception e) {
                    return 3;
                }
            default:
                return 5;
        }
    }

    @Override
    public final void configure(EncoderConfig config) {
        // Registers exactly what AutoBatchedLogRequestEncoder.CONFIG registers, with nothing added
        // here.
        AutoBatchedLogRequestEncoder.CONFIG.configure(config);
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 18 builds an InstallationIdResult from a two-element array; every other kind
        // returns the input unchanged, matching the IdentityFunction name toString gives kind 19.
        switch (this.kind) {
            case 18:
                Object[] objArr = (Object[]) obj;
                InstallationIdResult installationIdResult = null;
                // Expects exactly an id and a token result, in that order. Any other length
                // throws IllegalArgumentException. Wrong element types fail the casts.
                if (objArr.length == 2) {
                    Object obj2 = objArr[0];
                    Object obj3 = objArr[1];
                    installationIdResult = InstallationIdResult.create((String) obj2, (InstallationTokenResult) obj3);
                } else {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + objArr.length);
                }
                return installationIdResult;
            default:
                return obj;
        }
    }

    @Override
    public final ScheduledExecutorService newScheduledThreadPool(int i, ThreadPriority threadPriority) {
        // The unconfigurable wrapper hides the executor's setters, so callers cannot resize or
        // retune the pool.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(i));
    }

    @Override
    public final ExecutorService newThreadPool(int i, ThreadPriority threadPriority) {
        // Uses the JDK default thread factory, so it gets the same fixed-size, idle-expiring pool
        // as the overload below.
        return newThreadPool(i, Executors.defaultThreadFactory(), threadPriority);
    }

    @Override
    public final ExecutorService newThreadPool(int i, ThreadFactory threadFactory, ThreadPriority threadPriority) {
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        TimeUnit unit = TimeUnit.SECONDS;
        // Core and maximum are both i, so the pool never exceeds i threads and extra tasks wait in
        // the unbounded queue; i of 0 or less makes this constructor throw
        // IllegalArgumentException.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(i, i, 60L, unit, queue, threadFactory);
        // Lets core threads exit after 60 idle seconds, so an idle pool holds no threads; without
        // it the i core threads would stay alive.
        executor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
    }

    @Override
    public final void executeOneOff(String str, String str2, ThreadPriority threadPriority, Runnable runnable) {
        // Starts a fresh, unpooled thread per call, named with the second string.
        new Thread(runnable, str2).start();
    }

    @Override
    public final Future submitOneOff(String str, String str2, ThreadPriority threadPriority, Runnable runnable) {
        // A null result means the Future's get() returns null on success and throws
        // ExecutionException wrapping the runnable's exception on failure.
        FutureTask futureTask = new FutureTask(runnable, null);
        new Thread(futureTask, str2).start();
        return futureTask;
    }

    public final long nowNanos() {
        // Derived from wall-clock milliseconds, so values move in steps of 1,000,000 ns (1500 ms
        // gives 1,500,000,000) and follow changes to the system clock, unlike System.nanoTime.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    @Override
    public final Object createEngine(String str, Provider provider) {
        try {
            switch (this.kind) {
                case 15:
                    // Kind 15 asks for a KeyAgreement, every other kind a Mac; a null provider
                    // lets JCA search its installed providers, otherwise only the given one is
                    // asked.
                    return provider == null ? KeyAgreement.getInstance(str) : KeyAgreement.getInstance(str, provider);
                default:
                    return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
            }
        } catch (Throwable th) {
            // Checked exceptions such as NoSuchAlgorithmException escape unwrapped through
            // rethrowUnchecked although the method declares none.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Object deserialize(byte[] bArr) {
        // Kind 21 passes bytes through untouched; every other kind parses a three-digit ASCII
        // status code.
        switch (this.kind) {
            case 21:
                return bArr;
            default:
                if (bArr.length >= 3) {
                    // Each byte minus 48, the code of '0', gives a digit: bytes "404" give 4*100 +
                    // 0*10 + 4 = 404; bytes after the third are ignored.
                    return Integer.valueOf((bArr[2] - 48) + ((bArr[1] - 48) * 10) + ((bArr[0] - 48) * 100));
                }
                // Inputs shorter than three bytes fail, with the bytes shown in the message
                // decoded as US-ASCII.
                throw new NumberFormatException("Malformed status code ".concat(new String(bArr, StandardCharsets.US_ASCII)));
        }
    }

    @Override
    public final ScheduledExecutorService newScheduledThreadPool(int i, ThreadFactory threadFactory, ThreadPriority threadPriority) {
        // Like the two-argument overload, but threads come from the supplied factory.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(i, threadFactory));
    }

    @Override
    public final ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, ThreadPriority threadPriority) {
        // One-thread pool built through the shared newThreadPool path, so its thread also expires
        // after 60 idle seconds.
        return newThreadPool(1, threadFactory, threadPriority);
    }

    @Override
    public final byte[] copyFrom(byte[] src, int offset, int newSize) {
        // Copies newSize bytes from offset into a fresh array; offset + newSize beyond src.length
        // throws IndexOutOfBoundsException, and a negative newSize throws
        // NegativeArraySizeException.
        byte[] bArr = new byte[newSize];
        System.arraycopy(src, offset, bArr, 0, newSize);
        return bArr;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 19:
                return "IdentityFunction";
            default:
                // Other kinds use Object's class-name-and-hash form.
                return super.toString();
        }
    }

    @Override
    public final ExecutorService newThreadPool(ThreadFactory threadFactory, ThreadPriority threadPriority) {
        // Cached pool: threads are created on demand, reused while alive, and have no upper limit.
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(threadFactory));
    }

    @Override
    public final RequestOptions build() {
        // A new empty RequestOptions per call, so no two callers share one mutable instance.
        return new RequestOptions();
    }

    @Override
    public final int writeBuffer(ReadableChunk s2Var, int i, Object obj, int i2) {
        // Kind 10 reads and returns one unsigned byte; every other kind fills the ByteBuffer and
        // returns 0.
        switch (this.kind) {
            case 10:
                return s2Var.readUnsignedByte();
            default:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                int limit = byteBuffer.limit();
                // Narrowing the limit to position + i means at most i bytes can be written; e.g.
                // position 10, i 4, limit 100 gives limit 14 during the read, then 100 again.
                byteBuffer.limit(byteBuffer.position() + i);
                s2Var.readBytes(byteBuffer);
                byteBuffer.limit(limit);
                return 0;
        }
    }

    @Override
    public final byte[] serialize(Object obj) {
        // Only kind 21 serializes, as the byte-array identity that mirrors deserialize; every
        // other kind can parse status codes but throws UnsupportedOperationException when asked to
        // write one.
        switch (this.kind) {
            case 21:
                return (byte[]) obj;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object then(Task task) throws IOException {
        // A successful result is cast to Bundle; a failure becomes
        // IOException("SERVICE_NOT_AVAILABLE") with the task's exception as cause, logged first
        // when the Rpc tag is loggable at DEBUG (3).
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: " + task.getException());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public final ExecutorService newSingleThreadExecutor(ThreadPriority threadPriority) {
        // One-thread pool through the default-factory overload.
        return newThreadPool(1, threadPriority);
    }

    @Override
    public final ExecutorService newThreadPool(ThreadPriority threadPriority) {
        // Cached pool using the JDK default thread factory.
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }

    /**
     * Serializes lookups on this instance's lock; the static cipherSuite below does the same
     * lookup without one.
     */
    public synchronized CipherSuite getCachedCipherSuite(String str) {
        return CipherSuite.forJavaName(str);
    }

    public ImageLoader2(Object requestTracker, FragmentManager fragmentManager) {
        // Both arguments are ignored; the instance is kind 24.
        this(24);
    }

    public ImageLoader2(Object consumer) {
        // The argument is ignored; kind 18 makes apply build InstallationIdResult values.
        this(18);
    }

    public static CipherSuite cipherSuite(String str) {
        return CipherSuite.forJavaName(str);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Null input is a silent no-op, so callers need no checks.
        if (context == null || url == null || imageView == null) {
            return;
        }
        RequestManager with = Glide.with(context);
        // setDefaultRequestOptions replaces the manager's defaults with
        // AppGlobals2.defaultOptions, whereas the helpers using applyDefaultRequestOptions merge
        // into them; the manager from Glide.with can serve other loads in the same context, so the
        // change carries over to them.
        with.setDefaultRequestOptions(AppGlobals2.defaultOptions);
        RequestBuilder<Drawable> g = with.load(url);
        g.placeholder(R.mipmap.placeholder);
        // The same drawable serves both while loading and on failure.
        g.error(R.mipmap.placeholder);
        g.centerCrop().into(imageView);
    }

    public static void loadImageResized(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        if (context == null || url == null || imageView == null) {
            return;
        }
        // Glide builds the shared options on first use and then reuses them.
        RequestOptions shared = RequestOptions.centerCropTransform();
        RequestManager with = Glide.with(context);
        with.setDefaultRequestOptions(shared);
        RequestBuilder<Drawable> g = with.load(url);
        // A value of 0 or less means no placeholder; the same rule applies to the error drawable
        // below.
        if (placeholderRes > 0) {
            g.placeholder(placeholderRes);
        }
        if (errorRes > 0) {
            g.error(errorRes);
        }
        g.centerCrop().into(imageView);
    }

    /**
     * Loads the url at the given size in pixels; a size of 0 keeps the view's own size.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes, int width, int height) {
        if (context == null || url == null || imageView == null) {
            return;
        }
        RequestBuilder<Drawable> g = Glide.with(context).load(url);
        if (placeholderRes > 0) {
            g.placeholder(placeholderRes);
        }
        if (errorRes > 0) {
            g.error(errorRes);
        }
        // An override needs both sides positive; one positive side alone is ignored and the view's
        // size is used.
        if (width > 0 && height > 0) {
            g.override(width, height);
        }
        g.centerCrop().into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        if (context == null || url == null || imageView == null) {
            return;
        }
        RequestManager with = Glide.with(context);
        with.applyDefaultRequestOptions(AppGlobals2.defaultOptions);
        RequestBuilder<Drawable> g = with.load(url);
        if (placeholderRes > 0) {
            g.placeholder(placeholderRes);
        } else {
            g.placeholder(R.mipmap.my_pdc_logo_circle);
        }
        if (errorRes > 0) {
            g.error(errorRes);
        } else {
            g.error(R.mipmap.my_pdc_logo_circle);
        }
        // circleCrop suits the circular fallback logo.
        g.circleCrop().into(imageView);
    }

    public static void loadImageWithDefaults(Context context, String str, ImageView imageView, int i) {
        int i2 = R.mipmap.placeholder;
        // Bit value 8 of i clears the placeholder so the logo fallback applies: i = 8 gives the
        // logo, i = 0 keeps R.mipmap.placeholder. The error is passed as 0, so failures always
        // show the logo.
        if ((i & 8) != 0) {
            i2 = 0;
        }
        loadImageWithPlaceholder(context, str, imageView, i2, 0);
    }

    public static void loadCircleImage(Context context, int resource, ImageView imageView, int placeholderRes, int errorRes, int cornerRadius) {
        // The source is a resource id, so ids of 0 or less count as absent.
        if (context == null || resource <= 0 || imageView == null) {
            return;
        }
        // A cornerRadius of 0 takes the global_img_corner dimension in pixels; any other value,
        // even negative, is used unchanged.
        int cornerSize = cornerRadius != 0 ? cornerRadius : context.getResources().getDimensionPixelSize(R.dimen.global_img_corner);
        RequestManager with = Glide.with(context);
        with.applyDefaultRequestOptions(AppGlobals2.defaultOptions);
        RequestBuilder<Drawable> g = with.load(resource);
        if (placeholderRes > 0) {
            g.placeholder(placeholderRes);
        }
        if (errorRes > 0) {
            g.error(errorRes);
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
        g.transform(new CenterCrop(), new RoundedCorners(cornerSize)).into(imageView);
    }

    public static void loadImageSimple(Context context, String url, ImageView imageView) {
        // 32 has neither bit value 8 nor 16 set, so both placeholder drawables are kept and
        // loadRoundedImage gets the fixed radius of 5.
        loadRoundedImageDefaulted(context, url, imageView, R.mipmap.placeholder, R.mipmap.placeholder, 32);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes, int cornerDp) {
        if (context == null || url == null || imageView == null) {
            return;
        }
        // cornerDp passes through AppUtils2.dpToPx, whereas loadCircleImage uses its radius
        // directly as pixels.
        int dpToPx = AppUtils2.dpToPx(context, cornerDp);
        RequestManager with = Glide.with(context);
        with.applyDefaultRequestOptions(AppGlobals2.defaultOptions);
        RequestBuilder<Drawable> g = with.load(url);
        if (placeholderRes > 0) {
            g.placeholder(placeholderRes);
        }
        if (errorRes > 0) {
            g.error(errorRes);
        }
        g.transform(new CenterCrop(), new RoundedCorners(dpToPx)).into(imageView);
    }

    public static void loadRoundedImageDefaulted(Context context, String str, ImageView imageView, int i, int i2, int i3) {
        // Bit value 8 of i3 drops the placeholder and 16 drops the error drawable, e.g. i3 = 24
        // clears both; the radius passed on is always 5 whatever i3 holds.
        if ((i3 & 8) != 0) {
            i = 0;
        }
        if ((i3 & 16) != 0) {
            i2 = 0;
        }
        loadRoundedImage(context, str, imageView, i, i2, 5);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable, checked or not, is thrown as-is; the
        // RuntimeException return type lets call sites be written as throw statements that end
        // control flow.
        throw (T) thrown;
    }
}
