/*
 * Packs many small callbacks into one class, with the int kind choosing the behavior where an
 * interface method serves several uses. Error-logging Rx actions, category-cache writers, audio
 * listener events and a bookmark click that seeks playback all branch on kind. The Media3 factory,
 * merger, cache-key and cast-transfer methods ignore kind and forward to the library defaults.
 * Static helpers build and throw exceptions, so a caller can fail in a single call.
 */
package unnamed;

import android.os.SystemClock;
import rx.functions.Action1;
import kotlin.Lazy;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.cast.CastPlayer;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.room.support.AutoCloser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.Bookmark;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.json.AllCategoryResult;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;

import java.util.ArrayList;
import java.util.List;

public final class MultiCallbackHandler implements Action1, ListenerSet.Event, AutoCloser.Watch, ActivityResultHandler, BaseQuickAdapter.OnItemClickListener, BundledChunkExtractor.ManifestFormatMerger, CacheKeyFactory, CastPlayer.TransferCallback, CmcdConfiguration.Factory {
    /**
     * Fixed at construction, it picks the branch in call and invoke. A handler built for one kind
     * must only receive the argument type that kind casts to.
     */
    public final int kind;

    public MultiCallbackHandler(int i2) {
        this.kind = i2;
    }

    public static void throwUnsupported() {
        throw new ServiceException(false, 8);
    }

    public static void throwAlreadyAttached(Fragment fragment, String str) {
        throw new IllegalStateException(str + fragment.toString() + " is already attached to a FragmentManager.");
    }

    /**
     * The message is the pieces joined in order: for example, str "index ", i 5, obj " of " and i2
     * 3 give "index 5 of 3".
     */
    public static void throwIndexError(Object obj, int i, int i2, String str) {
        throw new IllegalArgumentException(str + i + obj + i2);
    }

    public static void throwIllegalStateWith(Object obj, String str) {
        throw new IllegalStateException((str + obj).toString());
    }

    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    @Override
    public void call(Object obj) {
        // Kinds without a case, including 0, land in default, which treats obj as a Throwable and
        // logs it as a filter-list error; a non-Throwable there throws ClassCastException.
        switch (this.kind) {
            case 1:
                Logger4.error("init effect files failed! : %s", (Throwable) obj);
                return;
            case 2:
                Logger4.error("init effect files failed! : %s", (Throwable) obj);
                return;
            case 12:
                Logger4.error("bg music fragment handle choose bg result error = %s", (Throwable) obj);
                return;
            case 13:
                Logger4.error("bg music fragment req upgrade music error = %s", (Throwable) obj);
                return;
            case 19:
                AllCategoryResult allCategoryResult = (AllCategoryResult) obj;
                // Only a non-null, error-free result with at least one category is cached;
                // anything else leaves the stored cache as it was.
                if (allCategoryResult != null && allCategoryResult.getError() == null && allCategoryResult.getCategories().size() > 0) {
                    Logger4.debug("all stations doOnNext 00");
                    Analytics cache = Analytics.getInstance();
                    List<EntireCategory> categories = allCategoryResult.getCategories();
                    Lazy lazy = LazyHolder.lazyInstance;
                    // The category list is stored as JSON under the stations key, and the next
                    // call records 2592000 against the matching timeout key.
                    cache.putString("all_stations_cache_key", AppUtils5.toJson(categories));
                    Analytics.getInstance().put(2592000, "all_stations_cache_timeout", "timeout_flag");
                    return;
                }
                return;
            case 20:
                AllCategoryResult allCategoryResult2 = (AllCategoryResult) obj;
                if (allCategoryResult2 != null && allCategoryResult2.getError() == null && allCategoryResult2.getCategories().size() > 0) {
                    Logger4.debug("all categories doOnNext 00");
                    // Each category gets a copy of itself at the head of its subcategories: id 7
                    // "Rock" with subs [A] becomes subs [(7, "Rock"), A]. A null subs list is
                    // replaced first so the add cannot fail. The result object is changed in place
                    // before it is cached.
                    for (int i2 = 0; i2 < allCategoryResult2.getCategories().size(); i2++) {
                        if (allCategoryResult2.getCategories().get(i2).getSubs() == null) {
                            allCategoryResult2.getCategories().get(i2).setSubs(new ArrayList<>());
                        }
                        allCategoryResult2.getCategories().get(i2).getSubs().add(0, new EntireCategory(allCategoryResult2.getCategories().get(i2).getId(), allCategoryResult2.getCategories().get(i2).getName()));
                    }
                    Analytics cache2 = Analytics.getInstance();
                    List<EntireCategory> categories2 = allCategoryResult2.getCategories();
                    Lazy lazy2 = LazyHolder.lazyInstance;
                    cache2.putString("all_categories_cache_key", AppUtils5.toJson(categories2));
                    Analytics.getInstance().put(2592000, "all_categories_cache_timeout", "timeout_flag");
                    return;
                }
                return;
            case 21:
                Throwable th3 = (Throwable) obj;
                int i3 = ChooseMp3AsBgMusicActivity.DEFAULT_MODE;
                Logger4.error(th3.toString());
                return;
            default:
                Object[] objArr = {(Throwable) obj};
                int i4 = ChooseMp3AsBgMusicActivity.DEFAULT_MODE;
                Logger4.error("filter list error = %s", objArr);
                return;
        }
    }

