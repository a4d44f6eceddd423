/*
 * Recycler adapter for a list of mixed videos with one highlighted row. updateVideos replaces the
 * whole list and records the position whose id matches the given video. Binding loads each row's
 * image and compares that position to the holder's. Rows are inflated from the mixed_video_item
 * layout, and both image views must be found before a holder is built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.MixedVideo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MixedVideoAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Index into items of the highlighted row, or 0 when nothing matched.
     */
    public int selectedPosition;
    /**
     * Holds its own list of the videos, cleared and refilled on every update.
     */
    public final ArrayList items;

    public MixedVideoAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    public final void updateVideos(List videos, MixedVideo mixedVideo) {
        // Stays 0 when no id matches, including when mixedVideo is null and no item has a null id.
        int selected = 0;
        Iterator iterator = videos.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // Guards against the index wrapping negative on an enormous iteration.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String id = ((MixedVideo) next).getId();
            String selectedId = null;
            if (mixedVideo != null) {
                selectedId = mixedVideo.getId();
            }
            // Null-safe equality; if several items share the id, the last one wins.
            if (Intrinsics.areEqual(id, selectedId)) {
                selected = index;
            }
            index = nextIndex;
        }
        this.selectedPosition = selected;
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(videos);
        // Full refresh, since both the rows and the highlighted position may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MixedVideoViewHolder holder = (MixedVideoViewHolder) viewHolder;
        MixedVideo mixedVideo = (MixedVideo) this.items.get(position);
        Logger4.d("custom video image: " + mixedVideo.getImageUrl());
        MixedVideoAdapter adapter = holder.adapter;
        Context context = adapter.context;
        String imageUrl = mixedVideo.getImageUrl();
        VariantHolder variantHolder = holder.binding;
        ImageLoader2.loadImage(context, imageUrl, (ImageView) variantHolder.tertiary);
        // Only the selected row shows the check image.
        if (adapter.selectedPosition == holder.getBindingAdapterPosition()) {
            ((ImageView) variantHolder.secondary).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) variantHolder.secondary).setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mixed_video_item, parent, false);
        // Tracks which id is being looked up so the report names the view that is absent.
        int missingId = R.id.ivChecked;
        ImageView checkedView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivChecked);
        if (checkedView != null) {
            missingId = R.id.ivLogo;
            ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
            if (logoView != null) {
                return new MixedVideoViewHolder(this, new VariantHolder((FrameLayout) view, checkedView, 5, logoView));
            }
        }
        ErrorReporter.reportMissing("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
