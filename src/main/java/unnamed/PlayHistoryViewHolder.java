package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

/** One row of the local play history list; the row view carries its holder as tag (for the context menu). */
public final class PlayHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView podcastView;

    public PlayHistoryViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.tv_history_title);
        this.podcastView = itemView.findViewById(R.id.tv_history_podcast);
        itemView.setTag(this);
    }
}
