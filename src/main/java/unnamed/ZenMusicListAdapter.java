/*
 * Backs a RecyclerView of white-noise tiles, one per entry in the given list. Each bound tile
 * shows the title and a rounded image. A tile gets the checked background when the current preset
 * mix contains its noise. It is dimmed and shows a lock icon when the noise is locked and the user
 * is not a premium member. Changing the preset through setSelectedChannel or setCurrentPlayNoise
 * rebinds every tile, so the outlines follow the change.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PresetMixedNoises;
import com.elrinix.app.podcast.model.WhiteNoise;

import java.util.List;

public final class ZenMusicListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int style;
    /**
     * The list is held by reference and its size is read on each count, so changes to it need a
     * notify call before they appear.
     */
    public final List noises;
    public PresetMixedNoises presetNoises;
    public final TaggedDelegate listener;

    public ZenMusicListAdapter(Context context, int style, List noises, PresetMixedNoises presetNoises, TaggedDelegate listener) {
        this.context = context;
        this.style = style;
        this.noises = noises;
        this.presetNoises = presetNoises;
        this.listener = listener;
        Logger4.d("ZenMusicListAdapter: music count: " + noises.size());
        ContextCompat.getColor(this.context, R.color.white_color_always);
        ContextCompat.getColor(this.context, R.color.black);
    }

    @Override
    public final int getItemCount() {
        return this.noises.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageItemViewHolder viewHolder = (ImageItemViewHolder) holder;
        viewHolder.getClass();
        WhiteNoise item = (WhiteNoise) this.noises.get(position);
        item.getClass();
        ZenMusicItemBinding binding = viewHolder.binding;
        TextView title = binding.tvName;
        ImageView lockView = binding.ivLocked;
        ImageView bgholder = binding.ivLogo;
        title.setText(item.getTitle());
        // The image falls back to the zen_cloud_rain drawable.
        ImageLoader2.loadRoundedImageDefaulted(viewHolder.adapter.context, item.getImgUrl(), bgholder, R.drawable.zen_cloud_rain, 0, 48);
        List whiteNoiseList;
        // No preset, a preset without a noise list, or a list that does not contain this item all
        // give the plain background. Containment uses the list's own equality check on WhiteNoise.
        if (viewHolder.adapter.presetNoises != null) {
            whiteNoiseList = viewHolder.adapter.presetNoises.getWhiteNoises();
            if (whiteNoiseList != null && whiteNoiseList.contains(item)) {
                bgholder.setBackgroundResource(R.drawable.zen_music_item_checked_bg);
            } else {
                bgholder.setBackgroundResource(R.drawable.zen_music_item_bg);
            }
        } else {
            bgholder.setBackgroundResource(R.drawable.zen_music_item_bg);
        }

        // Both branches set visibility and alpha because recycled holders keep the values from
        // their previous item.
        if (item.isLocked() && !CouponHelper.isPremiumMember()) {
            lockView.setVisibility(View.VISIBLE);
            bgholder.setAlpha(0.5F);
        } else {
            lockView.setVisibility(View.GONE);
            bgholder.setAlpha(1F);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zen_music_item, parent, false);
        int id = R.id.ivLocked;
        // id tracks the lookup in progress, so if ivLogo is missing the error names ivLogo rather
        // than ivLocked.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLocked);
        if (imageView != null) {
            id = R.id.ivLogo;
            ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
            if (logoView != null) {
                id = R.id.tvName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (textView != null) {
                    ZenMusicItemBinding binding = new ZenMusicItemBinding((RelativeLayout) view, imageView, logoView, textView);
                    return new ImageItemViewHolder(this, binding);
                }
            }
        }

        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /** NoiseTabFragment's chosen mix: the tiles of its noises are outlined. */
    public PresetMixedNoises getSelectedChannel() {
        return presetNoises;
    }

    /**
     * A null preset is accepted and clears the outline on every tile at the next bind.
     */
    public void setSelectedChannel(PresetMixedNoises noises) {
        this.presetNoises = noises;
        notifyDataSetChanged();
    }

    /** The mix now playing, once one plays, is the one outlined. */
    public Object getCurrentPlayNoise() {
        return presetNoises;
    }

    public void setCurrentPlayNoise(Object playing) {
        // Null is ignored and the current outline stays. Any other value must be a
        // PresetMixedNoises, or the cast throws.
        if (playing != null) {
            setSelectedChannel((PresetMixedNoises) playing);
        }
    }
}
