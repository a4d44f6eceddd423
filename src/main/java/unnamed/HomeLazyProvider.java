/*
 * Lazy value provider for NewHomeActivity whose kind picks what invoke builds. Kind 0 inflates the
 * AI episode notice stub from the activity's binding. Any other kind builds a device fingerprint
 * from fixed OS values, the screen size in dp, the locale and the time zone, logs it, and returns
 * it Base64-encoded.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Insets;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.ViewStub;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class HomeLazyProvider implements Function0 {
    public final int kind;
    public final NewHomeActivity activity;

    public HomeLazyProvider(NewHomeActivity newHomeActivity, int i) {
        this.kind = i;
        this.activity = newHomeActivity;
    }

    @Override
    public final Object invoke() {
        Object result;
        Insets insets = null;
        switch (this.kind) {
            case 0:
                HomeBinding homeBinding = this.activity.binding;
                if (homeBinding != null) {
                    result = ((ViewStub) homeBinding.vsAiEpisodeNotify).inflate();
                    break;
                } else {
                    // The binding must be set before this runs, or an
                    // UninitializedPropertyAccessException naming mBinding is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
                NewHomeActivity newHomeActivity2 = this.activity;
                int i = NewHomeActivity.DEFAULT_TAB_INDEX;
                Pair pair = new Pair("operatingSystem", "Android");
                // The system version is the fixed text 10 and is not read from the device.
                Pair pair2 = new Pair("systemVersion", "10");
                DisplayMetrics displayMetrics = newHomeActivity2.getResources().getDisplayMetrics();
                // Width in dp is widthPixels / density + 0.5, then rounded: 1080 px at density 3.0
                // gives 360.5, which roundToInt turns into 361.
                String valueOf = String.valueOf(MathKt.roundToInt((displayMetrics.density / 2.0f + displayMetrics.widthPixels) / displayMetrics.density));
                Pair pair3 = new Pair("screenWidth", valueOf);
                DisplayMetrics displayMetrics2 = newHomeActivity2.getResources().getDisplayMetrics();
                int i2 = displayMetrics2.heightPixels;
                WindowManager windowManager = newHomeActivity2.getWindowManager();
                WindowMetrics windowMetrics;
                if (windowManager == null) {
                    windowMetrics = null;
                } else {
                    windowMetrics = windowManager.getCurrentWindowMetrics();
                }
                if (windowMetrics != null) {
                    WindowInsets windowInsets = windowMetrics.getWindowInsets();
                    if (windowInsets != null) {
                        insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
                    }
                }
                // With no window metrics or insets the bottom inset is 0, so the height comes from
                // heightPixels alone.
                int bottomInset = insets != null ? insets.bottom : 0;
                // Height adds the bottom system-bar inset before the same conversion: 2200 px plus
                // 66 at density 2.75 gives 824.5, rounded to 825.
                String valueOf2 = String.valueOf(MathKt.roundToInt((displayMetrics2.density / 2.0f + (i2 + bottomInset)) / displayMetrics2.density));
                Pair pair4 = new Pair("screenHeight", valueOf2);
                String language = Locale.getDefault().toString();
                language.getClass();
                Pair pair5 = new Pair("language", language);
                String id = TimeZone.getDefault().getID();
                id.getClass();
                Map map = MapsKt.mapOf(pair, pair2, pair3, pair4, pair5, new Pair("timezone", id));
                Logger4.debug("fingerprint data: " + map);
                // Values are joined with no separator except the |lang: before the language, for
                // example Android10361825|lang:en_USUTC.
                String str = new StringBuilder(StringFormatter2.orDefault(map.get("operatingSystem"), "")).append("" + map.get("systemVersion")).append("" + map.get("screenWidth")).append("" + map.get("screenHeight")).append("|lang:" + map.get("language")).append("" + map.get("timezone")).toString();
                Logger4.debug("fingerprint string: " + str);
                byte[] bytes = str.getBytes(Charsets.UTF_8);
                bytes.getClass();
                // Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks.
                String encodeToString = Base64.encodeToString(bytes, 2);
                encodeToString.getClass();
                result = encodeToString;
                break;
        }
        return result;
    }
}
