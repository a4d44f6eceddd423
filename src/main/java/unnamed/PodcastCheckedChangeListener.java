package unnamed;

import android.widget.CompoundButton;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.playlist.IncludePodcastsActivity;

/**
 * A podcast row's checkbox on the include-podcasts screen: checking it adds the podcast to the
 * screen's selection, unchecking removes it (the selection is what the screen returns).
 */
public final class PodcastCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MusicPodcastAdapter adapter;
    public final Podcast podcast;

    public PodcastCheckedChangeListener(MusicPodcastAdapter adapter, Podcast podcast) {
        this.adapter = adapter;
        this.podcast = podcast;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        IncludePodcastsActivity activity = (IncludePodcastsActivity) adapter.owner;
        if (checked) {
            activity.selectedIdSet.add(podcast.getId());
        } else {
            activity.selectedIdSet.remove(podcast.getId());
        }
    }
}
