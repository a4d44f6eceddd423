/*
 * Wraps one inflated liked-episode row, so an adapter can reach its logo, title, date and duration
 * views without searching for them again. inflate() builds the row against the given parent
 * without attaching it, then looks up each child by id once. getRoot returns the row for the view
 * holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of layout liked_episode_item: one liked episode row (logo, title, publish date, length). */
public final class MultiViewBinding implements ViewBinding {
    public final View auxView;
    public final ImageView logoView;
    public final TextView titleView;
    public final TextView pubTimeView;
    public final TextView durationView;

    public MultiViewBinding(LinearLayout root, ImageView logoView, TextView titleView, TextView pubTimeView, TextView durationView) {
        this.auxView = root;
        this.logoView = logoView;
        this.titleView = titleView;
        this.pubTimeView = pubTimeView;
        this.durationView = durationView;
    }

    public static MultiViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent gives the row the RecyclerView's layout params. attachToRoot is false
        // because the RecyclerView attaches rows itself.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.liked_episode_item, parent, false);
        // The findViewById results are stored unchecked, so a missing id leaves that field null
        // instead of throwing, as the checked bindings do.
        return new MultiViewBinding(root, root.findViewById(R.id.iv_episode_logo), root.findViewById(R.id.tv_episode_title),
                root.findViewById(R.id.tv_episode_publishdate), root.findViewById(R.id.tv_duration));
    }

    @Override
    public View getRoot() {
        return auxView;
    }
}
