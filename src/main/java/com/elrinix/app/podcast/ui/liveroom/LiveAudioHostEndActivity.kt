/*
 * Shows the end-of-show summary a host sees after a live audio session ends. onCreate reads a
 * FinishedLiveData parcelable from the intent extra "finished_live_data" and writes its duration
 * and three counts into the binding's text views. If the extra is absent, it shows a toast and
 * closes. onPlayback and onInsetsChanged both depend on onCreate having run first, since they read
 * finishedLiveData and mBinding.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.Intent
import android.os.Bundle
import android.view.View

import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.FinishedLiveData
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity

import unnamed.ActivityLiveAudioHostEndBinding
import unnamed.AppUtils2
import unnamed.BaseThemedActivity
import unnamed.LiveEndClickListener
import unnamed.Logger3

class LiveAudioHostEndActivity : BaseThemedActivity() {
    companion object {
        /** The screen's default index (0), read by the live room before it opens this screen. */
        const val defaultIndex = 0
    }

    lateinit var mBinding: ActivityLiveAudioHostEndBinding
    var finishedLiveData: FinishedLiveData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarColor = ContextCompat.getColor(this, R.color.live_audio_live_audio_bg)
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_live_audio_host_end, null, false,
            DataBindingUtil.getDefaultComponent())
        setContentView(mBinding.root)
        // getParcelableExtra returns null when the extra is missing, which sends control into the
        // toast-and-finish branch below.
        finishedLiveData = intent.getParcelableExtra("finished_live_data")
        Logger3.d("finish live data: $finishedLiveData")

        // finish() does not return from onCreate, so the remaining lines still run; the let block
        // is skipped because the field is null, but the click listener is still attached.
        if (finishedLiveData == null) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param))
            finish()
        }

        finishedLiveData?.let {
            // Each field is optional; a null field leaves that view with whatever text the layout
            // gave it.
            it.timeLength?.run {
                mBinding.subtitleView.text = AppUtils2.formatDurationMinSec(this)
            }
            it.podPointsCount?.run {
                // Negative counts show as "N/A", and zero or positive counts as digits: -1 gives
                // "N/A", 0 gives "0", 12 gives "12".
                mBinding.durationView.text = if (this >= 0) this.toString() else "N/A"
            }
            it.userCount?.run {
                mBinding.timeView.text = if (this >= 0) this.toString() else "N/A"
            }
            it.newFollowerCount?.run {
                mBinding.titleView.text = if (this >= 0) this.toString() else "N/A"
            }
        }

        mBinding.imageView.setOnClickListener(LiveEndClickListener(this, 1))
    }

    /**
     * Opens MyDraftsActivity only when summary data was loaded; the View argument is ignored, so
     * the method can be used as an XML onClick handler.
     */
    fun onPlayback(@Suppress("UNUSED_PARAMETER") view: View?) {
        finishedLiveData?.run {
            startActivity(Intent(this@LiveAudioHostEndActivity, MyDraftsActivity::class.java))
        }
    }

    override fun onInsetsChanged(insets: Insets) {
        // The top margin is set to the top inset so the image sits below the status bar; assigning
        // layoutParams back makes the view request a new layout.
        val lp = mBinding.imageView.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = insets.top
        mBinding.imageView.layoutParams = lp
    }

}
