package com.elrinix.app.podcast.ui.personalcenter.purchase

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import unnamed.SwitchFunction
import unnamed.BaseActivity
import unnamed.RootView
import unnamed.SubscriptionViewModel

/**
 * Premium membership / remove ads: the subscription plans (PurchaseScreens' RootView) on a
 * SubscriptionViewModel that follows this screen's lifecycle (its billing connection opens in
 * onCreate and closes in onDestroy). Billing here answers as unpaid.
 */
class BuyPremiumMemberShipActivity : BaseActivity() {
    /** Opened from a premium-pro feature (from_premium_pro_feature). */
    @JvmField
    var premium = false

    lateinit var viewModel: SubscriptionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        premium = intent.getBooleanExtra("from_premium_pro_feature", false)
        viewModel = ViewModelProvider(this, SwitchFunction(this, 13).invoke() as ViewModelProvider.Factory)[SubscriptionViewModel::class.java]
        lifecycle.addObserver(viewModel)
        // The plans screen draws its own back button.
        titleBar.visibility = View.GONE
        val content = ComposeView(this)
        content.setContent {
            RootView(viewModel) { finish() }
        }
        addContentView(content)
    }

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }
}
