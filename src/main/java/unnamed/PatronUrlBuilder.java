/*
 * Static helpers for episode playback. They build an ExoPlayer media source factory that reads
 * through a cache, pick the playable url and mime type for an episode, list episode ids, check
 * played history, and add the access token to urls. resolveMediaSource and replaceToken both pass
 * urls through AppUtils.appendAccessToken with the stored token.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;

import java.util.ArrayList;

public abstract class PatronUrlBuilder {
    public static DefaultMediaSourceFactory createMediaSourceFactory(Context context, SimpleCache simpleCache) {
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(CacheStrategy.getUserAgent(context))
                .setConnectTimeoutMs(10000)
                .setReadTimeoutMs(10000)
                .setAllowCrossProtocolRedirects(true);
        httpDataSourceFactory.getClass();
        // So a cache read error falls back
        // to the network. Connect and read timeouts are 10 s, and http/https redirects are
        // followed.
        return new DefaultMediaSourceFactory(new CacheDataSource.Factory()
                .setCache(simpleCache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context, httpDataSourceFactory))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR));
    }

    /**
     * Returns null, not an empty array, for a null or empty list; otherwise the ids come in list
     * order.
     */
    public static String[] getEpisodeIds(ArrayList<Episode> arrayList) {
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        String[] ids = new String[arrayList.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = arrayList.get(i).getId();
        }
        return ids;
    }

    public static android.util.Pair<String, String> resolveMediaSource(Context context, Episode episode) {
        String mediaUrl;
        // A downloaded episode (state SUCCESS) plays its media url; otherwise the player url is
        // preferred and the media url is the fallback.
        if (episode.getState() == HttpHandler.State.SUCCESS) {
            mediaUrl = episode.getMediaUrl();
        } else {
            mediaUrl = episode.getPlayerUrl();
            if (mediaUrl == null) {
                mediaUrl = episode.getMediaUrl();
            }
        }
        String appendAccessToken = AppUtils.appendAccessToken(mediaUrl, TokenStorage.getAccessToken(context));
        boolean isHlsUrl;
        if (appendAccessToken != null && !appendAccessToken.isEmpty()) {
            // Own hosts serve HLS under /hls; other hosts are recognised by the playlist extension
            Uri uri = Uri.parse(appendAccessToken);
            String host = uri.getHost();
            // Host matching ignores case and is a substring test.
            if (host != null && kotlin.text.StringsKt.contains(host, "castsite", true)) {
                String path = uri.getPath();
                isHlsUrl = path != null && kotlin.text.StringsKt.startsWith(path, "/hls", true);
            } else {
                String path = uri.getPath();
                isHlsUrl = path != null && kotlin.text.StringsKt.endsWith(path, ".m3u8", true);
            }
            Logger4.d(StringFormatter2.concat("is hls url = ", isHlsUrl));
        } else {
            isHlsUrl = false;
        }
        String mime;
        if (isHlsUrl) {
            mime = "application/x-mpegURL";
        } else if (!"audio".equals(episode.getMediaType())) {
            String episodeMediaUrl = episode.getMediaUrl();
            Logger4.d(StringConcat.concat("===isAudioFormat===url=", episodeMediaUrl));
            mime = ".mp3,.m4a".contains(AppUtils2.getFileExtension(episodeMediaUrl).toLowerCase()) ? "audio/*" : "video/*";
        } else {
            mime = "audio/*";
        }
        Logger4.d(StringFormatter2.concat("The upstream url and mime type = (", mediaUrl, ", ", mime, ")"));
        // The pair holds the token-bearing url first and the mime type second; a null or empty url
        // is treated as non-HLS.
        return new android.util.Pair<>(appendAccessToken, mime);
    }

    public static boolean isInPlayedHistory(Episode episode) {
        String id = episode != null ? episode.getId() : null;
        // A null episode or id counts as not played.
        return id != null ? PlayedHistory.playedEpisodesMap.containsKey(id) : false;
    }

    public static String replaceToken(Context context, String urlString) {
        // Null or empty input returns null without touching the token.
        if (TextUtils.isEmpty(urlString)) {
            return null;
        }
        String replaced = AppUtils.appendAccessToken(urlString, TokenStorage.getAccessToken(context));
        Logger4.d("====replaceToken==== newUrl=%s", urlString);
        return replaced;
    }
}
