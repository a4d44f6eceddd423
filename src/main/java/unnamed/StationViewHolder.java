/*
 * RecyclerView holder for one station item in a CategoryAdapter. At construction it looks up the
 * name and image views, resizes the image from the item size stored on the adapter's
 * AllStationsFragment, and attaches a click listener built around this holder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EntireCategory;

public final class StationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Mutable and not set in the constructor, so it stays null until other code assigns it.
     */
    public EntireCategory category;
    public final CategoryAdapter adapter;
    public final TextView stationName;
    public final ImageView stationImage;

    public StationViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.stationName = (TextView) view.findViewById(R.id.tv_station_name);
        // Both ids must exist in the item layout; a missing image view makes the next
        // getLayoutParams call throw NullPointerException.
        this.stationImage = (ImageView) view.findViewById(R.id.iv_station);
        // Size the station image to the item dimensions held by the adapter's fragment
        ViewGroup.LayoutParams layoutParams = this.stationImage.getLayoutParams();
        AllStationsFragment fragment = adapter.fragment;
        // Fractional sizes are truncated by the int cast, e.g. 120.7 becomes 120 pixels.
        layoutParams.width = (int) fragment.itemWidth;
        layoutParams.height = (int) fragment.itemHeight;
        // Attached once when the holder is created, with the holder itself passed to the listener.
        view.setOnClickListener(new ActionClickListener(this, 24));
    }
}
