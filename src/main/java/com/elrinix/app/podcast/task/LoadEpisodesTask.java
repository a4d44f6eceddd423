package com.elrinix.app.podcast.task;

import android.os.AsyncTask;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.model.json.PodcastInfo;

import java.util.List;

import unnamed.ApiClient;
import unnamed.Logger4;

/**
 * Loads the user's own podcast for MyPdcActivity off the main thread. Load type 1 fetches the next
 * page of episodes from the offset given; any other type fetches the podcast with its first
 * episodes. Params: podcast id, id tag, offset (as text). A failed or empty reply is an error of
 * that load type.
 */
public class LoadEpisodesTask extends AsyncTask<String, Void, Object> {

    public interface LoadCallback {
        void onError(int loadType);

        void onSuccess(Podcast podcast);

        void onEpisodes(List<Episode> episodes);
    }

    private static final int PAGE_SIZE = 20;

    private final LoadCallback callback;
    private final int loadType;
    private final String podcastId;
    private final String idTag;

    public LoadEpisodesTask(LoadCallback callback, int loadType, String podcastId, String idTag) {
        this.callback = callback;
        this.loadType = loadType;
        this.podcastId = podcastId;
        this.idTag = idTag;
    }

    @Override
    protected Object doInBackground(String... params) {
        try {
            if (loadType == 1) {
                int offset = Integer.parseInt(params[2]);
                EpisodeList page = ApiClient.getService()
                        .requestPodcastEpisodesSyn(podcastId, idTag, offset, PAGE_SIZE, "desc").execute().body();
                return page == null ? null : page.getEpisodes();
            }
            PodcastInfo info = ApiClient.getService().getMyPdcInfo(podcastId, idTag, 8407).execute().body();
            return info == null ? null : info.getPodcast();
        } catch (Exception e) {
            Logger4.e("load my podcast (type %d): %s", loadType, e);
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        if (result == null) {
            callback.onError(loadType);
        } else if (loadType == 1) {
            callback.onEpisodes((List<Episode>) result);
        } else {
            callback.onSuccess((Podcast) result);
        }
    }
}
