/*
 * Builds media-browser items for podcast episodes and holds four lazily created caches.
 * createMediaItem works out a duration subtitle from the episode, adds the podcast title for the
 * auto-downloaded list, and passes everything to buildMediaItem. That method packs the parent id,
 * menu type and download status into the item's extras. The caches are built by their providers on
 * first getValue.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

import java.util.concurrent.ConcurrentHashMap;

public final class MediaItemFactory {
    public final Context context;
    public final LazyValue podcastCache;
    public final LazyValue downloadCache;
    public final LazyValue episodeCache;
    public final LazyValue playbackCache;

    /**
     * Only providers are created here, and no cache is built until its getter first runs.
     */
    public MediaItemFactory(Context context) {
        this.context = context;
        ProviderFactory2 podcastProvider = new ProviderFactory2(27);
        this.podcastCache = new LazyValue(podcastProvider);
        ProviderFactory2 downloadProvider = new ProviderFactory2(28);
        this.downloadCache = new LazyValue(downloadProvider);
        ProviderFactory2 episodeProvider = new ProviderFactory2(29);
        this.episodeCache = new LazyValue(episodeProvider);
        ServiceConfig playbackProvider = new ServiceConfig(0);
        this.playbackCache = new LazyValue(playbackProvider);
    }

    /**
     * Download status is added only for downloadable items: 2 when fully downloaded, otherwise 0.
     */
    public static MediaBrowserCompat.MediaItem buildMediaItem(String parentId, String mediaId, String title, String subtitle, Uri iconUri, Bitmap iconBitmap, int menuType, boolean isDownloadable, boolean isFullyDownloaded) {
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder()
            .setMediaId(mediaId)
            .setTitle(title);
        Bundle extras = new Bundle();
        extras.putString("parent_id", parentId);
        extras.putInt("menu_type", menuType);
        if (isDownloadable) {
            extras.putLong("android.media.extra.DOWNLOAD_STATUS", 
                isFullyDownloaded ? 2L : 0L);
        }
        // Icon URI, bitmap and subtitle are set only when non-null, and the builder's default is
        // left in place otherwise.
        MediaDescriptionCompat.Builder descriptionBuilder = builder.setExtras(extras);
        if (iconUri != null) {
            descriptionBuilder.setIconUri(iconUri);
        }
        if (iconBitmap != null) {
            descriptionBuilder.setIconBitmap(iconBitmap);
        }
        if (subtitle != null) {
            descriptionBuilder.setSubtitle(subtitle);
        }
        // Uses the media-browser flags, so downloadable items are marked playable (2) and all
        // others browsable (1).
        int flags = isDownloadable ? 2 : 1;
        return new MediaBrowserCompat.MediaItem(descriptionBuilder.build(), flags);
    }

    public final MediaBrowserCompat.MediaItem createMediaItem(String parentId, Episode episode) throws DbException {
        // These calls make a null parentId or episode throw NullPointerException at once.
        parentId.getClass();
        episode.getClass();
        // Duration is parsed as milliseconds. A missing or unparseable value stays 0, and then the
        // subtitle is empty.
        long durationMs = 0L;
        try {
            String duration = episode.getDuration();
            if (duration != null) {
                durationMs = Long.parseLong(duration);
            }
        } catch (Exception e) {
            Logger4.error(StringConcat.concat("error: ", e));
        }
        String durationText = durationMs > 0 ? AppUtils2.formatDurationMinSec(durationMs) : "";
        // Only the auto-downloaded list with a known duration adds the podcast title, for example
        // the duration text then a middle dot then the podcast title.
        if ("pb_auto_downloaded".equals(parentId) && durationText.length() != 0) {
            String podcastId = episode.getPodcastId();
            Context dbContext = DatabaseManager.context;
            Podcast podcast = DatabaseManager.getDbUtils().findById(Podcast.class, podcastId);
            if (podcast != null) {
                ((ConcurrentHashMap) podcastCache.getValue()).put(podcast.getId(), podcast);
                durationText = StringFormatter2.join(durationText, "·", podcast.getTitle());
            }
        } else {
            if (episode.getState() == HttpHandler.State.NULL) {
            }
        }
        // Only the SUCCESS download state counts as fully downloaded.
        boolean isComplete = episode.getState() == HttpHandler.State.SUCCESS;
        String logoUrl = episode.getLogo();
        Uri iconUri = logoUrl != null ? Uri.parse(logoUrl) : null;
        String episodeId = episode.getId();
        // Episode id and title must be non-null, or the item is not built.
        episodeId.getClass();
        String title = episode.getTitle();
        title.getClass();
        return buildMediaItem(parentId, episodeId, title, durationText, iconUri, null, 8, true, isComplete);
    }

    public final ConcurrentHashMap getEpisodeCache() {
        return (ConcurrentHashMap) episodeCache.getValue();
    }

    public final ConcurrentHashMap getDownloadCache() {
        return (ConcurrentHashMap) downloadCache.getValue();
    }

    public final PlaylistRepository getPlaybackCache() {
        return (PlaylistRepository) playbackCache.getValue();
    }
}
