package com.elrinix.app.podcast.ui.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseActivity
import unnamed.Logger4
import unnamed.PremiumPurchaseViewModel
import unnamed.RechargeResultHolder
import org.greenrobot.eventbus.EventBus

class BuyPremiumPodcastActivity : BaseActivity() {

    @JvmField var podcastId: String? = null
    @JvmField var podcastIdTag: String? = null
    private var hasRecharged = false


    private val viewModel: PremiumPurchaseViewModel by viewModels()


    private lateinit var tvPayNow: TextView
    private lateinit var bottomBar: ConstraintLayout
    private lateinit var tvTerms: TextView
    private lateinit var tvPrivacy: TextView

    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var goldenBeansView: TextView
    private lateinit var beansView: TextView
    private lateinit var balanceView: TextView
    private lateinit var logoView: ImageView

    /**
     * Returns early until both premium info and user info have loaded, because the balance and
     * price observers can fire first.
     */
    private fun updatePayButton() {
        if (viewModel.premiumInfo().value == null || viewModel.userInfo().value == null) {
            return
        }

        if (viewModel.isPayable()) {
            tvPayNow.text = getString(R.string.pay_now)
        } else {
            tvPayNow.text = getString(R.string.podcast_premium_recharge)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        podcastId = intent.getStringExtra("podcast_id")
        podcastIdTag = intent.getStringExtra("podcast_id_tag")
        setContentLayout(R.layout.activity_buy_premium_podcast)


        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.confirm)
        titleBar.setListener(TitleBar.simpleListener(this))

        tvPayNow = findViewById<TextView>(R.id.tvPayNow)!!
        bottomBar = findViewById<ConstraintLayout>(R.id.bottomBar)!!
        tvTerms = findViewById<TextView>(R.id.tvTerms)!!
        tvPrivacy = findViewById<TextView>(R.id.tvPrivacy)!!
        titleView = findViewById<TextView>(R.id.tvTitle)!!
        descriptionView = findViewById<TextView>(R.id.tv_pdc_des)!!
        goldenBeansView = findViewById<TextView>(R.id.tvGoldenBeans)!!
        beansView = findViewById<TextView>(R.id.tvBeans)!!
        balanceView = findViewById<TextView>(R.id.tvBalance)!!
        logoView = findViewById<ImageView>(R.id.ivLogo)!!
        // The whole bottom bar is the tap target, not just the label inside it.
        bottomBar.setOnClickListener { viewModel.pay() }
        tvTerms.setOnClickListener { openTerms() }
        tvPrivacy.setOnClickListener { openPrivacy() }
        viewModel.premiumInfo().observe(this) { updatePayButton() }
        viewModel.userInfo().observe(this) { updatePayButton() }
        // Either a finished purchase or a recharge event closes this screen.
        viewModel.purchaseEvent().observe(this) { finish() }
        viewModel.rechargeEvent().observe(this) { finish() }
        viewModel.balance().observe(this) { updatePayButton() }

        viewModel.priceInfo().observe(this) { updatePayButton() }


        // Both extras are required; if either is missing, the !! throws and the activity crashes
        // in onCreate.
        viewModel.load(podcastId!!, podcastIdTag!!)
        EventBus.getDefault().register(this)
    }

    // Terms and privacy open in an app that shows web pages.
    private fun openTerms() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_use_url))))

    private fun openPrivacy() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * Delivered on the main thread, so setting the flag needs no locking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecharge(event: RechargeResultHolder) {
        Logger4.d("on recharge success: event = ${event.result?.beans}")
        // Only sets a flag, and the refresh waits for onResume. The flag is never cleared, so
        // every later resume refreshes again.
        hasRecharged = true
    }

    override fun onResume() {
        super.onResume()
        // Reload once a recharge has happened so the balance is current.
        if (hasRecharged) {
            viewModel.refresh()
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
