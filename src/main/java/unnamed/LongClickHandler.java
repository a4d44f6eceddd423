/*
 * One long-click listener class serves three uses, chosen by kind. Kinds 0 and 1 run identical
 * code that opens the live room message menu for the message held by the view holder. Any other
 * kind logs the episode title and opens batch operation mode in the podcast page. The two captured
 * objects change meaning with the kind.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeAdapterNode;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

public final class LongClickHandler implements View.OnLongClickListener {
    public final /* synthetic */ int kind;

    public /* synthetic */ LongClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    @Override
    public final boolean onLongClick(View v) {
        boolean onLongClick = true;
        switch (this.kind) {
            case 0:
                final LiveMessageListener listener = (LiveMessageListener) first;
                RtmMessageViewHolder rtmMessageViewHolder = (RtmMessageViewHolder) second;
                // With a null listener, the method still returns true. The long press is consumed
                // even though no menu appears.
                if (listener != null) {
                    final RtmMessageWrapper message = rtmMessageViewHolder.message;
                    ((LiveAudioActivity)listener).showMessageLongPressMenu(message);
                    return true;
                }
                return onLongClick;
            case 1:
                final LiveMessageListener listener2 = (LiveMessageListener) first;
                RtmMessageViewHolder rtmMessageViewHolder2 = (RtmMessageViewHolder) second;
                if (listener2 != null) {
                    final RtmMessageWrapper message2 = rtmMessageViewHolder2.message;
                    ((LiveAudioActivity)listener2).showMessageLongPressMenu(message2);
                    return true;
                }
                return onLongClick;
            default:
                // For this kind, first is the episode view holder and second is the adapter whose
                // host leads to the activity.
                EpisodeViewHolder4 episodeViewHolder4 = (EpisodeViewHolder4) first;
                EpisodeListAdapter episodeListAdapter = (EpisodeListAdapter) second;
                Log.i("EPI-ADAPTER", "on long click listener");
                EpisodeAdapterNode node = episodeViewHolder4.node;
                String title = null;
                // A row with no node, or a node with no episode, returns false, so the long click
                // is reported as unhandled.
                if ((node != null ? node.getEpisode() : null) != null) {
                    MultiTypeHolder storeHolder = episodeListAdapter.host;
                    final EpisodeAdapterNode node2 = episodeViewHolder4.node;
                    node2.getClass();
                    // The getClass() calls act as null checks on the node and the host, throwing
                    // before any logging or mode change happens.
                    storeHolder.getClass();
                    Episode episode = node2.getEpisode();
                    if (episode != null) {
                        title = episode.getTitle();
                    }
                    Logger4.d(StringFormatter2.concat("on item clicked: ", title));
                    ((PodcastActivity)storeHolder.value).openBatchOperate();
                    return onLongClick;
                }
                return false;
        }
    }
}
