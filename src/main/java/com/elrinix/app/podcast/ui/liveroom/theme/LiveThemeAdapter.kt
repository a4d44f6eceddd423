/*
 * Binds each LiveTheme into a grid cell. It sizes the preview image to the width and height set
 * from outside, loads the preview URL with Glide, shows the name, and shows a check mark for the
 * selected theme. Only the item at position 0 can become an upload card, when its theme is
 * customized; the card shows either a placeholder with upload text or the uploaded preview with
 * change text. Taps on ll_upload go to the adapter's child click listener.
 */
package com.elrinix.app.podcast.ui.liveroom.theme

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.json.LiveTheme
import unnamed.AppLog

class LiveThemeAdapter(layoutResId: Int) : BaseQuickAdapter<LiveTheme, BaseViewHolder>(layoutResId) {

    /**
     * Pixel size for both preview images; set these before binding, because the default 0 gives
     * the image views zero width and height.
     */
    var itemWidth: Int = 0
    var itemHeight: Int = 0

    override fun convert(helper: BaseViewHolder, item: LiveTheme?) {
        val imageView = helper.getView<ImageView>(R.id.iv_theme_logo)
        val params = imageView.layoutParams
        params.width = itemWidth
        params.height = itemHeight

        AppLog.tree.tag("LiveThemeAdapter")
        AppLog.tree.log("theme logo width = %d, height = %d", params.width, params.height)
        Glide.with(mContext).load(item?.previewUrl).into(helper.getView<ImageView>(R.id.iv_theme_logo))

        helper.getView<TextView>(R.id.tv_name).text = item?.name

        AppLog.tree.tag("LiveThemeAdapter")
        AppLog.tree.log("current position = %d, item = %s", helper.adapterPosition, item)
        // A null item counts as not selected, so its check mark is hidden.
        if (item?.selected == true) {
            helper.getView<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.iv_selected).visibility = View.GONE
        }

        // only the first item may be the user's own uploaded background
        if (helper.adapterPosition == 0) {
            if (item?.isCustomized ?: false) {
                val view = helper.getView<ImageView>(R.id.iv_customized)
                view.layoutParams.width = itemWidth
                view.layoutParams.height = itemHeight
                helper.setVisible(R.id.cv_customized, true);
                helper.setVisible(R.id.iv_cv, false)
                // A null or empty previewUrl means nothing has been uploaded yet, so the built-in
                // placeholder and the upload prompt are shown instead of a loaded image.
                if (TextUtils.isEmpty(item?.previewUrl)) {
                    helper.setImageResource(R.id.iv_customized, R.drawable.live_theme_customize_bg)
                    helper.setText(R.id.tv_upload, R.string.bg_image_upload)
                } else {
                    Glide.with(mContext).load(item?.previewUrl).into(helper.getView<ImageView>(R.id.iv_customized))
                    helper.setText(R.id.tv_upload, R.string.live_theme_change)
                }
            } else {
                helper.setVisible(R.id.cv_customized, false)
                helper.setVisible(R.id.iv_cv, true)
            }
        } else {
            // Every path sets both cv_customized and iv_cv, so a holder recycled from position 0
            // does not keep showing the upload card in another row.
            helper.setVisible(R.id.cv_customized, false)
            helper.setVisible(R.id.iv_cv, true)
        }
        helper.addOnClickListener(R.id.ll_upload)
    }
}
