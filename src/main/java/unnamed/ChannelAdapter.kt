/*
 * items and checked are public fields the owning screen fills and changes; the adapter never
 * notifies itself, so the owner must call a notify method after changing either. Each bind sets
 * the tile's title, cover, outline and lock badge, then wires the click to the current mix.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.PresetMixedNoises

/**
 * The preset mixes ("channels") of one zen tab as a grid of square tiles; the checked mix is
 * outlined and a click hands the mix to [onChannelClick].
 */
class ChannelAdapter(
    private val context: Context,
    private val itemSize: Int,
    private val onChannelClick: (PresetMixedNoises) -> Unit
) : RecyclerView.Adapter<ChannelAdapter.Holder>() {
    /**
     * Filled by the owner; getItemCount and onBindViewHolder read it directly.
     */
    @JvmField val items = ArrayList<PresetMixedNoises>()
    /**
     * Compared with PresetMixedNoises.isSamePreset rather than by identity, so an equal preset
     * from another list still shows as checked.
     */
    @JvmField var checked: PresetMixedNoises? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<View>(R.id.tvName) as TextView
        val logo: ImageView = view.findViewById<View>(R.id.ivLogo) as ImageView
        val locked: ImageView = view.findViewById<View>(R.id.ivLocked) as ImageView
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.zen_music_item, parent, false)
        // Only the logo is sized, to a square: itemSize 300 gives a 300 by 300 cover, while the
        // name keeps its layout size.
        view.findViewById<View>(R.id.ivLogo)?.layoutParams?.apply { width = itemSize; height = itemSize }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = items[position]
        holder.name.text = PresetMixedNoises.getDisplayTitle(channel)
        // A mix without a video or image URL falls back to the zen_cloud_rain drawable.
        ImageLoader2.loadRoundedImageDefaulted(context, channel.mixedVideo?.imageUrl, holder.logo, R.drawable.zen_cloud_rain, 0, 48)
        holder.logo.setBackgroundResource(
            if (PresetMixedNoises.isSamePreset(channel, checked)) R.drawable.zen_music_item_checked_bg else R.drawable.zen_music_item_bg
        )
        // The lock badge shows only for a locked mix when the user is not a premium member; the
        // click still reaches onChannelClick either way.
        holder.locked.visibility = if (channel.isLocked() && !CouponHelper.isPremiumMember()) View.VISIBLE else View.GONE
        // Set on every bind so a recycled tile sends the mix now at its position, not the one it
        // showed before.
        holder.itemView.setOnClickListener { onChannelClick(channel) }
    }
}
