/*
 * Purchase screen for the golden membership, built on data binding and a view model. onCreate
 * binds the layout to the view model, registers the view model as a lifecycle observer, and sets
 * the status bar to white. It then observes the products, purchase result and loading state
 * LiveData. Finally it attaches click listeners for the close, monthly, yearly and purchase views.
 */
package com.elrinix.app.podcast.ui.personalcenter.purchase

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.BaseThemedActivity as BasicActivity
import com.elrinix.app.podcast.R
import unnamed.ActivityBuyGoldenMemberBinding
import unnamed.BuyGoldenMemberClickListener
import unnamed.BuyGoldenMemberObserver
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyGoldenMemberVM as BuyGoldenMemberViewModel
import unnamed.LiveDataObserver2 as LambdaObserver
import androidx.core.content.ContextCompat
import unnamed.ActivityViewModelLambda
import unnamed.StatusBarHelper

class BuyGoldenMemberActivity : BasicActivity() {
    lateinit var binding: ActivityBuyGoldenMemberBinding
    /**
     * ViewModelLazy creates the view model on first access from the store and creation extras the
     * two lambdas supply, plus the activity's default factory. Every getViewModel call then
     * returns the same instance for this activity's store.
     */
    private val goldenMemberViewModel: BuyGoldenMemberViewModel by ViewModelLazy(
        BuyGoldenMemberViewModel::class,
        ActivityViewModelLambda(this, 0) as () -> ViewModelStore,
        { defaultViewModelProviderFactory },
        ActivityViewModelLambda(this, 1) as () -> CreationExtras
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_golden_member)
        // The binding needs a lifecycle owner for LiveData expressions in the layout to update
        // while the activity is active.
        binding.setLifecycleOwner(this)
        binding.viewModel = getViewModel()
        // The view model must implement LifecycleObserver to be added here, and it then receives
        // this activity's lifecycle events.
        getViewModel().let { lifecycle.addObserver(it) }

        applyStatusBarTheme()

        StatusBarHelper.applyStatusBar(getWindowInsetsController(), ContextCompat.getColor(this, R.color.white))

        // These observers use this activity as owner, so they are called only while it is at least
        // started and are removed when it is destroyed.
        getViewModel().products.observe(this, LambdaObserver(15, BuyGoldenMemberObserver(this, 0)))
        getViewModel().purchaseResult.observe(this, LambdaObserver(15, BuyGoldenMemberObserver(this, 1)))
        getViewModel().loadingState.observe(this, LambdaObserver(15, BuyGoldenMemberObserver(this, 2)))
        binding.closeButton.setOnClickListener(BuyGoldenMemberClickListener(this, 0))
        binding.monthlyOption.setOnClickListener(BuyGoldenMemberClickListener(this, 1))
        binding.yearlyOption.setOnClickListener(BuyGoldenMemberClickListener(this, 2))
        binding.purchaseButton.setOnClickListener(BuyGoldenMemberClickListener(this, 3))
    }

    /**
     * In onCreate, the first call to this getter is the binding assignment, and that call creates
     * the view model.
     */
    fun getViewModel(): BuyGoldenMemberViewModel = goldenMemberViewModel

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
