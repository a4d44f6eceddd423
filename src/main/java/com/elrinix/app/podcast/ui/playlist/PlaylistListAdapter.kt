/*
 * Binds each PlayListObject to a playlist row that shows a cover image, the name and the episode
 * count. In edit mode, a row shows a drag handle and a checkbox, which is ticked when the playlist
 * is in the activity's selection set, and the row has no long-press menu. Outside edit mode, those
 * controls are hidden and the menu is registered. Setting isEditMode rebinds every row, so the
 * state of each row follows the current mode.
 */
package com.elrinix.app.podcast.ui.playlist

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.PlayListObject

import java.util.ArrayList

import unnamed.BaseActivity
import unnamed.ImageLoader2
import unnamed.Logger3
import unnamed.AppUtils2

class PlaylistListAdapter(
    val activity: BaseActivity,
    list: ArrayList<PlayListObject>,
    selectedSet: Set<Any?>
) : BaseItemDraggableAdapter<PlayListObject?, BaseViewHolder>(
    R.layout.playlist_list_item,
    list
) {
    /**
     * This is the activity's selection set itself. Membership is tested with the playlist objects,
     * so its entries must be equal to those objects.
     */
    val selectedSet: Set<Any?>?
    var isEditMode: Boolean = false
        set(editMode) {
            field = editMode
            notifyDataSetChanged()
        }

    init {
        this.selectedSet = selectedSet
    }

    public override fun convert(baseViewHolder: BaseViewHolder, playListObject: PlayListObject?) {
        Logger3.d("playListObject.getLast_episode_logo() = %s", playListObject?.getLastEpisodeLogo())
        // A null or empty logo falls back to the local placeholder, center-cropped with 5 dp
        // corners converted to pixels.
        if (TextUtils.isEmpty(playListObject?.getLastEpisodeLogo())) {
            val px: Int = AppUtils2.dpToPx(activity, 5)
            Glide.with(activity).load(R.mipmap.empty_playlist_icon).transform(
                CenterCrop(),
                RoundedCorners(
                    px
                )
            ).into(baseViewHolder.getView<ImageView>(R.id.ivPlaylistIcon))
        } else {
            // The ?: "" fallback only satisfies the type, because this branch runs only when the
            // logo is non-empty.
            val logoUrl = playListObject?.getLastEpisodeLogo() ?: ""
            val iconView = baseViewHolder.getView<ImageView>(R.id.ivPlaylistIcon)
            val placeholderRes = R.mipmap.empty_playlist_icon
            val errorRes = R.mipmap.empty_playlist_icon
            ImageLoader2.loadRoundedImage(
                activity,
                logoUrl,
                iconView,
                placeholderRes,
                errorRes,
                5
            )
        }
        baseViewHolder.getView<TextView>(R.id.tvPlaylistName).text =
            if (playListObject != null) playListObject.getName() else null
        baseViewHolder.getView<TextView>(R.id.tvEpiCount).text = activity.getString(
            R.string.holder_episodes,
            if (playListObject != null) playListObject.getEpisodeCount() else null
        )
        // Sends checkbox taps to the adapter's item-child click listener.
        baseViewHolder.addOnClickListener(R.id.cb)
        // The activity's context menu reads this tag to find the row's adapter position.
        baseViewHolder.getView<View>(R.id.root).tag = baseViewHolder
        if (isEditMode) {
            baseViewHolder.getView<View>(R.id.cb).visibility = View.VISIBLE
            baseViewHolder.getView<View>(R.id.dragIcon).visibility = View.VISIBLE
            // Holders are recycled across modes, so each bind registers or unregisters the menu
            // again.
            activity.unregisterForContextMenu(baseViewHolder.getView<View>(R.id.root))
            // The checked state is set in both cases, so a recycled row never keeps the tick of an
            // earlier row.
            if (selectedSet?.contains(playListObject) == true) {
                baseViewHolder.getView<CheckBox>(R.id.cb).isChecked = true
            } else {
                baseViewHolder.getView<CheckBox>(R.id.cb).isChecked = false
            }
        } else {
            baseViewHolder.getView<View>(R.id.cb).visibility = View.GONE
            baseViewHolder.getView<View>(R.id.dragIcon).visibility = View.GONE
            activity.registerForContextMenu(baseViewHolder.getView<View>(R.id.root))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // Only holders created outside edit mode get a context menu here. convert registers or
        // unregisters it each time a row is bound, so it follows the current mode.
        if (!isEditMode && viewHolder.getView<View>(R.id.root) != null) {
            activity.registerForContextMenu(viewHolder.getView<View>(R.id.root))
        }
        return viewHolder
    }
}