    @Override // androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory
    public CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return CmcdConfiguration.Factory.DEFAULT.createCmcdConfiguration(mediaItem);
    }

    @Override // androidx.room.support.AutoCloser.Watch
    public long getMillis() {
        // Room's default clock.
        return SystemClock.uptimeMillis();
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Maps kind to one listener event: 3 is underrun, 4 released, 5 offload data request and 6
        // offload presentation ended. Any other kind sends a format-support change to an
        // AudioOutputProvider.Listener, so the listener's type must match the kind.
        int i2 = this.kind;
        if (i2 == 3) {
            ((AudioOutput.Listener) obj).onUnderrun();
            return;
        }
        if (i2 == 4) {
            ((AudioOutput.Listener) obj).onReleased();
        } else if (i2 == 5) {
            ((AudioOutput.Listener) obj).onOffloadDataRequest();
        } else if (i2 != 6) {
            ((AudioOutputProvider.Listener) obj).onFormatSupportChanged();
        } else {
            ((AudioOutput.Listener) obj).onOffloadPresentationEnded();
        }
    }

    @Override // androidx.media3.exoplayer.source.chunk.BundledChunkExtractor.ManifestFormatMerger
    public Format merge(Format format, Format format2) {
        return BundledChunkExtractor.ManifestFormatMerger.DEFAULT.merge(format, format2);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        Object item = baseQuickAdapter.getItem(i2);
        // getClass() throws NullPointerException for a position with no item, before the cast to
        // Bookmark.
        item.getClass();
        long startTsMillis = ((Bookmark) item).getStartTs();
        Logger4.debug("on item clicked: player pos = %d", Long.valueOf(startTsMillis));
        // The bookmark's start timestamp becomes the seek position.
        int startTs = (int) startTsMillis;
        MediaControllerCompat mediaControllerCompat = (MediaControllerCompat) MediaPlaybackManager.controllerLiveData.getValue();
        // With no connected controller, or no transport controls, the click does nothing beyond
        // the debug log.
        if (mediaControllerCompat != null) {
            MediaControllerCompat.TransportControls transportControls = mediaControllerCompat.getTransportControls();
            if (transportControls != null) {
                transportControls.seekTo(startTs);
            }
        }
    }

    @Override // androidx.media3.cast.CastPlayer.TransferCallback
    public void transferState(Player player, Player player2) {
        CastPlayer.TransferCallback.DEFAULT.transferState(player, player2);
    }

    @Override
    public Object callForResult(Object obj) {
        // The argument only passes through a cast to Integer, so a non-Integer throws
        // ClassCastException; the profile fetch always uses 0, an empty string and false.
        Integer num = (Integer) obj;
        Object myPodcastIds = UserProfileCache.myPodcastIds;
        return UserProfileCache.fetchUserProfile(0, "", false);
    }
}
