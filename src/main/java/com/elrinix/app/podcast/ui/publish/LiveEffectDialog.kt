/*
 * Shows the built-in audio effects as a four-column grid in a bottom sheet and plays the tapped
 * effect through the view model's room manager. show() inflates the layout, stores the
 * RecyclerView, wires the adapter in initRecycleView and opens the sheet expanded. It also starts
 * a background reload of the effect files, and only logs the result. selectedIndex is the shared
 * state: the click handler stops the effect at the old index before playing the new one, and the
 * adapter reads it to mark the chosen cell.
 */
package com.elrinix.app.podcast.ui.publish

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elrinix.app.podcast.R
import unnamed.LiveAudioViewModel
import java.io.File
import com.bumptech.glide.Glide
import unnamed.Analytics
import unnamed.MediaUtils
import com.elrinix.app.podcast.model.AudioEffect
import com.elrinix.app.podcast.utils.RxSchedulers
import rx.Observable
import rx.Subscription
import unnamed.Logger
import unnamed.Param

class LiveEffectDialog(private var context: Context, private var viewModel: LiveAudioViewModel?) {

    /**
     * Position of the effect now playing, or -1 for none. It is kept after the sheet closes, so
     * reopening marks the same cell.
     */
    var selectedIndex = -1
    private val effectIds = ArrayList<Int>()
    private var bottomSheet: BottomSheetDialog? = null
    private var recyclerView: RecyclerView? = null
    // The built-in effects (their files copied by MediaUtils.loadAudioEffects): names, icons and paths in one order.
    private val effects = MediaUtils.loadAudioEffects(context).filter { it.type == AudioEffect.TYPE_BUILTIN }
    private var effectNames = effects.map { it.name }
    private var effectPaths = effects.map { it.path }
    private var adapter: BaseQuickAdapter<Int, BaseViewHolder>? = null
    private var subscription: Subscription? = null

    init {
        // Built-in effect ids are 0, -1, -2, ...
        for (i in 0 until effectNames.size) {
            effectIds.add(i * -1)
        }
    }

    /**
     * Needs recyclerView assigned first, so show() calls it only after finding the views. The
     * adapter's data is effectIds, but each cell reads its icon and name from effects and
     * effectNames at the same position.
     */
    private fun initRecycleView() {
        recyclerView?.layoutManager = GridLayoutManager(context, 4)
        adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.live_effect_item) {
            override fun convert(helper: BaseViewHolder, item: Int?) {
                Glide.with(mContext)
                    .load(effects[helper.adapterPosition].iconResId)
                    .placeholder(R.mipmap.my_pdc_logo_default)
                    .into(helper.getView<ImageView>(R.id.icon))
                helper.setText(R.id.name, effectNames[helper.adapterPosition])
                // Sets the check mark's visibility by whether this cell is the selected one.
                helper.setGone(R.id.iv_checked, selectedIndex == helper.adapterPosition)
            }
        }
        recyclerView?.adapter = adapter
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (selectedIndex != -1) {
                viewModel?.getRoomManager()?.audioEffectManager?.stopEffect(effectIds[selectedIndex])
            }
            // If the file is missing, nothing plays and the selection is cleared, so no cell is
            // marked.
            if (File(effectPaths[position]).exists()) {
                viewModel?.getRoomManager()?.audioEffectManager?.playEffect(effectIds[position], effectPaths[position], 0, 1.0, 0.0, 100.0, true, 0)
                selectedIndex = position
                refreshAdapter()
                Analytics.logEvent("audio_effect_click", Param("name", File(effectPaths[position]).nameWithoutExtension))
            } else {
                selectedIndex = -1
                refreshAdapter()
            }
        }
        adapter?.setNewData(effectIds)
    }

    /**
     * An exception from dismissing is logged, not thrown. The reload subscription is cancelled
     * even when the sheet was not showing.
     */
    fun dismiss() {
        try {
            if (bottomSheet != null && bottomSheet?.isShowing == true) {
                bottomSheet?.dismiss()
            }
        } catch (e: Exception) {
            Logger.error("LiveEffectDialog dismiss error:%s", e)
        }
        subscription?.let { RxSchedulers.unsubscribe(it) }
    }

    @SuppressLint("InflateParams")
    fun show(title: String) {
        // Cancels any reload left from an earlier show() before starting a new one.
        subscription?.let { RxSchedulers.unsubscribe(it) }
        subscription = Observable.just("")
            .map {
                MediaUtils.loadAudioEffects(context)
            }
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                Logger.info("initEffectFiles finishedstrings:%s", it)
            }, {
                Logger.error("init effect files failed! : %s", it)
            })

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_live_effect, null)
        view?.apply {
            recyclerView = this.findViewById(R.id.recycler_view)
            this.findViewById<TextView>(R.id.tv_title)!!.text = title
            this.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
                dismiss()
            }
        }
        initRecycleView()

        val sheet = BottomSheetDialog(context, R.style.NoCoverBottomSheetStyle)
        sheet.apply {
            setContentView(view)
            setCanceledOnTouchOutside(true)
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            setOnShowListener {
                // The content view's parent is the sheet container. Setting STATE_EXPANDED shows
                // the whole grid without a drag.
                val parent = view.parent as View
                BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            setOnDismissListener {
                // After this, refreshAdapter does nothing until show() builds a new adapter.
                adapter = null
                subscription?.let { RxSchedulers.unsubscribe(it) }
            }
            show()
        }
        // Stored so that dismiss() can close this sheet.
        bottomSheet = sheet

    }

    /**
     * Redraws every cell, so both the old and the new check mark states update.
     */
    fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

}
