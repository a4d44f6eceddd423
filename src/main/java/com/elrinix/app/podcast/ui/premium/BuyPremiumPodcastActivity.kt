/*
 * Shows a purchase screen for one premium podcast named by two intent extras, loading its data
 * through a view model and rebinding the views whenever that view model's live data changes. The
 * pay button label switches between paying and recharging according to whether the view model
 * reports the podcast payable, and tapping the bottom bar starts payment. A recharge result posted
 * on the event bus only sets a flag, and the next resume refreshes the view model. The activity
 * stays registered on the bus from the end of onCreate until onDestroy.
 */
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
import unnamed.PremiumPurchaseObserver
import unnamed.PremiumPurchaseViewModel
import unnamed.RechargeResultHolder
import org.greenrobot.eventbus.EventBus

class BuyPremiumPodcastActivity : BaseActivity() {

    @JvmField var podcastId: String? = null
    @JvmField var podcastIdTag: String? = null
    /**
     * Set by onRecharge and read in onResume; nothing resets it, so once one recharge arrives
     * every later resume calls refresh again.
     */
    @JvmField var hasRecharged = false


    /**
     * Created through viewModels(), so it is scoped to this activity and the same instance
     * survives configuration changes.
     */
    private val viewModel: PremiumPurchaseViewModel by viewModels()


    private lateinit var tvPayNow: TextView
    private lateinit var bottomBar: ConstraintLayout
    private lateinit var tvTerms: TextView
    private lateinit var tvPrivacy: TextView

    // Read by PremiumPurchaseObserver under these names.
    lateinit var tvTitle: TextView
    lateinit var tvPdcDes: TextView
    lateinit var tvGoldenBeans: TextView
    lateinit var tvBeans: TextView
    lateinit var tvBalance: TextView
    lateinit var ivLogo: ImageView

    /**
     * Leaves the label untouched until both premium info and user info hold a value; after that
     * the label follows isPayable. It runs from the balance and price observers, and from the
     * premium info observer when that value is null.
     */
    fun updatePayButton() {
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

        // These lookups need the layout set above; each !! turns a missing view into an immediate
        // exception here instead of a later failed lateinit access.
        tvPayNow = findViewById<TextView>(R.id.tvPayNow)!!
        bottomBar = findViewById<ConstraintLayout>(R.id.bottomBar)!!
        tvTerms = findViewById<TextView>(R.id.tvTerms)!!
        tvPrivacy = findViewById<TextView>(R.id.tvPrivacy)!!
        tvTitle = findViewById<TextView>(R.id.tvTitle)!!
        tvPdcDes = findViewById<TextView>(R.id.tv_pdc_des)!!
        tvGoldenBeans = findViewById<TextView>(R.id.tvGoldenBeans)!!
        tvBeans = findViewById<TextView>(R.id.tvBeans)!!
        tvBalance = findViewById<TextView>(R.id.tvBalance)!!
        ivLogo = findViewById<ImageView>(R.id.ivLogo)!!
        // The whole bottom bar is the tap target for paying, not only tvPayNow.
        bottomBar.setOnClickListener { viewModel.pay() }
        tvTerms.setOnClickListener { openTerms() }
        tvPrivacy.setOnClickListener { openPrivacy() }
        // The podcast, price and balance show through the screen's observer (0, 1); a finished
        // purchase shows its success dialog (5), whose OK hands the podcast back with result 1190.
        viewModel.premiumInfo().observe(this) { podcast -> if (podcast != null) PremiumPurchaseObserver(this, 0).invoke(podcast) else updatePayButton() }
        viewModel.userInfo().observe(this) { property -> if (property != null) PremiumPurchaseObserver(this, 1).invoke(property) }
        // A recharge event closes this screen.
        viewModel.purchaseEvent().observe(this) { PremiumPurchaseObserver(this, 5).invoke(it) }
        viewModel.rechargeEvent().observe(this) { finish() }
        viewModel.balance().observe(this) { updatePayButton() }

        viewModel.priceInfo().observe(this) { updatePayButton() }


        // Both extras are asserted non-null here, so a launch without podcast_id or podcast_id_tag
        // throws before anything loads.
        viewModel.load(podcastId!!, podcastIdTag!!)
        EventBus.getDefault().register(this)
    }

    // Terms and privacy open in an app that shows web pages.
    private fun openTerms() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_use_url))))

    private fun openPrivacy() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))

    override fun onDestroy() {
        // The bus holds a reference to each registered subscriber, so unregistering here keeps it
        // from holding or calling a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * MAIN delivery writes hasRecharged on the main thread, the same thread on which onResume
     * reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecharge(event: RechargeResultHolder) {
        Logger4.d("on recharge success: event = ${event.result?.beans}")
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
