/*
 * Groups static helpers that hold no fields and work only on their arguments. They mix 16-bit PCM
 * samples and turn raw bytes into samples, set tint and click or accessibility state on a
 * TextInputLayout's CheckableImageButton icons, toggle view visibility and launch screens with
 * their extras. Most methods read keyed entries from a service-config map through AppUtils4
 * (retry, hedging, throttling, load balancing, timeouts, message sizes). ByteString and String
 * values are rendered as C-style escaped text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.internal.CheckableImageButton;
import com.google.protobuf.ByteString;
import com.google.android.material.textfield.TextInputLayout;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.categories.AddUrlActivity;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.liveroom.fansclub.CreatePostActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.exceptions.Exceptions;

public abstract class PreferenceHelper
{
    // Mixes two 16-bit PCM samples, scaling the product term to avoid clipping.
    public static short addSamples(short s, short s2) {
        // Same-sign samples subtract their scaled product so the mix bends toward the 16-bit limit
        // instead of wrapping; e.g. 16384 and 16384 give 32768 - 8192.25 = 24575.75, cast to
        // 24575, and -16384 with -16384 gives -32768 + 8192.25, cast to -24575. Opposite signs or
        // a zero just add. The product is computed in int, which holds 32768 * 32768.
        double sum;
        double scaledProduct;
        if (s < 0 && s2 < 0) {
            sum = s + s2;
            scaledProduct = s * s2 / -(Math.pow(2.0d, 15.0d) - 1.0d);
        } else {
            sum = s + s2;
            scaledProduct = (s < 0) != (s2 < 0) ? 0.0d : s * s2 / (Math.pow(2.0d, 15.0d) - 1.0d);
        }
        return (short) (int) (sum - scaledProduct);
    }

    public static FanClubFragment newFanClubFragment(Boolean isEnableFanClub) {
        FanClubFragment fragment = new FanClubFragment();
        Bundle bundle = new Bundle();
        // A null flag is stored as false.
        bundle.putBoolean("is_enable_fan_club", isEnableFanClub != null ? isEnableFanClub.booleanValue() : false);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Map getRetryPolicy(Map map) {
        return AppUtils4.getMap("retryPolicy", map);
    }

    public static void applyIconStateTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // The layout's drawable state is placed first and the button's appended, so the stateful
        // list resolves against both, e.g. layout [focused] plus button [checked] gives [focused,
        // checked]. The resolved color becomes a single-color tint on a mutated drawable, so other
        // users of the same drawable keep their tint.
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] drawableState = textInputLayout.getDrawableState();
            int[] drawableState2 = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
            int colorForState = colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor());
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    public static String getService(Map map) {
        return AppUtils4.getString("service", map);
    }

    public static TokenBucket getRetryThrottling(Map map) {
        // A null map or a missing "retryThrottling" entry yields no bucket. Both values are read
        // as doubles, narrowed to float, and must be above zero or checkState throws.
        if (map == null) {
            return null;
        }
        Map map2 = AppUtils4.getMap("retryThrottling", map);
        if (map2 == null) {
            return null;
        }
        float floatValue = AppUtils4.getDouble("maxTokens", map2).floatValue();
        float floatValue2 = AppUtils4.getDouble("tokenRatio", map2).floatValue();
        AppUtils.checkState(floatValue > 0.0f, "maxToken should be greater than zero");
        AppUtils.checkState(floatValue2 > 0.0f, "tokenRatio should be greater than zero");
        return new TokenBucket(floatValue, floatValue2);
    }

    public static Long getTimeout(Map map) {
        return AppUtils4.getLong("timeout", map);
    }

    public static Boolean getWaitForReady(Map map) {
        return AppUtils4.getBoolean("waitForReady", map);
    }

    public static boolean hasShownNewbieGuide(Context context, String str) {
        // A key that was never written reads as 0, so any stored count above zero means the guide
        // was shown.
        return context.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).getInt(str, 0) > 0;
    }

    public static void hideLayout(ConstraintLayout constraintLayout) {
        if (constraintLayout != null) {
            // A null layout is ignored.
            constraintLayout.setVisibility(View.GONE);
        }
    }

    public static void showEmptyDownloads(ScreenBinding screenBinding, int i, int i2) {
        TextView textView = (TextView) screenBinding.fourthView;
        ((ImageView) screenBinding.firstView).setImageResource(R.mipmap.no_downloads);
        ((TextView) screenBinding.secondView).setText(i);
        // A description id of zero or less leaves the fourth view untouched; it is not hidden
        // here.
        if (i2 > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(i2);
        }
    }

    public static short[] bytesToShorts(int i, byte[] bArr) {
        int i2 = 0;
        // i is a byte count, and i >> 1 drops an odd trailing byte, so i = 5 yields two shorts. On
        // a big-endian host the first byte of each pair is the high byte and on a little-endian
        // host the second is, so bytes {0x01, 0x02} become 0x0102 or 0x0201. Masking the low byte
        // with 255 stops its sign from spilling into the high byte.
        short[] sArr = new short[(i >> 1)];
        if (ByteOrder.BIG_ENDIAN == ByteOrder.nativeOrder()) {
            while (i2 < sArr.length) {
                sArr[i2] = (short) (((short) (((short) (bArr[i2 * 2] << 8)) & 65280)) | ((short) (bArr[(i2 * 2) + 1] & 255)));
                i2++;
            }
        } else {
            while (i2 < sArr.length) {
                sArr[i2] = (short) (((short) (((short) (bArr[(i2 * 2) + 1] << 8)) & -256)) | ((short) (bArr[i2 * 2] & 255)));
                i2++;
            }
        }
        return sArr;
    }

    public static Object runWithLaxStrictMode(Context context, Callable callable) {
        try {
            // The current policy is kept so the finally block can restore it after the callable
            // runs, whether it returns or throws. Any Throwable, including one from the callable,
            // is logged and turned into null, so a null result cannot be told apart from a
            // callable that returned null.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            try {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
                return callable.call();
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
        } catch (Throwable th) {
            Logger3.error("Unexpected exception.", th);
            return null;
        }
    }

    public static void rethrow(Throwable th) {
        // Exceptions.propagate rethrows runtime exceptions and errors as they are and wraps
        // checked ones in a RuntimeException; the throw keyword only marks that control does not
        // continue.
        throw Exceptions.propagate(th);
    }

    public static void rethrowFatal(Throwable th) {
        // Only these three error kinds are rethrown; any other throwable returns normally so the
        // caller can handle it.
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        } else if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        } else if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable).mutate();
            // A null or non-stateful list is applied directly, and a null list clears the tint. A
            // stateful list is resolved against the layout state followed by the button state, as
            // in applyIconStateTint. A null mode keeps the drawable's current tint mode.
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableCompat.setTintList(drawable, colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // The image is reset only when wrapping produced a different drawable; when the button had
        // no drawable both sides are null and nothing is set.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    public static void updateClickableState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean z = false;
        // The icon is focusable when it has a click or long-click listener, while clickable and
        // pressable follow click listeners alone. Accessibility importance is 1 (yes) when either
        // listener exists and 2 (no) otherwise.
        boolean hasOnClickListeners = ViewCompat.hasOnClickListeners(checkableImageButton);
        boolean z2 = onLongClickListener != null;
        if (hasOnClickListeners || z2) {
            z = true;
        }
        checkableImageButton.setFocusable(z);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(z2);
        ViewCompat.setImportantForAccessibility(checkableImageButton, z ? 1 : 2);
    }

    public static void showLayout(ConstraintLayout constraintLayout) {
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.VISIBLE);
        }
    }

    public static ScaleType toScaleType(int i) {
        // Index 4 and any unlisted value fall through to CENTER, so 4 gives CENTER and 5 gives
        // CENTER_CROP.
        switch (i) {
            case 0:
                return ScaleType.FIT_XY;
            case 1:
                return ScaleType.FIT_START;
            case 2:
                return ScaleType.FIT_CENTER;
            case 3:
                return ScaleType.FIT_END;
            case 5:
                return ScaleType.CENTER_CROP;
            case 6:
                return ScaleType.CENTER_INSIDE;
            default:
                return ScaleType.CENTER;
        }
    }

    public static void openAddUrlActivity(NewHomeActivity newHomeActivity, Uri uri) {
        Logger4.debug("add url activity: data = " + uri);
        Intent intent = new Intent(newHomeActivity, AddUrlActivity.class);
        intent.setData(uri);
        AppUtils2.startActivityWithAnimation(newHomeActivity, intent);
    }

    public static void startPodcastActivity(Context context, String str, String str2) {
        // getClass() throws NullPointerException on a null context before any intent is built.
        context.getClass();
        // The episode id and share extras are passed as null.
        startPodcastActivityWithShare(context, str, str2, null, null, null);
    }

    public static void startPodcastActivityWithShare(Context context, String str, String str2, String str3, String str4, String str5) {
        context.getClass();
        Intent intent = new Intent(context, PodcastActivity.class);
        intent.putExtra("podcast_id", str);
        intent.putExtra("id_tag", str2);
        intent.putExtra("my_pub_epi_id", str3);
        intent.putExtra("share_url", str4);
        intent.putExtra("share_epi_title", str5);
        context.startActivity(intent, AppUtils2.getSlideAnimationBundle(context));
    }

    public static void openCreatePostActivity(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, CreatePostActivity.class);
        intent.putExtra("post_id", "");
        fragmentActivity.startActivity(intent);
        // The status bar is switched to light only for BaseActivity hosts, and only after the new
        // activity was started.
        if (fragmentActivity instanceof BaseActivity) {
            ((BaseActivity) fragmentActivity).setStatusBarLight();
        }
    }

    public static List getLoadBalancingConfigs(Map map) {
        List arrayList = new ArrayList();
        // An explicit config list takes precedence; the policy name is used only when that list is
        // absent or empty. Lower-casing with Locale.ROOT keeps the result independent of the
        // device locale, so "ROUND_ROBIN" becomes [{"round_robin": {}}]. The map must be non-null,
        // and the returned list is unmodifiable and empty when neither key is present.
        if (map.containsKey("loadBalancingConfig")) {
            List list = AppUtils4.getList("loadBalancingConfig", map);
            if (list != null) {
                AppUtils4.validateObjectList(list);
            }
            arrayList.addAll(list);
        }
        if (arrayList.isEmpty()) {
            String string = AppUtils4.getString("loadBalancingPolicy", map);
            if (string != null) {
                arrayList.add(Collections.singletonMap(string.toLowerCase(Locale.ROOT), Collections.emptyMap()));
            }
        }
        return Collections.unmodifiableList(arrayList);
    }

    public static String escapeBytes(ByteString byteSequence) {
        // The capacity is the byte count, a lower bound because each escape takes several
        // characters.
        StringBuilder stringBuilder = new StringBuilder(byteSequence.size());
        for (int i = 0; i < byteSequence.size(); i++) {
            byte byteAt = byteSequence.byteAt(i);
            switch (byteAt) {
                case (byte) 7:
                    stringBuilder.append("\\a");
                    break;
                case (byte) 8:
                    stringBuilder.append("\\b");
                    break;
                case (byte) 9:
                    stringBuilder.append("\\t");
                    break;
                case (byte) 10:
                    stringBuilder.append("\\n");
                    break;
                case (byte) 11:
                    stringBuilder.append("\\v");
                    break;
                case (byte) 12:
                    stringBuilder.append("\\f");
                    break;
                case (byte) 13:
                    stringBuilder.append("\\r");
                    break;
                case (byte) 34:
                    stringBuilder.append("\\\"");
                    break;
                case (byte) 39:
                    stringBuilder.append("\\'");
                    break;
                case (byte) 92:
                    stringBuilder.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so every byte of 128 or more is negative and is caught by
                    // the lower bound. It is written as three octal digits taken from bits 7-6,
                    // 5-3 and 2-0; e.g. 200 (-56) gives 3, 1, 0, so "\310".
                    if (byteAt < (byte) 32 || byteAt > (byte) 126) {
                        stringBuilder.append('\\');
                        stringBuilder.append((char) (((byteAt >>> 6) & 3) + 48));
                        stringBuilder.append((char) (((byteAt >>> 3) & 7) + 48));
                        stringBuilder.append((char) ((byteAt & 7) + 48));
                        break;
                    }
                    stringBuilder.append((char) byteAt);
                    break;
            }
        }
        return stringBuilder.toString();
    }

    public static String escapeString(String str) {
        // Text is encoded to UTF-8 first, so each non-ASCII character becomes one octal escape per
        // byte; "é" turns into "\303\251".
        return escapeBytes(ByteString.copyFromUtf8(str));
    }

    public static Integer getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static List getMethodConfigs(Map map) {
        // The list is validated only when present; an absent key returns null rather than an empty
        // list.
        List list = AppUtils4.getList("methodConfig", map);
        if (list != null) {
            AppUtils4.validateObjectList(list);
        }
        return list;
    }

    public static String getMethodName(Map map) {
        return AppUtils4.getString("method", map);
    }

    public static Integer getMaxAttempts(Map map) {
        // Reads the same "maxAttempts" key as getMaxAttemptsValue.
        return AppUtils4.getInteger("maxAttempts", map);
    }

    public static Integer getMaxAttemptsValue(Map map) {
        return AppUtils4.getInteger("maxAttempts", map);
    }

    public static Double getBackoffMultiplier(Map map) {
        return AppUtils4.getDouble("backoffMultiplier", map);
    }

    public static Map getHedgingPolicy(Map map) {
        return AppUtils4.getMap("hedgingPolicy", map);
    }

    public static Long getHedgingDelay(Map map) {
        return AppUtils4.getLong("hedgingDelay", map);
    }

    public static Long getInitialBackoff(Map map) {
        return AppUtils4.getLong("initialBackoff", map);
    }

    public static List getNames(Map map) {
        // Reads the "name" entry as a list and validates it when present; an absent key returns
        // null.
        List list = AppUtils4.getList("name", map);
        if (list != null) {
            AppUtils4.validateObjectList(list);
        }
        return list;
    }

    public static Long getPerAttemptRecvTimeout(Map map) {
        return AppUtils4.getLong("perAttemptRecvTimeout", map);
    }

    public static Map getHealthCheckConfig(Map map) {
        // Unlike the other readers, a null map is accepted here and yields null.
        return map == null ? null : AppUtils4.getMap("healthCheckConfig", map);
    }

    public static Integer getMaxRequestMessageBytes(Map map) {
        return AppUtils4.getInteger("maxRequestMessageBytes", map);
    }

    public static Integer getMaxResponseMessageBytes(Map map) {
        return AppUtils4.getInteger("maxResponseMessageBytes", map);
    }

    public static Long getMaxBackoff(Map map) {
        return AppUtils4.getLong("maxBackoff", map);
    }

    /** Shows a list's empty state. */
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides a list's empty state. */
    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /** Fills a list's empty state with its message and description. */
    public static void setupEmptyView(EmptyLayoutBinding binding, int msgRes, int desRes) {
        binding.msgView.setText(msgRes);
        binding.desView.setText(desRes);
    }
}
