/*
 * Coroutine body that turns a list of episode ids into a player queue. For each id it loads the
 * episode and skips pdf items and ones Episode.checkPlayable rejects. For each remaining episode
 * it appends a PlayingItem to the shared playlist and a media3 MediaItem to a new PlayingQueue,
 * and marks the item matching episodeId as the playing index. Podcasts are looked up in the
 * controller's mediaCache before the database. Subtitle URLs may get an access token and a mime
 * type taken from the file extension or a format query parameter. The finished queue is handed
 * back through holder.element, not through the return value.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.player.AudioPlayerService;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import java.util.Collections;
import java.util.Objects;

public final class BuildMediaItemsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef holder;
    public final String episodeId;
    public final ArrayList playlist;
    public final AudioPlayerController playerData;
    public final String[] episodeIds;

    public BuildMediaItemsSuspend(String[] strArr, Ref.ObjectRef resultHolder, String str, AudioPlayerController audioPlayerController, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.episodeIds = strArr;
        this.holder = resultHolder;
        this.episodeId = str;
        this.playerData = audioPlayerController;
        this.playlist = arrayList;
    }

    /**
     * Builds a fresh instance with the same captured arguments and the new continuation, as the
     * coroutine machinery expects for each start.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BuildMediaItemsSuspend(episodeIds, holder, episodeId, this.playerData, this.playlist, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance and runs its body at once; invoke returns Unit whatever the body
        // produced.
        BuildMediaItemsSuspend buildMediaItemsSuspend = (BuildMediaItemsSuspend)create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        buildMediaItemsSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaMetadataCompat mediaMetadataCompat;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);

        PlayingQueue playingQueue = new PlayingQueue(new ArrayList(), 0);
        AudioPlayerController playerDataVar = playerData;
        ArrayMap mediaCache = playerDataVar.mediaCache;
        AudioPlayerService playerService = playerDataVar.playerService;
        // Counts only episodes that make it into the queue, so playingIndex points into items
        // rather than episodeIds. For ids a, b (a pdf) and c with episodeId c, playingIndex is 1.
        int playableIndex = 0;
        for (String str : episodeIds) {

            Episode findEpisode = DatabaseManager.findEpisode(str);

            if ((findEpisode == null || !"pdf".equals(findEpisode.getMediaType())) && Episode.checkPlayable(findEpisode)) {
                if (Intrinsics.areEqual(findEpisode.getId(), episodeId)) {
                    playingQueue.playingIndex = playableIndex;

                    // A downloaded episode is set to play at once; otherwise playWhenReady follows
                    // AppUtils2.isStreamingAllowed for the service.
                    if (findEpisode.getState() != HttpHandler.State.SUCCESS) {
                        playingQueue.playWhenReady = AppUtils2.isStreamingAllowed(playerService);
                    } else {
                        playingQueue.playWhenReady = true;
                    }

                    Logger2 logger = Logger4.instance;
                    logger.setTag("AP");
                    logger.log(StringFormatter2.format("prepare data: playWhenReady = ", playingQueue.playWhenReady));
                }
                playableIndex++;

                // Podcasts are cached by podcast id, so episodes of the same show hit the database
                // once. A podcast that is not found is not cached and is looked up again for the
                // next episode.
                Podcast podcast = (Podcast)mediaCache.get(findEpisode.getPodcastId());
                if (podcast == null) {
                    podcast = DatabaseManager.findPodcast(findEpisode.getPodcastId());
                    if (podcast != null) {
                        mediaCache.put(findEpisode.getPodcastId(), podcast);
                    }
                }

                mediaMetadataCompat = playerService.buildMediaMetadata(findEpisode, podcast);

                // requireNonNull throws if the service builds no metadata, which aborts the whole
                // build before holder is set.
                playlist.add(new PlayingItem(findEpisode, podcast, Objects.requireNonNull(mediaMetadataCompat)));

                MediaMetadataCompat emptyMetadata = EmptyMediaMetadata.emptyMetadata;
                // The pair gives the playable URL first and its mime type second.
                android.util.Pair source = PatronUrlBuilder.resolveMediaSource(playerService, findEpisode);
                String mediaUrl = (String)source.first;
                String mediaMimeType = (String)source.second;

                // Using the episode id as the custom cache key lets media3 find cached media by
                // episode even when the resolved URL changes.
                MediaItem.Builder builder = new MediaItem.Builder().setMediaId(findEpisode.getId()).setMediaMetadata(new MediaMetadata.Builder().setTitle(findEpisode.getTitle()).build()).setMimeType(mediaMimeType).setCustomCacheKey(findEpisode.getId()).setUri(mediaUrl);
                if (!TextUtils.isEmpty(findEpisode.getSubtitleUrl())) {
                    String subtitleUrl = findEpisode.getSubtitleUrl();
                    HttpUrl parsedUrl;
                    // HttpUrl.get throws IllegalArgumentException on a URL it cannot parse;
                    // parsedUrl is then null and the subtitle URL is used unchanged.
                    try {
                        HttpUrl.Builder mutableUrl = HttpUrl.get(subtitleUrl).newBuilder();
                        parsedUrl = mutableUrl.build();
                    } catch (IllegalArgumentException ignored) {
                        parsedUrl = null;
                    }
                    // subtitles on the service's own hosts are fetched with the user's access token
                    if (parsedUrl != null && parsedUrl.host() != null
                            && (isServiceHost(parsedUrl.host(), "showhost.example") || isServiceHost(parsedUrl.host(), "showhost-org.example") || isServiceHost(parsedUrl.host(), "showhost-eu.example") || isServiceHost(parsedUrl.host(), "showhost-biz.example"))) {
                        HttpUrl.Builder tokenUrlBuilder = parsedUrl.newBuilder();

                        String accessToken = TokenStorage.getAccessToken(playerService);
                        // Any existing access token is replaced; other query parameters are kept.
                        tokenUrlBuilder.removeAllQueryParameters("access_token");

                        tokenUrlBuilder.addQueryParameter("access_token", accessToken);

                        subtitleUrl = tokenUrlBuilder.build().toString();
                    }

                    // Both log lines print the stored subtitle URL, not subtitleUrl, so the added
                    // token does not reach the log.
                    Logger4.info("The episode path for subtitle = %s", findEpisode.getSubtitleUrl());

                    Logger2 logger = Logger4.instance;
                    logger.setTag("AP");

                    logger.log("init media item subtitle url = " + findEpisode.getSubtitleUrl());

                    MediaMetadataCompat emptyMetadataRef = EmptyMediaMetadata.emptyMetadata;
                    // The mime type is chosen from the stored URL, not the tokenized one. The
                    // extension checks are case-sensitive and look at the end of the whole string,
                    // so a URL with a query string falls through to its format parameter:
                    // ...?format=WebVTT gives text/vtt.
                    String rawSubtitleUrl = findEpisode.getSubtitleUrl();
                    String mimeTypes = "";
                    if (!TextUtils.isEmpty(rawSubtitleUrl)) {
                        if (!StringsKt.endsWith(rawSubtitleUrl, ".srt", false)) {
                            if (!StringsKt.endsWith(rawSubtitleUrl, ".xml", false)) {
                                if (!StringsKt.endsWith(rawSubtitleUrl, ".vtt", false)) {
                                    if (!StringsKt.endsWith(rawSubtitleUrl, ".ass", false)) {
                                        Object[] formatArgs = new Object[1];
                                        String formatParam = Uri.parse(rawSubtitleUrl).getQueryParameter("format");
                                        formatArgs[0] = formatParam;
                                        Logger4.debug("format parameter: = %s", (Object[])formatArgs);
                                        if ("SubRip".equalsIgnoreCase(formatParam)) {
                                            mimeTypes = "application/x-subrip";
                                        } else if ("WebVTT".equalsIgnoreCase(formatParam)) {
                                            mimeTypes = "text/vtt";
                                        } else if ("TextWithTimestamps".equalsIgnoreCase(formatParam)) {
                                            mimeTypes = "text/plain";
                                        } else if ("MPSub".equalsIgnoreCase(formatParam)) {
                                            mimeTypes = "application/vobsub";
                                        } else if ("LRC".equalsIgnoreCase(formatParam)) {
                                            mimeTypes = "application/lrc";
                                        } else if ("TTML".equalsIgnoreCase(formatParam)) {
                                            mimeTypes = "application/ttml+xml";
                                        }
                                    } else {
                                        mimeTypes = "text/x-ssa";
                                    }
                                } else {
                                    mimeTypes = "text/vtt";
                                }
                            } else {
                                mimeTypes = "application/ttml+xml";
                            }
                        } else {
                            mimeTypes = "application/x-subrip";
                        }
                        // An unknown or missing format parameter leaves the type empty, so it
                        // defaults to SubRip.
                        if (TextUtils.isEmpty(mimeTypes)) {
                            mimeTypes = "application/x-subrip";
                        }
                        Logger4.debug("get subtitle url mime types = %s", (Object)mimeTypes);
                    }
                    if (!TextUtils.isEmpty(mimeTypes)) {
                        // The track is labelled English and carries flag 1, media3's
                        // default-selection flag; the item gets this single subtitle track.
                        final MediaItem.SubtitleConfiguration subtitleConfiguration = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleUrl)).setMimeType(mimeTypes).setLanguage("en").setSelectionFlags(1).build();
                        builder.setSubtitleConfigurations(Collections.singletonList(subtitleConfiguration));
                    }
                }

                playingQueue.items.add(builder.build());
            }
        }
        // The queue reaches the caller that launched this block through the shared holder.
        holder.element = playingQueue;
        return Unit.INSTANCE;
    }

    /**
     * Matches the domain itself or any subdomain; the leading dot keeps a host such as
     * xshowhost.example from matching showhost.example.
     */
    private static boolean isServiceHost(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
