/*
 * Feeds a RecyclerView with category rows. Each row is inflated from the station item layout and
 * wrapped in a StationViewHolder. On bind, the holder shows the category's name and loads its logo
 * as a rounded image through ImageLoader2, with the network placeholder given for both image
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EntireCategory;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final AllStationsFragment fragment;
    public final LayoutInflater inflater;
    /**
     * Held by reference, not copied. Its elements are unchecked, and onBindViewHolder casts each
     * one to EntireCategory, so any other element type throws ClassCastException at bind time.
     */
    public final ArrayList categories;

    public CategoryAdapter(AllStationsFragment allStationsFragment, Context context, ArrayList arrayList) {
        this.fragment = allStationsFragment;
        this.inflater = LayoutInflater.from(context);
        this.categories = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder ignores the view type and always builds a
        // StationViewHolder.
        StationViewHolder stationViewHolder = (StationViewHolder) holder;
        EntireCategory entireCategory = (EntireCategory) this.categories.get(i);
        stationViewHolder.category = entireCategory;
        stationViewHolder.stationName.setText(entireCategory.getName());
        // The activity is reached through the holder's back-reference to this adapter. getActivity
        // returns null once the fragment is detached, and that null is passed on to the loader.
        FragmentActivity activity = stationViewHolder.adapter.fragment.getActivity();
        String logoUrl = entireCategory.getLogoUrl();
        ImageView imageView = stationViewHolder.stationImage;
        ImageLoader2.loadRoundedImage(activity, logoUrl, imageView, R.mipmap.network_placeholder, R.mipmap.network_placeholder, 5);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StationViewHolder(this, this.inflater.inflate(R.layout.stations_item_layout_new, viewGroup, false));
    }
}
