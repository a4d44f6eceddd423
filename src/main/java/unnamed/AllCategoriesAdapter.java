package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * All categories on the categories screen (HotTopicsFragment): each category, then its sub categories
 * (without the copy of the category itself that MultiCallbackHandler kind 20 puts first for the
 * pickers: here the category's own row opens it); a tap opens that category's podcasts.
 */
public final class AllCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<EntireCategory> categories;

    public AllCategoriesAdapter(Context context, List<EntireCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    /** The category at a row, counting each category's row and then its subs' rows. */
    private EntireCategory item(int position, boolean[] isSub) {
        for (EntireCategory category : categories) {
            if (position == 0) return category;
            position--;
            List<EntireCategory> subs = subs(category);
            if (position < subs.size()) {
                isSub[0] = true;
                return subs.get(position);
            }
            position -= subs.size();
        }
        return null;
    }

    private static List<EntireCategory> subs(EntireCategory category) {
        List<EntireCategory> subs = new ArrayList<>();
        if (category.getSubs() != null) {
            for (EntireCategory sub : category.getSubs()) if (!Objects.equals(sub.getId(), category.getId())) subs.add(sub);
        }
        return subs;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (EntireCategory category : categories) count += 1 + subs(category).size();
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.select_category_group_layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean[] isSub = {false};
        EntireCategory category = item(position, isSub);
        TextView name = holder.itemView.findViewById(R.id.tv_group_category);
        name.setText(category.getName());
        name.setPadding(isSub[0] ? 48 : 16, 16, 16, 16);
        holder.itemView.findViewById(R.id.iv_group_arrow).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> TopicListActivity.start(context, category.getName(), category.getId()));
    }
}
