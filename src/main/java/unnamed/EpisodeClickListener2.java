/*
 * Handles clicks on an episode row of the playlist screen: kind 0 starts playback of the clicked
 * episode within the whole list, and any other kind opens a detail dialog for it. Both paths read
 * the row's current adapter position and use it to index the owning PlaylistActivity's episode
 * list.
 */
package unnamed;

import android.view.View;

import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;

import java.util.ArrayList;

public final class EpisodeClickListener2 implements View.OnClickListener {
    /**
     * 0 selects playback; every other value selects the detail dialog.
     */
    public final int kind;
    public final ClickableItemHolder holder;

    public EpisodeClickListener2(ClickableItemHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // A negative position is ignored; only non-negative ones index the episode list.
                int n = this.holder.getAdapterPosition();
                if (n >= 0) {
                    PlaylistActivity playlistActivity = (PlaylistActivity) this.holder.owner.listener.value;
                    Episode episode = playlistActivity.episodes.get(n);
                    EpisodeDetailDialog episodeDetailDialog = new EpisodeDetailDialog(playlistActivity);
                    Podcast podcast;
                    try {
                        // keeps the checked catch below legal
                        if (false) {
                            throw (DbException) null;
                        }
                        // If the podcast lookup fails, the error is logged and the dialog still
                        // opens, just without a podcast.
                        podcast = DatabaseManager.findPodcast(episode.getPodcastId());
                    }
                    catch (DbException dbException) {
                        Logger4.error("error: %s", dbException);
                        podcast = null;
                    }
                    episodeDetailDialog.podcast = podcast;
                    // The result callback wraps the same activity that owns the episode list.
                    episodeDetailDialog.show(episode, false, new PlaylistResultCallback(playlistActivity));
                    return;
                }
                return;
            }
            case 0: 
        }
        // Unlike the dialog path, this one checks the listener for null before using it.
        MultiTypeHolder clickHandler = this.holder.owner.listener;
        if (clickHandler != null) {
            int n = this.holder.getAdapterPosition();
            if (n >= 0) {
                ArrayList<Episode> arrayList = ((PlaylistActivity) clickHandler.value).episodes;
                Episode episode = arrayList.get(n);
                Logger4.d(StringFormatter2.concat("You have selected the playlist id=", episode.getId()));
                // Passes every episode id from the list, not just the clicked one, along with the
                // clicked episode's id and tag.
                MediaPlaybackManager.launchPlayback((PlaylistActivity) clickHandler.value, episode.getId(), episode.getIdTag(), PatronUrlBuilder.getEpisodeIds(arrayList), false);
            }
        }
    }
}
