/*
 * Shows audience, love and points counts for one channel, each for this month and in total. start
 * passes the channel id as an extra, and onCreate closes the screen when the extra is missing.
 * loadStats hands the id to StatsFetcher and stores the result in stats. It fills the six text
 * views only when the response has no error, and the loading dialog can cancel the request through
 * StatsCancelListener.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ViewIds
import com.elrinix.app.podcast.model.LiveStats
import unnamed.BaseActivity
import com.elrinix.app.podcast.utils.DensityUtils
import com.elrinix.app.podcast.widget.TitleBar

import kotlin.jvm.JvmStatic

class LiveStatsActivity : BaseActivity() {

    /**
     * Overwritten by every response, including null or error ones. bindStats reads it and uses 0
     * for any missing value.
     */
    private var stats: LiveStats? = null

    companion object StatsLauncher {
        @JvmStatic
        fun start(mContext: Context, channelId: String) {
            val intent = Intent(mContext, LiveStatsActivity::class.java)
            // The "channel_id" key must match the one read in onCreate.
            intent.putExtra("channel_id", channelId)
            mContext.startActivity(intent)
        }
    }

    /**
     * StatsFetcher performs the request for the channel id. On the error path the dialog is hidden
     * and a message is logged, and the user sees no toast.
     */
    private fun loadStats(channelId: String) {
        val ob = l.d
                .a(channelId)
                .d(StatsFetcher)
                .b(l.r.a.d())
                .a(l.l.b.a.b())
                .a(object : l.n.b<LiveStats?> {
                    override fun call(st: LiveStats?) {
                        stats = st
                        e.i.a.i.c("request live stats = $stats")
                        // On a null or error response the views keep their layout defaults.
                        if (null != st && null == st.error) {
                            bindStats()
                        }
                        hideLoading()
                    }
                }) {
                    hideLoading()
                    e.i.a.i.b("request live stats error: $it")
                }
        addSubscription(ob)
        // The dialog's cancel handler receives the same subscription object that was just
        // registered.
        showLoading(getString(R.string.loading), StatsCancelListener(ob))
    }

    private fun initTitleBar() {
        titleBar.setDisplay(5)
        toolbar.init(R.drawable.back_btn_bg, 0, R.string.live_stats_title)
        titleBar.setListener(TitleBar.simpleListener(this))
    }

    private fun bindStats() {
        var tv = findViewById<TextView>(ViewIds.tv_month_au)
        tv.text = DensityUtils.formatNumber(stats?.audienceThisMonth ?: 0)
        tv = findViewById(ViewIds.tv_total_au)
        tv.text = DensityUtils.formatNumber(stats?.audienceTotal ?: 0)
        tv = findViewById(ViewIds.tv_month_en)
        tv.text = DensityUtils.formatNumber(stats?.loveThisMonth ?: 0)
        tv = findViewById(ViewIds.tv_total_en)
        tv.text = DensityUtils.formatNumber(stats?.loveTotal ?: 0)
        tv = findViewById(ViewIds.tv_month_points)
        tv.text = DensityUtils.formatNumber(stats?.podPointsThisMonth ?: 0)
        tv = findViewById(ViewIds.tv_total_points)
        tv.text = DensityUtils.formatNumber(stats?.podPointsTotal ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_live_stats)
        val channelId = intent.getStringExtra("channel_id")
        // Without a channel id the screen closes before the title bar or the request is set up.
        if (null == channelId) {
            DensityUtils.showToast("data error", this)
            finish()
            return
        }
        initTitleBar()
        loadStats(channelId)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
