/*
 * Shows a full-screen support popup for a live task, built from the task's host photo, love count
 * and the engagement activity's title, subtitle and items. The window is cached in a field, so
 * only the first showPopup call inflates the layout, loads the image and fills the list; later
 * calls show that same window again. Tapping the root container or calling dismissPopup closes it.
 * The item list is drawn through the shared LikeValueItemsAdapter field.
 */
package com.elrinix.app.podcast.ui.customized

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import c.b.a.g_2

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import unnamed.AppUtils2

import c.l.a.b_2

class SupportPopupWindow {
    private var popupWindow: PopupWindow? = null
    private val likeValueItemsAdapter = LikeValueItemsAdapter(R.layout.live_audio_support_v2_item)

    fun showPopup(activity: Activity, task: LiveTask?, layout: ConstraintLayout?) {
        // A null task makes the call do nothing: no window is built and none is shown.
        task?.let {
            if (null == popupWindow) {
                val inflater: LayoutInflater = activity.layoutInflater
                val initView = inflater.inflate(R.layout.live_audio_support_v2, null)
                val root = initView.findViewById<ConstraintLayout>(R.id.root_container)

                val ivHeader = initView.findViewById<ImageView>(R.id.iv_host_header)
                val tvLoveCount = initView.findViewById<TextView>(R.id.tv_love_count)
                val tvDailySupport = initView.findViewById<TextView>(R.id.tv_daily_support)
                val tvSupportDescription = initView.findViewById<TextView>(R.id.tv_support_description)

                // Width and height match the parent and focusable is true, so the popup covers the
                // screen and takes input.
                popupWindow = PopupWindow(initView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true)
                popupWindow?.setBackgroundDrawable(BitmapDrawable())
                root.setOnClickListener {
                    dismissPopup()
                }
                g_2.y(activity)
                        .u(it.userProfile?.photo)
                        .Q(R.mipmap.my_pdc_logo_default)
                        .H(R.mipmap.my_pdc_logo_default)
                        .B(e.a.a.a.b_2(activity))
                        .m(ivHeader)

                val currentNum = it.userLiveRoomLove
                tvLoveCount.setText(
                        if (currentNum > 9999999) {
                            activity.getString(R.string.max_love_count_num)
                        } else {
                            it.userLiveRoomLove.toString()
                        }
                )

                tvDailySupport.setText(it.engagementActivities?.title )
                tvSupportDescription.setText(it.engagementActivities?.subtitle )


                initView.findViewById<RecyclerView>(R.id.rv_items).apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = likeValueItemsAdapter
                    addItemDecoration(
                            b_2.a(activity)
                                    .r(AppUtils2.dpToPx(activity, 20), AppUtils2.dpToPx(activity, 20))
                                    .l(R.color.listitem_divider)
                                    .q()
                    )
                }

                // Each item is a string list whose first two entries become a row's name and
                // point.
                likeValueItemsAdapter.setNewData(it.engagementActivities?.items)
            }

            // This runs on every call, including calls that reuse the cached window, and centers
            // the popup over the window that holds layout.
            popupWindow?.showAtLocation(layout, Gravity.CENTER, 0, 0)
            popupWindow?.isOutsideTouchable = true
        }
    }

    fun dismissPopup() {
        try {
            // A null popup gives false through the elvis default, so dismissing before the popup
            // has ever been shown does nothing.
            if (popupWindow?.isShowing?:false) {
                popupWindow?.dismiss()
            }
        } catch (e: Exception) {
            // failures while dismissing are ignored
        }
    }

}
