/*
 * Recharge screen that lists golden bean products for purchase. onCreate reads
 * "price_in_golden_beans" from the intent, falling back to 0. It builds a vertical list with
 * dividers and a footer holding the announcement plus privacy and terms links. Each row's buy
 * button is wired to viewModel.buy with that row's position. The ViewModel is added as a lifecycle
 * observer, and seven of its LiveData streams are observed through RechargeEventHandler, each
 * stream having its own index from 0 to 6. Through these, the ViewModel sends errors, purchase
 * results, product details, balance and the loading, purchase and premium states back to the
 * screen.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveRoomProduct
import com.elrinix.app.podcast.widget.TitleBar

import unnamed.ActivityRechargeBinding
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.DividerBuilder
import unnamed.RechargeClickListener
import unnamed.RechargeEventHandler
import unnamed.RechargeViewModel

class RechargeGoldenBeanActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityRechargeBinding
    /**
     * viewModels() creates the ViewModel lazily on first access and scopes it to this activity.
     */
    val viewModel: RechargeViewModel by viewModels()
    @JvmField
    var adapter: BaseQuickAdapter<*, *>? = null

    @JvmField
    var priceInGoldenBeans = DEFAULT_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        priceInGoldenBeans = intent.getIntExtra("price_in_golden_beans", DEFAULT_VALUE)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_recharge_golden_bean, null, false,
            DataBindingUtil.getDefaultComponent())
        addContentView(binding.root)
        titleBar.setTitle(R.string.recharge)
        titleBar.setLeftBtn(R.drawable.back_btn_bg)
        titleBar.setListener(TitleBar.simpleListener(this, true))

        // create layout and adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on updates.
        binding.recyclerView.setHasFixedSize(true)
        val decorator = DividerBuilder(this).run {
            orientation(0)
            // Divider thickness is 20 dp converted to pixels for the screen density, so 60 px at
            // density 3.
            size(AppUtils2.dpToPx(this@RechargeGoldenBeanActivity, 20))
            colorResId(R.color.personal_center_group_bg)
            build()
        }
        binding.recyclerView.addItemDecoration(decorator)

        adapter = object : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.gift_item_layout) {
            override fun convert(helper: BaseViewHolder, item: Any?) {
                // A null item gives the text "null" in both fields, because toString on a null
                // value returns "null". A price of 0.99 shows as "$0.99".
                val product = item as LiveRoomProduct?
                helper.setText(R.id.tv_beans_count, product?.count.toString())
                helper.setText(R.id.btn_buy, "$" + product?.price.toString())
                // Registering btn_buy as a child click target is what routes its taps to
                // setOnItemChildClickListener below.
                helper.addOnClickListener(R.id.btn_buy)
            }
        }

        // footer view
        val footer = LayoutInflater.from(this).inflate(R.layout.recharge_announcement_layout, null)
        footer?.run {
            findViewById<TextView>(R.id.tv_title)?.setText(R.string.recharge_announcement_title)
            findViewById<TextView>(R.id.tv_content)?.setText(R.string.recharge_announcement)
            // The footer links and the submit button share one listener type, told apart by index:
            // 2 for privacy, 0 for terms and 1 for submit.
            findViewById<View>(R.id.tv_privacy_policy)?.setOnClickListener(RechargeClickListener(this@RechargeGoldenBeanActivity, 2))
            findViewById<View>(R.id.tv_terms_of_use)?.setOnClickListener(RechargeClickListener(this@RechargeGoldenBeanActivity, 0))
        }
        // Only a footer is added and no header, so row positions match product indices in the
        // adapter's data.
        adapter?.addFooterView(footer)

        binding.recyclerView.adapter = adapter
        // Each buy tap passes the activity and the row position to viewModel.buy; tapping the
        // third product passes 2.
        adapter?.setOnItemChildClickListener { _, _, position ->
            viewModel.buy(this, position)
        }

        // submit button
        binding.submitButton.setOnClickListener(RechargeClickListener(this, 1))

        // Lets LiveData used in the recharge layout's bindings update the views while this
        // activity is active.
        binding.lifecycleOwner = this
        // event listener
        lifecycle.addObserver(viewModel)
        with(viewModel) {
            // Each observer is tied to this activity's lifecycle and is removed when it is
            // destroyed. The ::invoke reference adapts a handler into an Observer, and the index
            // chooses which stream it handles.
            errorLiveData.observe(this@RechargeGoldenBeanActivity, Observer(RechargeEventHandler(this@RechargeGoldenBeanActivity, 0)::invoke))
            purchaseResult.observe(this@RechargeGoldenBeanActivity, Observer(RechargeEventHandler(this@RechargeGoldenBeanActivity, 1)::invoke))
            productDetails.observe(this@RechargeGoldenBeanActivity, Observer(RechargeEventHandler(this@RechargeGoldenBeanActivity, 2)::invoke))
            balance.observe(this@RechargeGoldenBeanActivity, Observer(RechargeEventHandler(this@RechargeGoldenBeanActivity, 3)::invoke))
            loadingState.observe(this@RechargeGoldenBeanActivity, Observer(RechargeEventHandler(this@RechargeGoldenBeanActivity, 4)::invoke))
            purchaseState.observe(this@RechargeGoldenBeanActivity, Observer(RechargeEventHandler(this@RechargeGoldenBeanActivity, 5)::invoke))
            premiumState.observe(this@RechargeGoldenBeanActivity, Observer(RechargeEventHandler(this@RechargeGoldenBeanActivity, 6)::invoke))
        }
    }
}
