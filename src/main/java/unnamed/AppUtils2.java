/*
 * Collects static helpers for an Android podcast app: network and headset checks, unit and date
 * formatting, toasts, dialogs, activity transitions, TLS handshake capture, coroutine Job helpers
 * and low-level protobuf wire decoding. The Wi-Fi and cellular checks feed isDownloadAllowed and
 * isStreamingAllowed, which also read user preferences from TokenStorage. The toast overloads
 * resolve text and gravity, then inflate the same toast_layout view. The protobuf readers share a
 * caller-supplied SlotEntry: each one writes its result into count (32-bit), offset (64-bit) or
 * value (objects) and returns the position just past what it consumed, so calls can be chained
 * along one byte array. The coroutine helpers all look up the Job stored under Job.Key in a
 * CoroutineContext.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.Symbol;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;
import android.widget.Toast;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayHistory;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;

import sun.misc.Unsafe;

public abstract class AppUtils2 {
    /**
     * Lowercase hex digit table indexed by nibble value, so index 10 yields 'a' and index 15
     * yields 'f'.
     */
    public static final char[] HEX_DIGITS;
    /**
     * One 64-char array in a static field, so every caller in every thread shares the same
     * instance and its contents.
     */
    public static final char[] charBuffer;
    /**
     * Holds the same digits as HEX_DIGITS in a separate array, so writing to one table leaves the
     * other unchanged.
     */
    public static final char[] HEX_DIGITS_COPY;
    public static final ImageLoader2 ioExecutor;
    public static final ExecutorCleanupRunnable cancelToken;
    public static final MultiRoleHelper dispatcherHolder;
    public static final JobKey jobKey;
    public static final OutputPrefix STATE_NONE;
    public static final OutputPrefix STATE_PENDING;
    /**
     * Created lazily by getMainHandler; volatile so the unlocked first read there sees a fully
     * built Handler or null, never a half-built one.
     */
    public static volatile Handler mainHandler;

    static {
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        charBuffer = new char[64];
        HEX_DIGITS_COPY = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        ioExecutor = new ImageLoader2(19);
        cancelToken = new ExecutorCleanupRunnable(0);
        dispatcherHolder = new MultiRoleHelper(18);
        jobKey = new JobKey(19);
        STATE_NONE = new OutputPrefix("NONE", 8);
        STATE_PENDING = new OutputPrefix("PENDING", 8);
    }

    /**
     * Builds an OkHttp Handshake from a finished SSLSession: it validates the cipher suite and
     * protocol, maps both to OkHttp types and copies the local and peer certificate chains into
     * immutable lists. A null suite, a NONE protocol or a null-suite name goes to ErrorReporter or
     * ErrorThrower, and null is returned if that call comes back.
     */
    public static Handshake getHandshake(SSLSession session) throws IOException {
        // Shared fallback for both certificate lists when the session reports none or the peer is
        // unverified.
        List emptyList = CollectionsKt.emptyList();
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            ErrorReporter.throwIllegalStateMessage("cipherSuite == null");
            return null;
        } else if (!cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") && !cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            CipherSuite suite = CipherSuite.forJavaName(cipherSuite);
            String protocol = session.getProtocol();
            if (protocol == null) {
                ErrorReporter.throwIllegalStateMessage("tlsVersion == null");
                return null;
            } else if ("NONE".equals(protocol)) {
                ErrorThrower.fail("tlsVersion == NONE");
                return null;
            } else {
                TlsVersion tlsVersion = TlsVersion.forJavaName(protocol);
                List peerList = emptyList;
                try {
                    // getPeerCertificates throws SSLPeerUnverifiedException for an unauthenticated
                    // peer; catching it keeps the empty list instead of failing the whole
                    // handshake.
                    Certificate[] peerCertificates = session.getPeerCertificates();
                    if (peerCertificates != null) {
                        // The array is copied before wrapping, so later writes to the array the
                        // session returned don't reach the stored list.
                        peerList = Util.immutableListOf((Certificate[]) Arrays.copyOf(peerCertificates, peerCertificates.length));
                    }
                } catch (SSLPeerUnverifiedException unused) {
                }
                Certificate[] localCertificates = session.getLocalCertificates();
                // Copied into a final local because the lambda below may capture only effectively
                // final variables; the supplier then returns this same list on every call.
                List peers = peerList;
                return new Handshake(tlsVersion, suite, localCertificates != null ? Util.immutableListOf((Certificate[]) Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList, () -> peers);
            }
        } else {
            ErrorThrower.fail("cipherSuite == ".concat(cipherSuite));
            return null;
        }
    }

    /**
     * For a guest, starts the welcome screen with from_guest_signup set to true and returns false
     * so the caller stops. For a signed-in user it starts nothing and returns true.
     */
    public static boolean startWelcomeIfGuest(Context context, boolean isGuest) {
        if (isGuest) {
            Intent intent = new Intent(context, WelcomeActivity.class);
            intent.putExtra("from_guest_signup", true);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Each rect spans (0,0) to one view's width and height, but the whole list is set on views[0]
     * only, replacing its earlier list. At least one view is needed, or views[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void setGestureExclusionRects(View... views) {
        List<Rect> list = new ArrayList<>();
        for (View view : views) {
            list.add(new Rect(0, 0, view.getWidth(), view.getHeight()));
        }
        views[0].setSystemGestureExclusionRects(list);
    }

    /**
     * True only when the active network reports transport 0, TRANSPORT_CELLULAR. No
     * ConnectivityManager, no active network or no capabilities all give false, and each result is
     * logged at info level.
     */
    public static boolean isCellularConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = null;
        if (activeNetwork != null) {
            networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        }
        boolean hasTransport = networkCapabilities != null && networkCapabilities.hasTransport(0);
        if (hasTransport) {
            Logger4.info("cellular network is open!");
        } else {
            Logger4.info("cellular network is closed!");
        }
        return hasTransport;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest: 1 dp at density 2.625 is 2.625, plus
        // 0.5 is 3.125, which gives 3 rather than 2 from plain truncation.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String formatThousands(int value) {
        // DecimalFormat built from a pattern uses the default locale's grouping symbol, so 1234567
        // prints as 1,234,567 in an English locale and with another separator elsewhere.
        return new DecimalFormat("#,###").format(value);
    }

    // Claims a reusable cancellable continuation from a dispatched continuation, or creates a new one
    public static CancellableContinuationImpl getOrCreateCancellable(Continuation continuation) {
        // Only dispatched continuations can hold a reusable instance; any other continuation
        // always gets a new one in mode 1.
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl(continuation, 1);
        }
        DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
        // Claims the reusable slot, or marks an empty slot as claimed and reuses nothing.
        CancellableContinuationImpl claimed = dispatched.claimReusableCancellableContinuation$kotlinx_coroutines_core();
        // A claimed instance that was resumed idempotently is detached and not reused; otherwise
        // its decision and state are reset before it is handed back.
        if (claimed != null && claimed.resetStateReusable()) {
            return claimed;
        }
        // Reached when the slot held nothing to reuse or the claimed instance could not be reset.
        return new CancellableContinuationImpl(continuation, 2);
    }

    public static void checkMainThread() {
        // Compares loopers by identity, so a background thread that has its own Looper still fails
        // the check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ErrorReporter.throwIllegalArgument("You must call this method on the main thread");
        }
    }

    /**
     * Prefers the display cutout's top safe inset, even when that is 0, over the fixed
     * statusbar_view_height dimen. The dimen is used when the decor view has no root insets, as
     * for an unattached window, or when the display has no cutout.
     */
    public static int getStatusBarHeight(Activity activity) {
        int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.statusbar_view_height);
        View decorView = activity.getWindow().getDecorView();
        DisplayCutout displayCutout = null;
        WindowInsets rootWindowInsets = decorView == null ? null : decorView.getRootWindowInsets();
        if (rootWindowInsets != null) {
            displayCutout = rootWindowInsets.getDisplayCutout();
        }
        if (displayCutout != null) {
            return displayCutout.getSafeInsetTop();
        }
        return dimensionPixelSize;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Takes an elapsed time in milliseconds, not a timestamp, and formats it in the largest unit
     * that is at least 1, checking months, then days, then hours, then minutes. For example, 90
     * days (7,776,000,000 ms) gives monthsAgo 3, and 5 hours gives monthsAgo 0 and daysAgo 0, so
     * hoursAgo 5 is used. A null argument throws NullPointerException on unboxing.
     */
    public static String formatTimeAgo(Long currentTime, Context context) {
        long j = currentTime.longValue();
        long thirtyYearsMillis = 946080000000L;
        // 946080000000 ms is 30 years of 365 days. Each full span of that length adds 12 to the
        // month count, on top of the 30-day months counted on the next lines.
        long partial = (j / thirtyYearsMillis) * 12;
        long monthMillis = 2592000000L;
        long monthsAgo = partial + (j / monthMillis);
        long daysAgo = j / 86400000L;
        long hoursAgo = j / 3600000L;
        long minutesAgo = j / 60000L;
        // Return if elapsed time is not positive
        if (j <= 0) {
            return "Just now";
        }
        // Return as months ago if applicable
        if (monthsAgo > 0) {
            if (monthsAgo == 1)
                return context.getString(R.string.holder_months_ago, monthsAgo);

            return context.getString(R.string.holder_months_ago, monthsAgo);
        }
        // Return as days ago if applicable
        if (daysAgo > 0) {
            if (daysAgo == 1)
                return context.getString(R.string.holder_days_ago, daysAgo);

            return context.getString(R.string.holder_days_ago, daysAgo);
        }
        // Return as hours ago if applicable
        if (hoursAgo > 0) {
            if (hoursAgo == 1)
                return context.getString(R.string.holder_hrs_ago, hoursAgo);

            return context.getString(R.string.holder_hrs_ago, hoursAgo);
        }
        // Return as Minutes ago
        if (minutesAgo == 1) {
            return context.getString(R.string.holder_mins_ago, minutesAgo);
        } else
            return context.getString(R.string.holder_mins_ago, minutesAgo);
    }

    /**
     * Sized to the full input, so skipped nulls only leave spare capacity, and the non-null
     * elements keep their order. A null collection throws on size().
     */
    public static ArrayList nonNullList(Collection collection) {
        ArrayList list = new ArrayList(collection.size());
        for (Object obj : collection) {
            if (obj != null) {
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * Scans the output audio devices and returns true at the first one whose type is in the listed
     * set. A missing AudioManager or no matching device gives false.
     */
    public static boolean isHeadsetConnected(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // 2 is AudioManager.GET_DEVICES_OUTPUTS, so only output devices are considered.
            AudioDeviceInfo[] devices = audioManager.getDevices(2);
            for (AudioDeviceInfo deviceInfo : devices) {
                // Types 3, 4, 22, 8 and 7 are TYPE_WIRED_HEADSET, TYPE_WIRED_HEADPHONES,
                // TYPE_USB_HEADSET, TYPE_BLUETOOTH_A2DP and TYPE_BLUETOOTH_SCO.
                if (deviceInfo.getType() == 3 || deviceInfo.getType() == 4 || deviceInfo.getType() == 22 ||
                        deviceInfo.getType() == 8 || deviceInfo.getType() == 7) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends the user to the welcome screen after a logged token refresh failure.
     */
    public static void redirectToLoginOnRefreshFailure(Context context) {
        Logger4.info("refresh token failed!!!");
        Intent intent = new Intent(context, WelcomeActivity.class);
        // NEW_TASK lets a non-Activity context start the screen. CLEAR_TASK removes the task's
        // existing activities, so pressing back can't return to the screens opened before.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        return p.matcher(email).matches();
    }

    /**
     * Requires at least 8 characters, at least one lowercase letter, at least one uppercase
     * letter, and either a digit or one of the listed symbols.
     */
    public static boolean isStrongPassword(String password) {
        if (password == null || "".equals(password)) {
            return false;
        }
        if (password.length() < 8) {
            return false;
        }
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(password);

        p = Pattern.compile(".*([a-z]+).*");
        Matcher m2 = p.matcher(password);

        p = Pattern.compile(".*([A-Z]+).*");
        Matcher m3 = p.matcher(password);

        p = Pattern.compile(".*([!@#$%^&*?_\\-]+).*");
        Matcher special = p.matcher(password);
        // Password1 passes; password1 fails for lack of an uppercase letter; PASSWORD!1 fails for
        // lack of a lowercase letter; Passwordx fails with neither a digit nor a symbol.
        return m2.matches() && m3.matches() && (m.matches() || special.matches());
    }

    /**
     * Argument order matters: hashCombine(5, 2) is 2*31+5 = 67, while hashCombine(2, 5) is 5*31+2
     * = 157. Int overflow wraps without an error.
     */
    public static int hashCombine(int hash, int result) {
        return (result * 31) + hash;
    }

    /**
     * Same lookup as isCellularConnected but with transport 1, TRANSPORT_WIFI. The open case is
     * logged at debug level and the closed case at info level.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkCapabilities networkCapabilities = null;
        if (connectivityManager == null) {
            return false;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        }
        boolean hasTransport = networkCapabilities != null && networkCapabilities.hasTransport(1);
        if (hasTransport) {
            Logger4.debug("WIFI network is open!");
        } else {
            Logger4.info("WIFI network is closed!");
        }
        return hasTransport;
    }

    /**
     * Counts above 1 get the plural, exactly 1 gets the singular, and zero or any negative count
     * gives No episodes.
     */
    public static String formatEpisodeCount(int episodesCount) {
        // Return as episodes count if applicable
        if (episodesCount > 1)
            return episodesCount + " episodes";
        else if (episodesCount == 1)
            return "1 episode";
        else
            return "No episodes";
    }

    /**
     * Resolves the string resource and shows it as the short custom-layout toast through
     * showToast(Context, int, String); the result is the same as toastResId.
     */
    public static void toastStringRes(int msgId, Context context) {
        showToast(context, Toast.LENGTH_SHORT, context.getString(msgId));
    }

    /**
     * The incoming activity slides in from the right while the outgoing one plays fade_back; the
     * Bundle is meant for startActivity.
     */
    public static Bundle getSlideAnimationBundle(Context context) {
        return ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.fade_back).toBundle();
    }

    /**
     * Blocks a download only when Wi-Fi is off, the allow_cellular preference is false (its
     * default), and the active network is cellular. With no network at all, the result is true.
     */
    public static boolean isDownloadAllowed(Context context) {
        if (!isWifiConnected(context) && !TokenStorage.getBoolean(context, "allow_cellular", false) &&
                isCellularConnected(context)) {
            Logger4.info("isNetAllowDownload:false");
            return false;
        }
        Logger4.debug("isNetAllowDownload:true");
        return true;
    }

    /**
     * A fresh Job with no parent, so no parent's cancellation reaches it and its failure reaches
     * no parent.
     */
    public static JobImpl newJob() {
        return new JobImpl(null);
    }

    public static MutableStateFlow wrapOrNull(Object value) {
        // A null value is held as the flow's null marker, so the wrapper never holds null.
        return StateFlowKt.MutableStateFlow(value);
    }

    /**
     * Returns the bitmap's allocated size in bytes and throws IllegalStateException for a recycled
     * bitmap.
     */
    public static int getBitmapByteCount(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (NullPointerException unused) {
                // Used when getAllocationByteCount throws NullPointerException: rows times bytes
                // per row, so 100 rows of 400 bytes give 40000.
                return bitmap.getHeight() * bitmap.getRowBytes();
            }
        }
        // The message includes the bitmap, its width and height, and its config, to identify which
        // recycled bitmap was measured.
        throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
    }

    /**
     * A null config is counted as ARGB_8888 and gives 4. ALPHA_8 keeps the initial 1, RGB_565 and
     * ARGB_4444 give 2, RGBA_F16 gives 8, and every other config, including ARGB_8888 and
     * HARDWARE, gives 4.
     */
    public static int getBytesPerPixel(Bitmap.Config config) {
        Bitmap.Config resolved = config == null ? Bitmap.Config.ARGB_8888 : config;
        int bytes = 1;
        switch (resolved) {
            case ALPHA_8:
                break;
            case RGB_565:
            case ARGB_4444:
                bytes = 2;
                break;
            case RGBA_F16:
                return 8;
            default:
                return 4;
        }
        return bytes;
    }

    /**
     * Two nulls are equal and a null never equals a non-null. Otherwise obj's equals decides, so
     * an asymmetric equals can give a different answer when the arguments are swapped.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        }
        return obj.equals(obj2);
    }

    /**
     * Unlike the download check, the allow_cellular_stream preference defaults to true. Streaming
     * is refused only when Wi-Fi is off, that preference is false, and the active network is
     * cellular; with no network, the result is true. All four values are logged.
     */
    public static boolean isStreamingAllowed(Context context) {
        boolean isWiFi = isWifiConnected(context);
        boolean isMobileDataAllowed = TokenStorage.getBoolean(context, "allow_cellular_stream", true);
        boolean isDataConn = isCellularConnected(context);
        boolean isNetAllowStreaming = isWiFi || (isMobileDataAllowed || !isDataConn);
        Logger4.debug("isNetAllowStreaming: wifiConn = %b, isDataConn = %b, allowData = %b, allowed = %b",
                isWiFi, isDataConn, isMobileDataAllowed, isNetAllowStreaming);
        return isNetAllowStreaming;
    }

    /**
     * The positive button uses the delete label and passes clicks to a DialogClickForwarder built
     * with 0 and the caller's listener. The negative button has no listener, so a tap only
     * dismisses the dialog.
     */
    public static void showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Set Title
        builder.setTitle(title).setMessage(message)
                .setPositiveButton(R.string.delete, new DialogClickForwarder(0, onClickListener))
                .setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }

    /**
     * On API 34 and up, hands the activity to ActivityTransitions.overrideCloseTransition. Below
     * that, it applies fade_forward for entry and slide_out_right for exit. A non-Activity context
     * only logs.
     */
    public static void overrideExitTransition(Context context) {
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitions.overrideCloseTransition((Activity) context);
            } else {
                ((Activity) context).overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
            }
        } else {
            Logger4.info("context is not an instance of activity");
        }
    }

    /**
     * One OK button, handled by a DialogClickListener6 built with 22; no negative button is added.
     */
    public static void showMessageDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Set Title
        builder.setTitle(R.string.message_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogClickListener6(22));
        builder.create().show();
    }

    /**
     * Capability 12 is NET_CAPABILITY_INTERNET, so true means the active network claims internet
     * access, which is not the same as the connection having been checked as working.
     */
    public static boolean hasNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkCapabilities networkCapabilities = null;
        if (connectivityManager == null) {
            return false;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        }
        boolean hasConnection = networkCapabilities != null && networkCapabilities.hasCapability(12);
        Logger4.debug("has net work = %b", hasConnection);
        return hasConnection;
    }

    /**
     * Starts the intent with the slide-in and fade_back animation Bundle from
     * getSlideAnimationBundle.
     */
    public static void startActivityWithAnimation(Context context, Intent intent) {
        context.startActivity(intent, getSlideAnimationBundle(context));
    }

    /** A remaining time in seconds as h:mm:ss, or mm:ss under an hour (the relaxation player's sleep timer). */
    public static String formatRemainTime(int seconds) {
        // 3725 s splits into 1 h, 2 min and 5 s and prints as 1:02:05; 125 s prints as 02:05.
        // Hours are not zero-padded.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs) : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * Below 1000 the plain number is returned; 1500 gives 1.5k. The cut is on the raw count, so
     * 999999 becomes 999.999 and prints as 1000.0k.
     */
    public static String formatCountKM(int count) {
        if (count < 1000) {
            return "" + count;
        }
        float floatCount = count * 1.0f / 1000;
        if (count < 1000000) {
            return String.format(Locale.US, "%.1fk", floatCount);
        }
        // A million or more is divided by 1000 again, so 2,500,000 gives 2.5m.
        return String.format(Locale.US, "%.1fm", floatCount / 1000);
    }

    /**
     * Takes the text after the last dot in the URL's last path segment, after removing any query
     * string, so a/b/show.mp3?t=1 gives mp3. Whatever FileUtils.isListed rejects is replaced with
     * epi.
     */
    public static String getFileExtension(String sourceUrl) {
        String extension = "";
        try {
            // The query is removed first so that dots inside parameters can't be read as the
            // extension.
            int queryIndex = sourceUrl.indexOf('?');
            String strippedUrl = queryIndex != -1 ? sourceUrl.substring(0, queryIndex) : sourceUrl;
            String[] slashParts = strippedUrl.split("/");
            String lastSegment = slashParts[slashParts.length - 1];
            String[] dotParts = lastSegment.split("\\.");
            if (dotParts.length > 1) {
                extension = dotParts[dotParts.length - 1];
            }
        } catch (Exception e) {
            Logger4.info("Error extracting file extension: %s", e.getMessage());
        }
        if (!FileUtils.isListed(extension)) {
            extension = "epi";
        }
        return extension;
    }

    /**
     * Enter-side counterpart of overrideExitTransition: on API 34 and up it calls
     * ActivityTransitions.overrideOpenTransition, and below that it applies slide_in_right and
     * fade_back.
     */
    public static void overrideEnterTransition(Context context) {
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitions.overrideOpenTransition((Activity) context);
            } else {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
            }
        } else {
            Logger4.info("context is not an instance of activity");
        }
    }

    /**
     * A null episode passes duration 0, which bindPlayedStatus replaces with the player's duration
     * or its own fallback.
     */
    public static void bindEpisodeProgress(TextView tvPlayProgress, String uid, Episode episode) {
        long duration = 0;
        if (episode != null)
            duration = episode.getLongDuration();
        bindPlayedStatus(tvPlayProgress, duration, uid);
    }

    /**
     * Double-checked locking: the unlocked check avoids synchronizing after the first call, and
     * the second check inside the lock stops two threads from each creating a Handler.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (AppUtils2.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        return mainHandler;
    }

    /**
     * A null message shows nothing; any other string, including an empty one, is shown as a short
     * toast.
     */
    public static void showToastIfNotNull(Context context, String msg) {
        if (msg == null) {
            return;
        }

        showToast(context, Toast.LENGTH_SHORT, msg);
    }

    /**
     * Resolves the resource and shows a short custom-layout toast, the same as toastStringRes.
     */
    public static void toastResId(int msgId, Context context) {
        showToast(context, Toast.LENGTH_SHORT, context.getString(msgId));
    }

    // Skips an unknown field by wire type and stores its value in the unknown field set
    public static int parseUnknownField(int tag, byte[] data, int offset, int limit, UnknownFieldSet unknownFields, SlotEntry resultHolder) throws InvalidProtocolBufferException {
        // Field number 0 is invalid in the protobuf wire format, so a tag whose bits above the low
        // three are all zero is rejected.
        if (tag >>> 3 == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        // The low three bits are the wire type: 0 varint, 1 fixed64, 2 length-delimited, 3 start
        // group, 5 fixed32. Any other type ends in the exception below.
        int tagWireType = tag & 7;
        if (tagWireType == 0) {
            // readVarint64 leaves the 64-bit value in resultHolder.offset, which is stored boxed
            // as a Long.
            offset = readVarint64(data, offset, resultHolder);
            unknownFields.store(tag, Long.valueOf(resultHolder.offset));
            return offset;
        }
        if (tagWireType != 1) {
            if (tagWireType == 2) {
                int i3 = readVarint32(data, offset, resultHolder);
                // tagWireType is reused from here on to hold the field length read into
                // resultHolder.count.
                tagWireType = resultHolder.count;
                if (tagWireType < 0) {
                    throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
                }
                // The length is checked against the bytes after the length prefix: a length of 10
                // with 6 bytes left throws.
                if (tagWireType > data.length - i3) {
                    throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
                }
                // A zero length records the shared empty value ByteString.EMPTY instead of a slice.
                if (tagWireType == 0) {
                    unknownFields.store(tag, ByteString.EMPTY);
                } else {
                    unknownFields.store(tag, ByteString.copyFrom(data, i3, tagWireType));
                }
                return i3 + tagWireType;
            }
            if (tagWireType != 3) {
                if (tagWireType == 5) {
                    // Fixed32 is four little-endian bytes, so 01 00 00 00 is stored as 1; the
                    // offset then moves 4 bytes.
                    unknownFields.store(tag, Integer.valueOf(readInt32LE(data, offset)));
                    return offset + 4;
                }
                throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
            }
            UnknownFieldSet unknownFieldSet = UnknownFieldSet.create();
            // The matching end-group tag keeps the field number and sets wire type 4: start tag 27
            // (field 3, type 3) pairs with end tag 28.
            int i5 = (tag & (-8)) | 4;
            int i6 = 0;
            // Nested fields are parsed recursively into the new set until the matching end tag or
            // the limit. An unmatched end tag of another group reaches the recursive call, and
            // wire type 4 throws there.
            while (true) {
                if (offset >= limit) {
                    break;
                }
                offset = readVarint32(data, offset, resultHolder);
                i6 = resultHolder.count;
                if (i6 == i5) {
                    break;
                }
                offset = parseUnknownField(i6, data, offset, limit, unknownFieldSet, resultHolder);
            }
            // Success needs the end tag to have been read; reaching the limit first throws the
            // parse failure.
            if (offset <= limit && i6 == i5) {
                unknownFields.store(tag, unknownFieldSet);
                return offset;
            }
            throw new InvalidProtocolBufferException("Failed to parse the message.");
        }
        // Fixed64 is eight little-endian bytes, stored as a Long; the offset then moves 8 bytes.
        unknownFields.store(tag, Long.valueOf(readInt64LE(data, offset)));
        return offset + 8;
    }

    /**
     * Returns the context's Job. With no Job, the message goes to ErrorReporter, and null is
     * returned only if that call comes back.
     */
    public static Job getJob(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            return job;
        }
        ErrorReporter.throwIllegalStateMessage("Current context doesn't contain Job in it: " + coroutineContext);
        return null;
    }

    /**
     * Cancels the context's Job with the given cause. A context without a Job is left as it is.
     */
    public static void cancelJob(CoroutineContext coroutineContext, CancellationException cause) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /**
     * Cancels with no cause and then joins, so the caller resumes only after the job has finished.
     */
    public static Object cancelAndAwait(Job job, SuspendLambda continuation) {
        job.cancel(null);
        Object result = job.join(continuation);
        // The suspension marker is passed through so the caller suspends; otherwise the result is
        // always Unit.INSTANCE.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers handler to run when the job completes, returning a handle that can remove it. The
     * second argument, true, asks for immediate invocation if the job has already finished.
     */
    public static DisposableHandle invokeOnCompletion(Job job, JobNode handler) {
        // JobSupport jobs take the handler directly; other jobs get its invoke as a function.
        if (job instanceof JobSupport) {
            return ((JobSupport) job).invokeOnCompletionInternal$kotlinx_coroutines_core(true, handler);
        }
        // handler.getOnCancelling() decides whether the handler also fires when cancellation
        // starts, not only at final completion.
        return job.invokeOnCompletion(handler.getOnCancelling(), true, cause -> {
            handler.invoke(cause);
            return Unit.INSTANCE;
        });
    }

    /**
     * A context without a Job counts as active, so code running outside a job always sees true.
     */
    public static boolean isContextActive(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    /**
     * Returns normally for a context with no Job or an active Job. Otherwise it throws the job's
     * own CancellationException, so the cause of the cancellation reaches the caller.
     */
    public static void ensureJobActive(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        if (job == null || job.isActive()) {
            return;
        }
        throw job.getCancellationException();
    }

    /**
     * A CompletedExceptionally state becomes a Result failure carrying its cause; any other state
     * is returned unchanged as a success value.
     */
    public static Object recoverResult(Object state) {
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }

    /**
     * Always prints three zero-padded fields: 125 s gives 00:02:05 and 3725 s gives 01:02:05. Both
     * branches format the same way, since below an hour hours is 0 anyway.
     */
    public static String formatDuration(long duration) {
        int hours = (int) (duration / 3600);
        int minutes = (int) ((duration - (hours * 3600)) / 60);
        int seconds = (int) (duration - (hours * 3600) - (minutes * 60));
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.US, "%02d:%02d:%02d", 0, minutes, seconds);
    }

    /** A short toast of msg (the message first, then the context). */
    public static void showToast(String msg, Context context) {
        showToast(context, Toast.LENGTH_SHORT, msg);
    }

    /**
     * Forwards to the four-argument overload with Toast.LENGTH_SHORT.
     */
    public static void showToast(String msg, Context context, int gravity) {
        showToast(msg, context, Toast.LENGTH_SHORT, gravity);
    }

    /** The app's toast of msg for the given duration, placed at gravity. */
    public static void showToast(String msg, Context context, int duration, int gravity) {
        // The text goes both into makeText and into the inflated tv_msg view; setView then
        // replaces the default toast view with the inflated one.
        Toast toast = Toast.makeText(context, msg, duration);
        View v = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        ((TextView) v.findViewById(R.id.tv_msg)).setText(msg);
        toast.setView(v);
        // Zero x and y offsets put the toast exactly at the requested gravity.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * Resolves msgId before forwarding, so an unknown resource id throws here, before any toast is
     * built.
     */
    public static void showToastWithGravity(int msgId, Context context, int gravity) {
        showToast(context.getString(msgId), context, Toast.LENGTH_SHORT, gravity);
    }

    /** Seconds as minutes and seconds, e.g. 125 gives 02:05 and 3725 gives 62:05. */
    public static String formatDurationMinSec(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The HTML text as styled text; compact puts less space between blocks. */
    public static android.text.Spanned formatHtml(String html, boolean compact) {
        // Null input is parsed as an empty string, so the result is an empty Spanned rather than
        // an exception.
        return androidx.core.text.HtmlCompat.fromHtml(html == null ? "" : html,
                compact ? androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT : androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * type is the toast duration, such as Toast.LENGTH_SHORT. Unlike the gravity overloads it sets
     * no gravity, so the system's default position applies. The other overloads without a gravity
     * argument end here.
     */
    public static void showToast(Context context, int type, String msg) {
        LayoutInflater inflaterObj = LayoutInflater.from(context);
        // inflate layout
        Toast toast = Toast.makeText(context, msg, type);
        View v = inflaterObj.inflate(R.layout.toast_layout, null);
        // set toast message text
        ((TextView) v.findViewById(R.id.tv_msg)).setText(msg);
        toast.setView(v);
        // show toast
        toast.show();
    }

    /**
     * Like formatCountKM but without an m step: 1500 gives 1.5k and 2,500,000 gives 2500.0k.
     */
    public static String formatCountK(int count) {
        if (count < 1000) {
            return "" + count;
        }
        float floatCount = count * 1.0f / 1000;
        return String.format(Locale.US, "%.1fk", floatCount);
    }

    /**
     * Returns the last element of the arithmetic progression that starts at value, moves by step
     * and ends at min. With a positive step this is the largest value + k*step not above min; with
     * a negative step it is the smallest one not below min.
     */
    public static int clampToStep(int value, int min, int step) {
        if (step > 0) {
            if (value >= min) {
                // When value is already at or past min, min itself is returned.
                return min;
            }
            int positiveStep = step;
            // diff and base0 are the non-negative remainders of min and value modulo step; their
            // difference, taken modulo step, is how far min lies past the last element.
            int diff = min % positiveStep;
            if (diff < 0) {
                diff += positiveStep;
            }
            int base0 = value % positiveStep;
            int adjustedBase = ((diff - (base0 < 0 ? base0 + positiveStep : base0)) % positiveStep);
            // For value 0, min 10 and step 3: 10 mod 3 is 1 and 0 mod 3 is 0, so 10 - 1 = 9, the
            // last of 0, 3, 6, 9.
            return min - (adjustedBase < 0 ? adjustedBase + positiveStep : adjustedBase);
        }
        if (step >= 0) {
            // A zero step goes to ErrorReporter, and 0 is returned only if that call comes back.
            ErrorReporter.throwIllegalArgument("Step is zero.");
            return 0;
        }
        // Negative step: value at or below min returns min directly.
        if (value <= min) {
            return min;
        }
        int step2 = -step;
        int remainder = value % step2;
        int diff2 = remainder;
        if (diff2 < 0) {
            diff2 += step2;
        }
        int base0 = min % step2;
        int adjustedBase = ((diff2 - (base0 < 0 ? base0 + step2 : base0)) % step2);
        // For value 10, min 0 and step -3: 10 mod 3 is 1 and 0 mod 3 is 0, so 0 + 1 = 1, the last
        // of 10, 7, 4, 1.
        return min + (adjustedBase < 0 ? adjustedBase + step2 : adjustedBase);
    }

    /**
     * Takes milliseconds and compares calendar dates as yyyy-MM-dd strings in the default time
     * zone, so 23:59 and 00:01 on the next day do not match.
     */
    public static boolean isSameDay(long date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String val1 = format.format(date);
        String val2 = format.format(System.currentTimeMillis());
        return val1.equals(val2);
    }

    /**
     * Uses screen coordinates and strict comparisons, so a point exactly on any edge counts as
     * outside, unlike isPointInside.
     */
    public static boolean isPointInView(int x, View view, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        return ((x > viewX && x < (viewX + view.getWidth())) &&
                (y > viewY && y < (viewY + view.getHeight()))) ? true : false;
    }

    /**
     * Little-endian: bytes 01 02 03 04 give 0x04030201. Each byte is masked with 0xff so sign
     * extension can't set high bits.
     */
    public static int readInt32LE(byte[] data, int position) {
        int low = data[position] & 0xff | (data[position + 1] & 0xff) << 8 | (data[position + 2] & 0xff) << 16;
        return (data[position + 3] & 0xff) << 24 | low;
    }

    /**
     * Bytes are widened with 0xffL before shifting, because an int shift of 32 or more would wrap
     * instead of moving the bits into the upper half.
     */
    public static long readInt64LE(byte[] data, int position) {
        long low = data[position] & 0xffL | (data[position + 1] & 0xffL) << 8 | (data[position + 2] & 0xffL) << 16
                | (data[position + 3] & 0xffL) << 24 | (data[position + 4] & 0xffL) << 32
                | (data[position + 5] & 0xffL) << 40 | (data[position + 6] & 0xffL) << 48;
        // Byte 7 supplies the top 8 bits, so a value of 0x80 or more there makes the result
        // negative.
        return (data[position + 7] & 0xffL) << 56 | low;
    }

    /**
     * ':' is the character after '9' and 'g' the one after 'f', so the ranges are 0-9, a-f and
     * A-F. 'c' - 87 and 'C' - 55 both give 12.
     */
    public static int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - 48;
        }
        if ('a' <= c && c < 'g') {
            return c - 87;
        }
        if ('A' <= c && c < 'G') {
            return c - 55;
        }
        // Any other character goes to ErrorThrower.failOnChar, and 0 is returned only if that call
        // comes back.
        ErrorThrower.failOnChar(c, "Unexpected hex digit: ");
        return 0;
    }

    /**
     * date is in seconds and is multiplied into milliseconds, then shown in the default time zone
     * as a short English month and day, for example Jan 5.
     */
    public static String formatMonthDay(long date) {
        Date inputDate = new Date(date * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.US);
        return dateFormat.format(inputDate);
    }

    /**
     * True when each argument is positive or equal to Integer.MIN_VALUE; zero or any other
     * negative in either argument gives false.
     */
    public static boolean isPositiveOrMin(int a, int b) {
        return (a > 0 || a == Integer.MIN_VALUE) && (b > 0 || b == Integer.MIN_VALUE);
    }

    /**
     * date is in seconds; the result is 12-hour time with an English AM/PM marker, for example
     * 3:05 PM.
     */
    public static String formatTimeAmPm(long date) {
        Date inputDate = new Date(date * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        return dateFormat.format(inputDate);
    }

    // Continues decoding a 32-bit varint after its first byte; extra bytes of longer varints are skipped
    public static int readVarint32Slow(int firstByte, byte[] data, int position, SlotEntry resultHolder) {
        int result = firstByte & 127;
        int position2 = position + 1;
        byte b = data[position];
        if (b >= 0) {
            // b is non-negative here, so shifting it needs no mask.
            resultHolder.count = result | b << 7;
            return position2;
        }
        result |= (b & 127) << 7;
        int position3 = position + 2;
        byte b2 = data[position2];
        if (b2 >= 0) {
            resultHolder.count = result | b2 << 14;
            return position3;
        }
        result |= (b2 & 127) << 14;
        int position4 = position + 3;
        byte b3 = data[position3];
        if (b3 >= 0) {
            resultHolder.count = result | b3 << 21;
            return position4;
        }
        result |= (b3 & 127) << 21;
        int position5 = position + 4;
        byte b4 = data[position4];
        if (b4 >= 0) {
            resultHolder.count = result | b4 << 28;
            return position5;
        }
        // This fifth byte fills bits 28 to 31, and its higher bits shift out of the int.
        result |= (b4 & 127) << 28;
        int end;
        // Skips the rest of a longer varint, such as the ten-byte form protobuf uses for a
        // negative int32, up to and including the first byte with its high bit clear. These bytes
        // can't change the low 32 bits.
        while (true) {
            end = position5 + 1;
            if (data[position5] >= 0) {
                break;
            }
            position5 = end;
        }
        resultHolder.count = result;
        return end;
    }

    /**
     * Input is in seconds. Below an hour the hours field is dropped, so 125 gives 02:05, while
     * 3725 gives 01:02:05.
     */
    public static String formatTime(long seconds) {
        int hr = (int) (seconds / 3600);
        int min = (int) ((seconds - (hr * 3600)) / 60);
        int sec = (int) (seconds - (hr * 3600) - (min * 60));
        if (hr > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hr, min, sec);
        } else {
            return String.format(Locale.US, "%02d:%02d", min, sec);
        }
    }

    /**
     * date is in seconds; the result is, for example, Jan 5 3:05 PM, in the default time zone.
     */
    public static String formatMonthDayTime(long date) {
        Date inputDate = new Date(date * 1000);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d h:mm a", Locale.ENGLISH);
        return dateFormat.format(inputDate);
    }

    /**
     * date is in seconds. A time on the current day is shown as TODAY plus the time, a time on the
     * next day as TOMORROW plus the time, and anything else as the full date and time.
     */
    public static String formatRelativeDate(long date) {
        if (isSameDay(date * 1000)) {
            return "TODAY " + formatTimeAmPm(date);
        } else if (isSameDay(date * 1000 - 24 * 60 * 60 * 1000)) {
            return "TOMORROW " + formatTimeAmPm(date);
        } else {
            Date inputDate = new Date(date * 1000);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy  h:mm a", Locale.ENGLISH);
            return dateFormat.format(inputDate);
        }
    }

    /**
     * Shows the played label when uid is in playedEpisodesMap, the percentage left when history
     * has a position, and hides the view otherwise.
     */
    public static void bindPlayedStatus(TextView tv, long duration, String uid) {
        // uid keys both the history cache and the played map; the played check below is made
        // first, so a played entry wins over any progress.
        PlayHistory pm = (PlayHistory) PlayHistoryManager.historyCache.get(uid);
        boolean isEpisodePlayed = PlayedHistory.playedEpisodesMap.containsKey(uid);
        Logger4.debug("show played or percent : history = %s, played = %b, history = %s", uid, isEpisodePlayed, pm);
        // Episode is played
        if (isEpisodePlayed) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(tv.getContext().getString(R.string.episode_played));
            return;
        }

        // Episode is in progress
        if (pm != null && pm.getPosition() >= 0) {
            long playedDuration = pm.getDurationFromPlayer();
            // The duration reported by the player is preferred over the passed one; 0 from the
            // player means fall back to duration.
            long finalDuration = playedDuration == 0 ? duration : playedDuration;

            if (finalDuration == 0) {
                // Stops a division by zero. With this large value a small position gives 99:
                // position 1000 leaves 99,999,000, and 99,999,000*100 / 100,000,000 is 99.
                finalDuration = 100_000_000L;
            }

            long leftToPlay = finalDuration - pm.getPosition();
            // Integer percentage of time left: position 250 of 1000 gives 750*100/1000 = 75.
            int percent = (int) (leftToPlay * 100 / finalDuration);

            // Hidden when less than 1% remains, as at position 995 of 1000 (500/1000 = 0), or when
            // the position is exactly 0.
            if (percent == 0 || pm.getPosition() == 0) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(tv.getContext().getString(R.string.episode_percent_left, percent));
            }
        } else {
            // Episode is not started
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Timestamp in seconds, shown as an English date such as Jan 5, 2024 in the default time zone.
     */
    public static String formatDateYear(long unixTimestamp) {
        Locale locale = Locale.ENGLISH;
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy", locale);
        return format.format(new Date(unixTimestamp * 1000));
    }

    /**
     * Parses the publish time string as an int. Null episode, null time and non-numeric text all
     * return 0, and a parse failure is logged.
     */
    public static int getPublishTimeInt(Episode episode) {
        try {
            if (episode != null && episode.getPublishTime() != null) {
                return Integer.parseInt(episode.getPublishTime());
            }
        } catch (NumberFormatException e) {
            Logger4.debug("error:e=%s", e);
        }
        return 0;
    }

    /**
     * Reference equality short-circuits, including two nulls; a non-null a asks its equals; a null
     * a with a non-null b is false.
     */
    public static boolean equalsOrSame(Object a, Object b) {
        if (a == b)
            return true;

        if (a != null) {
            return a.equals(b);
        }

        return false;
    }

    /**
     * A first byte with its high bit clear is a one-byte varint from 0 to 127. Otherwise the
     * sign-extended byte goes to readVarint32Slow, which masks it.
     */
    public static int readVarint32(byte[] data, int position, SlotEntry resultHolder) {
        int position2 = position + 1;
        int result = data[position];
        if (result >= 0) {
            resultHolder.count = result;
            return position2;
        }
        return readVarint32Slow(result, data, position2, resultHolder);
    }

    /**
     * Builds mainDir/[media folder]/id.ext for the episode, with the extension from
     * getFileExtension, and creates the directory if it is missing. It returns null when no
     * download storage path is available. episodeDetail must be non-null.
     */
    public static String getEpisodeMediaPath(Context context, Episode episodeDetail, String folderName) {
        String mainDir = AppUtils3.getDownloadStoragePath(context);
        if (mainDir == null)
            return null;
        String localDir = mainDir;
        // Only storage types 0 and 1 get the app's media_files subfolder plus folderName; any
        // other type puts the file straight under mainDir, and folderName is not used.
        if (TokenStorage.getStorageType(context) == 0 || TokenStorage.getStorageType(context) == 1) {
            localDir = localDir + File.separator + "Android/data/com.elrinix.app.podcast/media_files" + File.separator + folderName;
        }
        String localPath = localDir + File.separator + episodeDetail.getId() + "." + getFileExtension(episodeDetail.getMediaUrl());
        File dir = new File(localDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return localPath;
    }

    /**
     * A null object counts as hash 0, and the result is i*31 plus the object's hash.
     */
    public static int hashCombineObject(int i, Object obj) {
        return hashCombine(obj == null ? 0 : obj.hashCode(), i);
    }

    /**
     * Reads a varint length and then that many bytes into resultHolder.value as a ByteString,
     * returning the position after them. A negative length or one longer than the bytes left after
     * the prefix throws.
     */
    public static int readBytesField(byte[] data, int position, SlotEntry resultHolder) throws InvalidProtocolBufferException {
        int position2 = readVarint32(data, position, resultHolder);
        int result = resultHolder.count;
        if (result < 0) {
            throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (result > data.length - position2) {
            throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        // Zero length yields the shared empty value ByteString.EMPTY.
        if (result == 0) {
            resultHolder.value = ByteString.EMPTY;
            return position2;
        }
        resultHolder.value = ByteString.copyFrom(data, position2, result);
        return position2 + result;
    }

    /**
     * Reads a varint length and then that many bytes decoded as UTF-8 into resultHolder.value.
     * Invalid UTF-8 sequences become replacement characters, and a zero length stores an empty
     * string.
     */
    public static int readStringField(byte[] data, int position, SlotEntry resultHolder) throws InvalidProtocolBufferException {
        int position2 = readVarint32(data, position, resultHolder);
        int result = resultHolder.count;
        if (result < 0) {
            throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (result == 0) {
            resultHolder.value = "";
            return position2;
        }
        resultHolder.value = new String(data, position2, result, StandardCharsets.UTF_8);
        return position2 + result;
    }

    /**
     * Despite the name, reads an unpacked repeated varint field: the first value starts at
     * position, and each further value must be preceded by packedTag. Every value is appended to
     * the list, which must be an Internal.IntList.
     */
    public static int readPackedInt32(int packedTag, byte[] data, int position, int limit, Internal.ProtobufList list, SlotEntry resultHolder) {
        Internal.IntList out = (Internal.IntList) list;
        position = readVarint32(data, position, resultHolder);
        int value = resultHolder.count;
        out.addInt(value);
        while (position < limit) {
            int tagPos = readVarint32(data, position, resultHolder);
            // A different tag ends the run. position still points at that tag, since tagPos is
            // discarded, so the caller reads the tag again.
            if (packedTag != resultHolder.count) {
                break;
            }
            position = readVarint32(data, tagPos, resultHolder);
            value = resultHolder.count;
            out.addInt(value);
        }
        return position;
    }

    /**
     * Returns true for a signed-in user; a guest is sent to the welcome screen and gets false.
     */
    public static boolean ensureLoggedIn(Context context) {
        return startWelcomeIfGuest(context, TokenStorage.isGuest(context));
    }

    /**
     * Same decoding as readStringField: a varint length, then that many bytes read as UTF-8.
     */
    public static int readUtf8Field(byte[] data, int position, SlotEntry resultHolder) throws InvalidProtocolBufferException {
        int position2 = readVarint32(data, position, resultHolder);
        int result = resultHolder.count;
        if (result < 0) {
            throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (result == 0) {
            resultHolder.value = "";
            return position2;
        }
        resultHolder.value = new String(data, position2, result, StandardCharsets.UTF_8);
        return position2 + result;
    }

    /**
     * Decodes a varint of up to 64 bits into resultHolder.offset and returns the position after
     * its last byte.
     */
    public static int readVarint64(byte[] data, int position, SlotEntry resultHolder) {
        int position2 = position + 1;
        long result = data[position];
        if (result >= 0) {
            resultHolder.offset = result;
            return position2;
        }
        int position3 = position + 2;
        byte b = data[position2];
        // The first byte's sign extension is masked off with 127 before the second byte's seven
        // bits are placed at bit 7.
        result = (result & 127L) | ((long) (b & 127) << 7);
        int shift = 7;
        // Each further byte adds seven higher bits until one has its high bit clear: bytes AC 02
        // give 44 | 2<<7 = 300.
        while (b < 0) {
            shift += 7;
            b = data[position3];
            result = ((long) (b & 127) << shift) | result;
            position3++;
        }
        resultHolder.offset = result;
        return position3;
    }

    /**
     * Shows a warning dialog whose No button passes clicks to a DialogClickForwarder built with 1
     * and cancelListener, and whose Yes button uses DownloadConfirmListener with finishOnOk,
     * context and okListener. Any exception while building or showing is logged, and the dialog
     * built so far is returned, which may be null.
     */
    public static AlertDialog dialogWithOkCancel(Context context, String message, boolean finishOnOk, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog dialog = null;
        try {
            dialog = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle(R.string.warning).setMessage(message)
                    .setNegativeButton(R.string.no, new DialogClickForwarder(1, cancelListener))
                    .setPositiveButton(R.string.yes, new DownloadConfirmListener(finishOnOk, context, okListener))
                    .create();
            dialog.show();
            Logger4.debug("downloader service batch enqueue show dialog show");
            return dialog;
        } catch (Exception e) {
            Logger4.info("downloader service batch enqueue show dialog error = %s", e);
            Logger4.info("error: %s", e);
            return dialog;
        }
    }

    /**
     * Whether the point (x, y), in window coordinates, lies inside the view's bounds.
     */
    public static boolean isPointInside(int x, View view, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Uses window coordinates and inclusive edges, so a point exactly on a border counts as
        // inside, unlike isPointInView.
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    /**
     * The same listener instance is set on every view, so it must tell views apart by the View it
     * receives.
     */
    public static void setOnClickListeners(View[] views, View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Subclasses supply both event hooks; nothing in this class calls them.
     */
    public abstract void dispatchEvent(Event2 param1);

    public abstract boolean consumeEvent(Event2 param1);
}
