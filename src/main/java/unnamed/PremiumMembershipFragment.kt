/*
 * Builds the premium page's views by hand into LayoutBinding2, then observes three product-detail
 * LiveData on the activity-scoped SubscriptionViewModel. Each observer turns its value into a list
 * of at most one product and writes price texts. It then gives containerView or extraView a click
 * listener that buys that product when the user is logged in, or opens login with its own zone
 * string. All three observers write the same views and listeners, so whichever posts last decides
 * what is shown and bought. A null value shows a network toast instead.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings

import com.android.billingclient.api.ProductDetails
import com.makeramen.roundedimageview.RoundedImageView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.personalcenter.purchase.PrivilegeItemView

class PremiumMembershipFragment : BaseFragment() {
    lateinit var mBinding: LayoutBinding2
    /**
     * activityViewModels shares this instance with the host activity and its other fragments, so
     * billing results outlive this fragment's view.
     */
    val viewModel: SubscriptionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
            R.layout.fragment_premium_membership, container, false
        )
        // Reports the first required view that the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val ivMonthlyBg = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.ivMonthlyBg)
            ?: missing(R.id.ivMonthlyBg)
        val ivYearlyBg = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.ivYearlyBg)
            ?: missing(R.id.ivYearlyBg)
        // The feature list and the seven feature views are only checked for presence; no reference
        // to them is kept.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_feature_list)
            ?: missing(R.id.ll_feature_list)
        val monthlySubscription = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.monthlySubscription)
            ?: missing(R.id.monthlySubscription)
        ViewBindings.findChildViewById<PrivilegeItemView>(view, R.id.tvFeature1) ?: missing(R.id.tvFeature1)
        ViewBindings.findChildViewById<PrivilegeItemView>(view, R.id.tvFeature2) ?: missing(R.id.tvFeature2)
        ViewBindings.findChildViewById<PrivilegeItemView>(view, R.id.tvFeature3) ?: missing(R.id.tvFeature3)
        ViewBindings.findChildViewById<PrivilegeItemView>(view, R.id.tvFeature4) ?: missing(R.id.tvFeature4)
        ViewBindings.findChildViewById<PrivilegeItemView>(view, R.id.tvFeature5) ?: missing(R.id.tvFeature5)
        ViewBindings.findChildViewById<PrivilegeItemView>(view, R.id.tvFeature6) ?: missing(R.id.tvFeature6)
        ViewBindings.findChildViewById<PrivilegeItemView>(view, R.id.tvFeature7) ?: missing(R.id.tvFeature7)
        val tvMonthlyPrice = ViewBindings.findChildViewById<TextView>(view, R.id.tvMonthlyPrice)
            ?: missing(R.id.tvMonthlyPrice)
        val tvSaveLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tvSaveLabel)
            ?: missing(R.id.tvSaveLabel)
        val tvYearlyPrice = ViewBindings.findChildViewById<TextView>(view, R.id.tvYearlyPrice)
            ?: missing(R.id.tvYearlyPrice)
        val yearlySubscription = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.yearlySubscription)
            ?: missing(R.id.yearlySubscription)

        // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
        val root = view as ConstraintLayout
        mBinding = LayoutBinding2(
            root, ivMonthlyBg, ivYearlyBg, monthlySubscription, tvMonthlyPrice, tvSaveLabel,
            tvYearlyPrice, yearlySubscription, 7
        )
        return root
    }

    /** Starts the Play purchase of [details] from this page's activity; nothing without details. */
    private fun purchase(activity: Activity, details: ProductDetails?) {
        // The cast to AppCompatActivity throws ClassCastException for any other kind of host
        // activity.
        details?.let { viewModel.launchBillingFlow(it, activity as AppCompatActivity) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty listeners make both cards clickable but inert until an observer installs a
        // purchase listener.
        mBinding.containerView.setOnClickListener {
        }
        (mBinding.extraView as View).setOnClickListener {
        }
        viewModel.productDetailsLiveData.observe(
            viewLifecycleOwner,
            Observer<ProductDetails?> { details ->
                // The billing query posts one product to each LiveData.
                val productDetails: List<ProductDetails?>? = listOfNotNull(details)
                // A null post gives an empty list and the toast. Listeners and prices set by
                // earlier posts stay in place.
                if (productDetails == null || productDetails.isEmpty()) {
                    showToast("Check your network and try again.")
                } else {
                    // With two products, the first is priced by getPriceOffer and bought from
                    // containerView, and the second is priced by getTwoPrice and bought from
                    // extraView.
                    if (productDetails.size == 2) {
                        mBinding.containerView.setOnClickListener {

                            // Login is checked on each tap, so a user who logs in later can buy
                            // without the details being posted again.
                            if (PrefUtil.loginOk(requireContext())) {
                                purchase(requireContext() as Activity,productDetails[0])
                            } else {
                                jumpToLogin(context = requireContext(), zone = "151")
                            }

                        }
                        (mBinding.extraView as View).setOnClickListener {

                            if (PrefUtil.loginOk(requireContext())) {
                                purchase(requireContext() as Activity,productDetails[1])
                            } else {
                                jumpToLogin(context = requireContext(), zone = "152")
                            }
                        }

                        // getTwoPrice is used for the yearly text here and for the single-product
                        // monthly text below.
                        mBinding.tvMonthlyPrice.text = BillingHelper().getPriceOffer(productDetails[0])
                        mBinding.tvYearlyPrice.text = BillingHelper().getTwoPrice(productDetails[1])
                    } else {
                        // only one product
                        mBinding.tvSaveLabel.background = resources.getDrawable(android.R.color.transparent)
                        mBinding.tvMonthlyPrice.text = BillingHelper().getTwoPrice(productDetails[0])
                        mBinding.tvYearlyPrice.text =""
                        // productDetails[0] comes from listOfNotNull, so the !! cannot throw here.
                        // PREMIUM_MONTHLY goes to containerView and any other id goes to
                        // extraView.
                        if (productDetails[0]!!.productId == SubscriptionViewModel.PREMIUM_MONTHLY) {
                            mBinding.containerView.setOnClickListener {

                                if (PrefUtil.loginOk(requireContext())) {
                                    purchase(requireContext() as Activity, productDetails[0])
                                } else {
                                    jumpToLogin(context = requireContext(), zone = "153")
                                }
                            }
                        } else {
                            (mBinding.extraView as View).setOnClickListener {

                                if (PrefUtil.loginOk(requireContext())) {
                                    purchase(requireContext() as Activity,productDetails[0])

                                } else {
                                    jumpToLogin(context = requireContext(), zone = "154")
                                }
                            }
                        }
                    }
                }
            })


        // The monthly remove-ads product goes to tvMonthlyPrice and containerView. It replaces
        // whatever productDetailsLiveData set there if it posts later, and is replaced if that
        // posts after it.
        viewModel.monthlyRemoveAdsDetails.observe(
            viewLifecycleOwner,
            Observer<ProductDetails?> { details ->
                // The billing query posts one product to each LiveData.
                val productDetails: List<ProductDetails?>? = listOfNotNull(details)
                // A null post shows the toast but leaves containerView's listener from any earlier
                // post.
                if (productDetails == null || productDetails.isEmpty()) {
                    showToast("Check your network and try again.")
                } else {
                    mBinding.tvMonthlyPrice.text = BillingHelper().getPriceOfferForRemoveAds(productDetails[0], hndText = "1 month");
                    mBinding.containerView.setOnClickListener {
                        if (PrefUtil.loginOk(requireContext())) {
                            purchase(requireContext() as Activity, productDetails[0])
                        } else {
                            jumpToLogin(context = requireContext(), zone = "157")
                        }
                    }
                }
                // These three writes run even on a null post, so a failed query still switches the
                // page to the monthly remove-ads look.
                mBinding.ivMonthlyBg.isVisible = true
                mBinding.ivYearlyBg.isVisible = false
                mBinding.tvSaveLabel.text = "Remove Ads"

            })
        // Mirrors the monthly observer for the yearly remove-ads product, writing tvYearlyPrice
        // and extraView instead.
        viewModel.yearlyRemoveAdsDetails.observe(
            viewLifecycleOwner,
            Observer<ProductDetails?> { details ->
                // The billing query posts one product to each LiveData.
                val productDetails: List<ProductDetails?>? = listOfNotNull(details)
                if (productDetails == null || productDetails.isEmpty()) {
                    showToast("Check your network and try again.")
                } else {
                    mBinding.tvYearlyPrice.text = BillingHelper().getPriceOfferForRemoveAds(productDetails[0], hndText = "1 year")
                    (mBinding.extraView as View).setOnClickListener {
                        if (PrefUtil.loginOk(requireContext())) {
                            purchase(requireContext() as Activity, productDetails[0])
                        } else {
                            jumpToLogin(context = requireContext(), zone = "158")
                        }
                    }
                }
                // This shows the yearly background and hides the monthly one, the opposite of the
                // monthly observer, so the later of the two posts decides which background is
                // visible.
                mBinding.ivYearlyBg.isVisible = true
                mBinding.ivMonthlyBg.isVisible = false
                mBinding.tvSaveLabel.text = "Remove Ads"
            })
    }
}
