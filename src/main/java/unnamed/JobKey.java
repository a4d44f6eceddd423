/*
 * Groups many small single-purpose implementations behind one class whose int mode, set at
 * construction, chooses the behaviour where methods differ. create and release manage either a
 * single-thread scheduled timer pool (mode 21) or a cached thread pool, createEngine obtains a
 * Cipher (15), a KeyPairGenerator (16) or a Signature, and toString names modes 19 and 25. The
 * other methods ignore mode: gzip compression, percent-escaping of strings to and from bytes, SSL
 * socket adapter lookup, pass-through or no-op callbacks, hex and UTF-8 byte strings, and okio
 * paths. Static helpers load the user's following menu and following posts, reading a cached JSON
 * string first and, for posts, falling back to a paged network call. release casts by mode, so a
 * value from create should go back to an instance of the same mode.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.elrinix.app.podcast.model.FanClubPostsPageRes;
import com.elrinix.app.podcast.model.FollowingMenuListResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Signature;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okio.ByteString;
import okio.Path;
import retrofit2.Response;

public final class JobKey implements Configurator, Compressor, Serializer, InsetsProcessor, SocketSupport, Downsampler.DecodeCallbacks, Lifecycle, SocketAdapterProvider, PriorityProvider, ProviderFactory4, ConsumerCallback, Predicate2, ObjectPool, HeartBeatConsumer {
    /**
     * Sixteen-entry lookup table indexed by a 4-bit nibble in serialize; the & 15 mask there keeps
     * every index within 0 to 15.
     */
    public static final byte[] HEX_DIGITS;
    public static volatile JobKey instance;
    /**
     * Shared instances for modes 1, 2, 3 and 5, created in the static block; every mode-dependent
     * method treats these as its default case.
     */
    public static final JobKey MODE_FIVE;
    public static final JobKey MODE_ONE;
    public static final JobKey MODE_THREE;
    public static final JobKey MODE_TWO;
    /**
     * Chooses the branch in create, release, createEngine and toString; any value not tested there
     * takes that method's default branch.
     */
    public final int mode;

    static {
        MODE_ONE = new JobKey(1);
        MODE_TWO = new JobKey(2);
        MODE_THREE = new JobKey(3);
        byte[] hexDigits = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
        HEX_DIGITS = hexDigits;
        MODE_FIVE = new JobKey(5);
    }

    public JobKey(int i) {
        this.mode = i;
    }

    // The argument is not used; this constructor always selects mode 9.
    public JobKey(DefaultConstructorMarker token) {
        this.mode = 9;
    }

    /**
     * Walks up from the socket's own runtime class to the first class whose simple name is
     * OpenSSLSocketImpl and builds the adapter for that class, not the subclass; if the chain runs
     * out at Object's null superclass, an AssertionError naming the original type is thrown.
     */
    @Override
    public SocketAdapter buildSocketAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class<?> cls = socket.getClass();
        Class cls2 = cls;
        while (!cls2.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls2 = cls2.getSuperclass();
            if (cls2 == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new AndroidSocketAdapter(cls2);
    }

    /**
     * Each output byte comes from two characters, with the first shifted into the high four bits,
     * so a 6-character string gives 3 bytes. Odd length is reported and null is returned, so
     * callers must handle null; whether each character is a valid digit is left to
     * AppUtils2.hexDigitValue.
     */
    public static ByteString decodeHex(String str) {
        if (str.length() % 2 == 0) {
            byte[] bytes = new byte[(str.length() / 2)];
            for (int i = 0; i < bytes.length; i++) {
                int i2 = i * 2;
                bytes[i] = (byte) ((AppUtils2.hexDigitValue(str.charAt(i2)) << 4) + AppUtils2.hexDigitValue(str.charAt(i2 + 1)));
            }
            return ByteString.of(bytes);
        }
        ErrorReporter.report("Unexpected hex string: ".concat(str));
        return null;
    }

    public static ByteString encodeUtf8(String str) {
        // getClass on a null argument throws NullPointerException, so a null fails here before
        // ByteString is called.
        str.getClass();
        return ByteString.encodeUtf8(str);
    }

    /**
     * Converts the file to its toString path and parses it with normalization off (false).
     */
    public static Path openFileSource(File file) {
        String str = Path.DIRECTORY_SEPARATOR;
        String file2 = file.toString();
        file2.getClass();
        return openStringSource(file2, false);
    }

    public static Path openStringSource(String str, boolean z) {
        str.getClass();
        return Path.Companion.get(str, z);
    }

    /**
     * No-op consumer; the value is discarded.
     */
    @Override
    public void accept(Object obj) {
    }

    /**
     * Returns the decoded resource unchanged and ignores the options.
     */
    @Override
    public Resource apply3(Resource decodedResource, Options decodeOptions) {
        return decodedResource;
    }

    /**
     * Delegates all encoder registration to the auto-batched log request encoder's configuration.
     */
    @Override
    public void configure(EncoderConfig encoderConfig) {
        AutoBatchedLogRequestEncoder.CONFIG.configure(encoderConfig);
    }

    /**
     * Mode 21 builds a single-thread scheduled timer pool; every other mode builds a cached pool.
     * Thread names come from the given patterns.
     */
    @Override
    public Object create() {
        int i = this.mode;
        if (i == 21) {
            final ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"));
            try {
                // Removal-on-cancel is switched on through reflection so that cancelled timer
                // tasks leave the queue at once; if the method is missing, the pool is used
                // without it.
                newScheduledThreadPool.getClass().getMethod("setRemoveOnCancelPolicy", new Class[]{Boolean.TYPE}).invoke(newScheduledThreadPool, new Object[]{Boolean.TRUE});
            } catch (NoSuchMethodException ignored) {
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e2) {
                // Checked failures of the reflective call, such as a failed invocation, go to
                // ErrorReporter.handleFailure and create returns null; runtime exceptions
                // propagate unchanged.
                ErrorReporter.handleFailure(e2);
                return null;
            }
            // Wrapped so callers cannot cast it back to the pool class and change its settings.
            return Executors.unconfigurableScheduledExecutorService(newScheduledThreadPool);
        } else {
            return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
        }
    }

    @Override
    public InputStream decompress(InputStream sourceStream) throws IOException {
        return new GZIPInputStream(sourceStream);
    }

    /**
     * Mode 15 gives a Cipher, 16 a KeyPairGenerator and any other mode a Signature; a null
     * provider uses the default provider lookup for the algorithm name.
     */
    @Override
    public Object createEngine(String str, Provider provider) {
        try {
            switch (this.mode) {
                case 15:
                    if (provider == null) {
                        return Cipher.getInstance(str);
                    }
                    return Cipher.getInstance(str, provider);
                case 16:
                    if (provider == null) {
                        return KeyPairGenerator.getInstance(str);
                    }
                    return KeyPairGenerator.getInstance(str, provider);
                default:
                    if (provider == null) {
                        return Signature.getInstance(str);
                    }
                    return Signature.getInstance(str, provider);
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, so checked exceptions such as
            // NoSuchAlgorithmException leave this method unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Nothing is done after decoding; the bitmap is left as it is.
     */
    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) {
    }

    @Override
    public void onObtainBounds() {
    }

    /**
     * Casts obj to a byte array and passes it to readBytes with offset i2 and length i, then
     * returns the offset just past that span; i2 = 8 and i = 4 return 12.
     */
    @Override
    public int writeBuffer(ReadableChunk byteSink, int i, Object obj, int i2) {
        byteSink.readBytes((byte[]) obj, i2, i);
        return i2 + i;
    }

    @Override
    public boolean isSupported(SSLSocket socket) {
        // Matches on the class-name prefix only, so any socket class under that package counts.
        return StringsKt.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    /**
     * Pairs with create: mode 21 expects the scheduled pool, and any other mode casts the value to
     * ExecutorService.
     */
    @Override
    public void release(Object obj) {
        if (this.mode != 21) {
            ((ExecutorService) ((Executor) obj)).shutdown();
        } else {
            ((ScheduledExecutorService) obj).shutdown();
        }
    }

    /**
     * A listener is started as soon as it is added, and removeListener does nothing, so listeners
     * are never stopped through this lifecycle.
     */
    @Override
    public void addListener(LifecycleListener lifecycleListener2) {
        lifecycleListener2.onStart();
    }

    @Override
    public void removeListener(LifecycleListener lifecycleListener2) {
    }

    /**
     * Accepts every value.
     */
    @Override
    public boolean test(Object obj) {
        return true;
    }

    /**
     * Only modes 19 and 25 have fixed names; the others use Object's default.
     */
    @Override
    public String toString() {
        int i = this.mode;
        if (i != 19) {
            return i != 25 ? super.toString() : "internal:health-check-consumer-listener";
        }
        return "EmptyConsumer";
    }

    // Percent-encodes every byte outside printable ASCII, and '%' itself.
    @Override
    public byte[] serialize(Object obj) {
        byte[] bytes = ((String) obj).getBytes(Charsets.UTF_8);
        int i = 0;
        while (true) {
            // If the scan ends with no byte needing an escape, the original array is returned as
            // is, with no copy.
            if (i >= bytes.length) {
                break;
            }
            byte b = bytes[i];
            // Bytes are signed, so the UTF-8 bytes of non-ASCII characters are negative and are
            // caught by the b < 32 test.
            if (b < 32 || b >= 126 || b == 37) {
                // Sized for the worst case: the i bytes already scanned are copied unchanged and
                // each remaining byte may take three. For "a%b" the escape is found at i = 1,
                // giving 1 + 2 * 3 = 7 slots, of which 5 are used.
                byte[] escaped = new byte[((bytes.length - i) * 3) + i];
                if (i != 0) {
                    System.arraycopy(bytes, 0, escaped, 0, i);
                }
                int i2 = i;
                while (i < bytes.length) {
                    byte b2 = bytes[i];
                    if (b2 < 32 || b2 >= 126 || b2 == 37) {
                        escaped[i2] = 37;
                        // b2 >> 4 sign-extends a negative byte, so & 15 keeps only the high nibble
                        // as a table index.
                        escaped[i2 + 1] = HEX_DIGITS[(b2 >> 4) & 15];
                        escaped[i2 + 2] = HEX_DIGITS[b2 & 15];
                        i2 += 3;
                    } else {
                        escaped[i2] = b2;
                        i2++;
                    }
                    i++;
                }
                // Trims the buffer to the bytes actually written.
                bytes = Arrays.copyOf(escaped, i2);
                break;
            } else {
                i++;
            }
        }
        return bytes;
    }

    // Decodes %XX escapes; an escape that is not valid hex is kept as it is.
    @Override
    public Object deserialize(byte[] bytes) {
        // The first pass only decides whether decoding is needed; it stops at a byte outside the
        // printable range or at a '%' with two bytes after it.
        int i = 0;
        while (true) {
            if (i < bytes.length) {
                byte b = bytes[i];
                if (b < 32 || b >= 126) {
                    break;
                } else if (b != 37 || i + 2 >= bytes.length) {
                    i++;
                } else {
                    break;
                }
            } else {
                // Nothing to decode, so the String is built with the hibyte constructor using 0,
                // which maps each byte straight to one char.
                return new String(bytes, 0);
            }
        }
        // Each three-byte escape becomes one byte, so the output never outgrows the input and a
        // buffer of the input's length suffices.
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        int i2 = 0;
        while (i2 < bytes.length) {
            // A '%' in either of the last two positions lacks two following bytes and is copied
            // literally, so a trailing "%A" stays as it is.
            if (bytes[i2] != 37 || i2 + 2 >= bytes.length) {
                buffer.put(bytes[i2]);
                i2++;
            } else {
                try {
                    // The two bytes after '%' are read as ISO-8859-1 characters and parsed in base
                    // 16; on success all three input bytes become one output byte.
                    buffer.put((byte) Integer.parseInt(new String(bytes, i2 + 1, 2, Charsets.ISO_8859_1), 16));
                    i2 += 3;
                } catch (NumberFormatException ignored) {
                    // A pair that does not parse, such as "%zz", keeps the '%' and leaves the next
                    // two bytes to be copied on the following steps.
                    buffer.put(bytes[i2]);
                    i2++;
                }
            }
        }
        // Only the filled part of the buffer, up to its position, is decoded as UTF-8.
        return new String(buffer.array(), 0, buffer.position(), Charsets.UTF_8);
    }

    @Override
    public String getMessageEncoding() {
        // Names the encoding used by compress and decompress, which wrap the streams in gzip.
        return "gzip";
    }

    @Override
    public OutputStream compress(OutputStream sinkStream) throws IOException {
        return new GZIPOutputStream(sinkStream);
    }

    /**
     * Reads the cached menu JSON stored under "my_following_menu_list" and parses it with a type
     * token; a missing entry gives null, and any read or parse exception is logged and also gives
     * null, so callers never see an exception.
     */
    public static FollowingMenuListResult loadFollowingMenuCache() {
        Object obj;
        try {
            String string = Analytics.getInstance().getString("my_following_menu_list");
            if (string != null) {
                Type type = new FollowingMenuListTypeRef().getType();
                Lazy lazy = LazyHolder.lazyInstance;
                // Throws NullPointerException if the token yields no type; the catch below turns
                // that into a null result.
                type.getClass();
                obj = AppUtils5.getJsonParser().fromJson(string, type);
            } else {
                obj = null;
            }
        } catch (Exception e) {
            Logger4.error("error: " + e);
            obj = null;
        }
        return (FollowingMenuListResult) obj;
    }

    /**
     * Returns page i of the user's following posts, 20 per page. The cache is consulted only for
     * the first page (i == 0) when z is false, so z true forces a network load; a cache miss or a
     * bad cached string falls through to the server.
     */
    public static FanClubPostsPageRes loadFollowingPosts(int i, boolean z) {
        Logger4.debug("request following posts: " + i + ", 20, " + z);
        FanClubPostsPageRes fanClubPostsPageRes = null;
        try {
            if (!z && i == 0) {
                try {
                    String string = Analytics.getInstance().getString("my_following_posts_list");
                    if (string != null) {
                        Lazy lazy = LazyHolder.lazyInstance;
                        Type type = new FanClubPostsPageRequest().getType();
                        fanClubPostsPageRes = (FanClubPostsPageRes) AppUtils5.getJsonParser().fromJson(string, type);
                    }
                } catch (Exception e) {
                    // A broken cache entry is only logged; fanClubPostsPageRes stays null, so the
                    // server is asked next.
                    Logger4.error("error: " + e);
                }
            }
            if (fanClubPostsPageRes == null) {
                // execute runs the request synchronously on the calling thread and blocks until
                // the response arrives.
                Response<FanClubPostsPageRes> response = ApiClient.getInstance().reqFollowingPostList(i, 20).execute();
                FanClubPostsPageRes result;
                if (response.isSuccessful()) {
                    result = response.body();
                    // A successful response with an empty body returns null; otherwise the page is
                    // marked as coming from the server, which a cache hit never is.
                    if (result != null) {
                        result.setFromServer(true);
                    }
                } else {
                    // A non-successful response becomes a page whose error carries the HTTP status
                    // code.
                    result = new FanClubPostsPageRes();
                    result.setError("Error, code = " + response.code());
                }
                Logger4.debug("load my following posts from server.");
                return result;
            }
            Logger4.debug("load my following posts from cache.");
            return fanClubPostsPageRes;
        } catch (Exception e2) {
            // Any other failure, such as a network exception, is returned as a page carrying the
            // exception's message, so callers check getError instead of catching.
            FanClubPostsPageRes fanClubPostsPageRes2 = new FanClubPostsPageRes();
            fanClubPostsPageRes2.setError(e2.getLocalizedMessage());
            return fanClubPostsPageRes2;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable is thrown unchanged; the RuntimeException return type only lets call
        // sites write throw rethrow(...).
        throw (T) thrown;
    }
}
