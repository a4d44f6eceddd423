package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import java.util.ArrayList;

/**
 * The podcast page's header list: the podcast's live tasks (live now or scheduled), one row each
 * (podcast_live_task_item: logo, title, state). A tap goes to ClickRouter kind 26: a scheduled
 * task opens its details, any other the check-and-payment screen.
 */
public final class HeaderAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    public final PodcastActivity activity;
    public final ArrayList items = new ArrayList();

    public HeaderAdapter(PodcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.podcast_live_task_item, parent, false);
        // Variant 7 of the shared binding: the row root, its logo, title and state views.
        FanClubJoinMessageBinding binding = new FanClubJoinMessageBinding(root, root,
                root.findViewById(R.id.iv_live_task_logo), null, null,
                root.findViewById(R.id.tv_live_task_state), root.findViewById(R.id.tv_live_task_title), 7);
        return new BindingViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        LiveTask task = (LiveTask) items.get(position);
        FanClubJoinMessageBinding binding = holder.binding;
        ((TextView) binding.tvOthersName).setText(task.getTitle());
        ((TextView) binding.tvJoinMyFanClub).setText("schedule".equalsIgnoreCase(task.getStatus()) ? R.string.schedule : R.string.live);
        ImageLoader2.loadRoundedImageDefaulted(activity, task.getLogo(), (ImageView) binding.ivOthersHeader, R.mipmap.placeholder, R.mipmap.placeholder, 0);
        ((View) binding.btnJoinFanClub).setOnClickListener(new ClickRouter(26, task, this));
    }
}
