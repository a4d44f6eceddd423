/*
 * Hosts the download screens behind a navigation controller and drives a shared remove mode from
 * the toolbar. isRemoveMode is the single flag and is cleared by the back button.
 * refreshRightButton turns the flag into a mode code on CountViewModel that depends on the current
 * route, then shows or hides firstView. The activity listens on the EventBus only between onStart
 * and onStop, where it reloads download data after a finished download and relabels the select-all
 * view. onStop also closes any open dialogs and releases pendingTask.
 */
package com.elrinix.app.podcast.ui.downloads

import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.navigation.NavHostController

import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.podcast.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.CallbackDispatcher
import unnamed.ObserverWrapper
import unnamed.CountViewModel
import unnamed.DownloadProgressEvent
import unnamed.EpisodeDetailDialog
import unnamed.GeneralUtils
import unnamed.LazyValue
import unnamed.Logger4
import unnamed.PostRunnable
import unnamed.ScreenBinding
import unnamed.SelectAllEvent
import unnamed.SortMenuClickListener
import unnamed.SwitchFunction
import unnamed.ToolbarListener
import org.greenrobot.eventbus.EventBus

class EpisodeDownloadsActivity : BaseActivity() {
    companion object {
        /**
         * Equals the code refreshRightButton passes to setRemoveMode when remove mode is off.
         */
        const val MODE_NONE = 0
    }

    fun getViewModel(): CountViewModel {
        return viewModel
    }

    fun getNavController(): NavHostController {
        return navControllerLazy.value as NavHostController
    }


    lateinit var mBinding: ScreenBinding

    @JvmField var isRemoveMode = false // the tag is decide which data to be deleted.

    val navControllerLazy: LazyValue<*> = LazyValue<Any>(SwitchFunction(this, 25))

    @get:JvmName("viewModelValue") private val viewModel: CountViewModel by viewModels()

    val clickListener: SortMenuClickListener = SortMenuClickListener(this, 0)

    @JvmField var loadingDialog2: BottomSheetDialog? = null
    var pendingTask: EpisodeDetailDialog? = null

    @JvmField var confirmDialog: AlertDialog? = null

    /**
     * In remove mode, back only leaves that mode and updates the view model and the firstView
     * visibility; the activity stays open.
     */
    override fun onBackPressed() {
        if (isRemoveMode) {
            isRemoveMode = false
            refreshRightButton()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ScreenBinding.inflateDownloads(layoutInflater)
        addContentView(mBinding.getLinearRoot())

        titleBar.setDisplay(7)
        titleBar
            .init(R.drawable.back_btn_bg, R.mipmap.player_more_menu, R.string.episodes_downloads)
        titleBar.setListener(ToolbarListener(this))

        (mBinding.firstView as LinearLayout).setVisibility(View.GONE)
        (mBinding.thirdView as TextView).setOnClickListener(SortMenuClickListener(this, 1))
        (mBinding.secondView as TextView).setOnClickListener(SortMenuClickListener(this, 2))
        (mBinding.fourthView as TextView).setOnClickListener(SortMenuClickListener(this, 3))

        // A "downloading" target posts PostRunnable(this, 1) to the root view, so it runs from the
        // message queue after onCreate returns rather than during it.
        if (intent != null) {
            val tree = Logger4.tree
            tree.tag("EpisodeDownloadsActivity")
            tree.d("target fragment = %s", intent.getStringExtra("target_fragment"))
            if ("downloading" == intent.getStringExtra("target_fragment")) {
                mBinding.getLinearRoot().post(PostRunnable(this, 1))
            }
        }

        getViewModel().getActionEvent().observe(this, ObserverWrapper(CallbackDispatcher(this, 11), 4))
        // The downloaded episodes and the running count, which the sort and remove menus check on any route.
        getViewModel().refreshDownloads()

        // Queued after the optional downloading runnable, so when both are posted that one runs
        // first.
        mBinding.getLinearRoot().post(PostRunnable(this, 0))

        GeneralUtils.analytics?.logEvent("screen_downloads", null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SelectAllEvent) {
        Logger4.d("====onEventMainThread=====")
        // Outside remove mode the event changes nothing. Inside it, thirdView reads deselect all
        // when everything is selected and select all otherwise.
        if (isRemoveMode) {
            val selected = event.allSelected
            if (selected) {
                (mBinding.thirdView as TextView).setText(R.string.deselect_all)
            } else {
                (mBinding.thirdView as TextView).setText(R.string.select_all)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

        // Any exception from checking or dismissing the confirm dialog is logged, so the rest of
        // onStop still runs.
        try {
            if (confirmDialog != null && confirmDialog!!.isShowing()) {
                confirmDialog!!.dismiss()
            }
        } catch (e: Exception) {
            Logger4.e("error: %s", e)
        }

        if (loadingDialog2 != null && loadingDialog2!!.isShowing()) {
            loadingDialog2!!.dismiss()
        }

        if (pendingTask != null) {
            pendingTask!!.release()
            // Cleared after release so a later onStop does not release the same dialog twice.
            pendingTask = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadProgressEvent) {
        // Unlike the fragment, there is no resumed check here, because events reach the activity
        // only between onStart and onStop.
        if (event.state == HttpHandler.State.SUCCESS.value()) {
            getViewModel().refreshDownloads()
        }
    }

    fun refreshRightButton() {
        Logger4.d("on right button : isRemoveMode = %b", isRemoveMode)
        // The downloaded routes use code 1 and the downloading route uses code 2. An unlisted
        // route, or a null destination, skips the view model and only updates firstView. For
        // example, remove mode on route_downloading with a downloading count of 0 shows a toast
        // and returns early, leaving isRemoveMode true and firstView unchanged.
        when (getNavController().currentDestination?.route) {
            "route_downloads", "route_downloads_by_podcast" -> {
                if (getViewModel().getDownloadedCount() <= 0 && isRemoveMode) {
                    AppUtils2.showToast(this, Toast.LENGTH_SHORT, "No downloaded episodes")
                    return
                }
                getViewModel().setRemoveMode(if (isRemoveMode) 1 else 0)
            }

            "route_downloading" -> {
                if (getViewModel().getDownloadingCount() <= 0 && isRemoveMode) {
                    AppUtils2.showToast(this, Toast.LENGTH_SHORT, "No downloading tasks")
                    return
                }
                getViewModel().setRemoveMode(if (isRemoveMode) 2 else 0)
            }
        }


        (mBinding.firstView as LinearLayout).setVisibility(if (isRemoveMode) View.VISIBLE else View.GONE)
    }
}
