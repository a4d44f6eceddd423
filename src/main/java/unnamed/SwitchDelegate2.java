/*
 * Bundles many small single-method callbacks into one class, and the int type field chooses the
 * behaviour inside each method. It covers DRM key events, map creation, Crashlytics JSON parsing,
 * error logging, HLS tracker creation, gain fades, a colour-space function and track invalidation,
 * and several of these methods ignore type. Three static helpers build a message and then throw
 * JsonParseError, IllegalArgumentException or DatabaseException. The only state is type, which is
 * fixed at construction.
 */
package unnamed;

import rx.functions.Action1;
import android.util.JsonReader;
import android.view.SurfaceView;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.database.DatabaseException;

import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

// Each instance serves the interface that its type selects.
public final class SwitchDelegate2 implements DoubleFunction, Action1, InstanceFactory, JsonValueParser, DebugViewProvider, Consumer, DefaultGainProvider.FadeProvider, HlsPlaylistTracker.Factory, TrackSelector.InvalidationListener {
    /**
     * Each method switches on this value, and a value that method does not list takes its default
     * branch.
     */
    public final int type;

    public SwitchDelegate2(int i) {
        this.type = i;
    }

    /**
     * Always throws. The message is str followed by obj.toString(), so a null obj fails with
     * NullPointerException instead.
     */
    public static void throwWithMessage(Object obj, String str) {
        StringBuilder sm = new StringBuilder(str).append((Object) obj.toString());
        throw new JsonParseError(sm.toString());
    }

    /**
     * Always throws. The message is str, then i, then ") is out of the years range of ", then obj
     * and a period.
     */
    public static void throwYearOutOfRange(String str, int i, Object obj) {
        throw new IllegalArgumentException(new StringBuilder(str).append(i).append((Object) ") is out of the years range of ").append(obj).append('.').toString().toString());
    }

    /**
     * Always throws a DatabaseException whose message joins str, arg1 and arg2 in that order.
     */
    public static void throwDatabaseError(String str, Object arg1, Object arg2) {
        throw new DatabaseException(new StringBuilder(str).append(arg1).append(arg2).toString());
    }

    @Override
    public void accept(Object obj) {
        int i = this.type;
        DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) obj;
        switch (i) {
            // Type 22 reports removed keys, and every other type reports restored keys.
            case 22:
                eventDispatcher.drmKeysRemoved();
                return;
            default:
                eventDispatcher.drmKeysRestored();
                return;
        }
    }

    @Override
    public Object create() {
        int i = this.type;
        // Types 5 to 8 give MapStore(true), LinkedHashMap, TreeMap or ConcurrentHashMap. Any other
        // type, for example 0, gives a ConcurrentSkipListMap.
        if (i == 5) {
            return new MapStore(true);
        }
        if (i == 6) {
            return new LinkedHashMap();
        }
        if (i == 7) {
            return new TreeMap();
        }
        if (i == 8) {
            return new ConcurrentHashMap();
        }
        return new ConcurrentSkipListMap();
    }

    @Override
    public Object parse(JsonReader jsonReader) {
        // Types 10 to 17 each map to their own transform method, and any other type falls through
        // to CrashlyticsReportJsonTransform.a.
        switch (this.type) {
            case 10:
                return CrashlyticsReportJsonTransform.c(jsonReader);
            case 11:
                return CrashlyticsReportJsonTransform.b(jsonReader);
            case 12:
                return CrashlyticsReportJsonTransform.d(jsonReader);
            case 13:
                return CrashlyticsReportJsonTransform.h(jsonReader);
            case 14:
                return CrashlyticsReportJsonTransform.i(jsonReader);
            case 15:
                return CrashlyticsReportJsonTransform.f(jsonReader);
            case 16:
                return CrashlyticsReportJsonTransform.e(jsonReader);
            case 17:
                return CrashlyticsReportJsonTransform.g(jsonReader);
            default:
                return CrashlyticsReportJsonTransform.a(jsonReader);
        }
    }

    @Override
    public void call(Object obj) {
        int i = this.type;
        Throwable th = (Throwable) obj;
        // Types 1 and 2 log the same episode-request message, and any other type logs the
        // send-comment error.
        switch (i) {
            case 1:
                Logger4.log(Texts.concat("comment view model req epi error = ", th));
                return;
            case 2:
                Logger4.log(Texts.concat("comment view model req epi error = ", th));
                return;
            default:
                Logger4.log(Texts.concat("comment view model send comment v2 error = ", th));
                return;
        }
    }

    @Override
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory, CmcdConfiguration cmcdConfiguration, ObjectSupplier objectSupplier) {
        // Ignores type, so every instance builds a DefaultHlsPlaylistTracker from the given
        // arguments.
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory, cmcdConfiguration, objectSupplier);
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        // Ignores type and delegates to DebugViewProvider.a.
        return DebugViewProvider.a(i, i2);
    }

    @Override
    public float getGainFactorAt(long j, long j2) {
        // Types 24, 25 and 26 select d, c and b, and any other type uses DefaultGainProvider.a.
        switch (this.type) {
            case 24:
                return DefaultGainProvider.d(j, j2);
            case 25:
                return DefaultGainProvider.c(j, j2);
            case 26:
                return DefaultGainProvider.b(j, j2);
            default:
                return DefaultGainProvider.a(j, j2);
        }
    }

    @Override
    public double invoke(double d) {
        // Ignores type, so every instance applies ColorSpaces.a.
        return ColorSpaces.a(d);
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        // Ignores type and calls DefaultPreloadManager.l.
        DefaultPreloadManager.l();
    }
}
