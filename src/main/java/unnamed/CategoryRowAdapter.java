package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RecommendTopic;

import java.util.List;

/**
 * The hot topics row (HotTopicsFragment): each topic as four podcast covers and its name, all
 * rows itemWidth wide and itemHeight high; a tap opens the topic (ActionClickListener kind 25).
 */
public final class CategoryRowAdapter extends RecyclerView.Adapter<IconTitleViewHolder> {
    public FragmentActivity activity;
    public List items;
    public LayoutInflater inflater;
    public int itemWidth;
    public int itemHeight;

    @Override
    public IconTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.hot_topic_row_item, parent, false);
        return new IconTitleViewHolder(this, view, itemWidth);
    }

    @Override
    public void onBindViewHolder(IconTitleViewHolder holder, int position) {
        RecommendTopic topic = (RecommendTopic) items.get(position);
        holder.title.setText(topic.getName());
        List<String> logos = topic.getLogo();
        ImageView[] icons = {holder.iconTopLeft, holder.iconTopRight, holder.iconBottomLeft, holder.iconBottomRight};
        // Covers the topic lacks leave their icon empty.
        for (int i = 0; i < icons.length; i++) {
            ImageLoader2.loadImage(activity, logos != null && i < logos.size() ? logos.get(i) : null, icons[i]);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
