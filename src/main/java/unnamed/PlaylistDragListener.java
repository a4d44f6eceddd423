/*
 * Handles drags in a playlist editor. The start and end positions are written into the activity.
 * On drop the episode moves within activity.included, every episode is renumbered, the list is
 * saved through dbHelper and a PlaylistChangedEvent2 is posted.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.ui.playlist.EditPlaylistActivity;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class PlaylistDragListener implements OnItemDragListener {
    public final EditPlaylistActivity activity;

    public PlaylistDragListener(EditPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        Logger4.d("on drag start: %d", pos);
        ((BaseViewHolder) viewHolder).setBackgroundRes(R.id.ll_container,
                R.drawable.item_bg_dragging_activie_state);
        // onItemDragEnd reads this back as the index to remove from, so a start must come before
        // the end.
        activity.startPosition = pos;
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        Logger4.d("on drag end: %d", pos);
        activity.endPosition = pos;
        ((BaseViewHolder) viewHolder).setBackgroundRes(R.id.ll_container, R.drawable.list_clickable_bg);

        ArrayList<PlaylistEpisode> episodes = activity.included;
        int oldpos = activity.startPosition;
        int newPos = activity.endPosition;
        // Example: [A,B,C,D] with start 1 and end 3 removes B to give [A,C,D], then inserts B at 3
        // to give [A,C,D,B].
        episodes.add(newPos, episodes.remove(oldpos));
        // Order indexes are rewritten to match list positions 0 to size-1 before the list is
        // saved.
        for (int i = 0; i < episodes.size(); i++) {
            episodes.get(i).setOrderIndex(i);
        }
        activity.dbHelper.updateEpisodes(episodes);
        EventBus.getDefault().post(new PlaylistChangedEvent2());
    }
}
