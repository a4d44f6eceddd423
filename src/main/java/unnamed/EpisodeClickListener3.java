/*
 * Handles taps on episode rows of the search results: a row tap starts playback of that episode,
 * and the download button opens the episode detail dialog. Before the dialog is shown, it looks up
 * the episode's podcast and stores the episode locally if no row with its id exists yet. The
 * dialog gets a new instance of this class as its episode callback, and handleEpisode then starts
 * playback the same way a row tap does.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

public final class EpisodeClickListener3 implements BaseQuickAdapter.OnItemChildClickListener, EpisodeCallback, BaseQuickAdapter.OnItemClickListener {

    public final SearchEpisodeFragment fragment;

    public EpisodeClickListener3( SearchEpisodeFragment fragment )
    {
        this.fragment = fragment ;
    }

    @Override
    public void handleEpisode(Episode episode) {
        MediaPlaybackManager.launchPlayback(this.fragment.requireActivity(), episode.getId(), episode.getIdTag(), null, false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only the download button reacts; taps on other child views of the row are ignored.
        if (view.getId() == R.id.iv_download_btn) {
            SearchEpisodeFragment searchFragment = this.fragment;
            BaseQuickAdapter episodeAdapter = searchFragment.episodeAdapter;
            if (episodeAdapter != null) {
                Episode episode = (Episode) episodeAdapter.getItem(i);
                if (episode != null) {
                    Logger3.debug("item child click view id: 4");
                    // The dialog is created once per fragment, kept in its searchJob field, and
                    // reused on later taps.
                    if (searchFragment.searchJob == null) {
                        searchFragment.searchJob = new EpisodeDetailDialog(searchFragment.getActivity());
                    }
                    Logger3.debug("item child click view id: 5");
                    // If the podcast lookup fails, podcast stays null and the dialog is still
                    // shown without it.
                    Podcast podcast = null;
                    try {
                        // lets the checked DbException of the database layer be caught here
                        if (false) {
                            throw (DbException) null;
                        }
                        podcast = DatabaseManager.findPodcast(episode.getPodcastId());
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (false) {
                            throw (DbException) null;
                        }
                        // The episode is saved only when no row with its id exists, so repeated
                        // taps don't insert it twice.
                        if (DatabaseManager.findEpisode(episode.getId()) == null) {
                            DatabaseManager.saveEpisode(episode);
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    EpisodeDetailDialog episodeDetailDialog = searchFragment.searchJob;
                    if (episodeDetailDialog != null) {
                        episodeDetailDialog.podcast = podcast;
                    }
                    if (episodeDetailDialog != null) {
                        // A new listener bound to the same fragment serves as the dialog's
                        // callback for playing the episode.
                        episodeDetailDialog.show(episode, false, new EpisodeClickListener3(searchFragment));
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BaseQuickAdapter episodeAdapter = this.fragment.episodeAdapter;
        // A null adapter or a null item at that position makes the tap do nothing.
        if (episodeAdapter != null) {
            Episode episode = (Episode) episodeAdapter.getItem(i);
            if (episode != null) {
                MediaPlaybackManager.launchPlayback(this.fragment.requireActivity(), episode.getId(), episode.getIdTag(), null, false);
            }
        }
    }
}
