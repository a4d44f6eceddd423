/*
 * Holds the item view of an announcement message in a RecyclerView list and looks up its text view
 * once, so binding code can set the text without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

/**
 * 公告通知类的消息控件
 */
public final class AnnouncementViewHolder extends RecyclerView.ViewHolder {

    public final TextView announcementView;

    public AnnouncementViewHolder(@NonNull View itemView) {
        super(itemView);

        // The layout inflated for this holder must contain tv_msg_announcement as a TextView, or
        // the cast fails.
        this.announcementView = (TextView) itemView.findViewById(R.id.tv_msg_announcement);
    }
}
