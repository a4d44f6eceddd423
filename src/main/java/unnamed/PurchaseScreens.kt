/*
 * Renders the premium subscription screen in Compose from SubscriptionViewModel LiveData: a fixed
 * cropped background, then a scrolling column with a back icon, title, privilege list, monthly and
 * yearly price card, subscribe button, cancel note and policy links. Choosing a plan in the price
 * card posts that product's details to productDetailsLiveData, which this screen observes, so the
 * choice recomposes the screen and recomputes the button label and enabled flag against the owned
 * product ids. A click on the button runs DelegatingInvoker with the view model and context.
 */
package unnamed

import com.elrinix.app.podcast.ui.common.CommonWebViewActivity
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrinix.app.podcast.R

/**
 * Pairs of drawable id and string id, one privilege row each, shown in array order; all five use
 * the same label drawable.
 */
val privilegeItems = arrayOf(
    Pair(R.drawable.premium_feature_label, R.string.unloack_100),
    Pair(R.drawable.premium_feature_label, R.string.access_all_mixed),
    Pair(R.drawable.premium_feature_label, R.string.unlimited_save),
    Pair(R.drawable.premium_feature_label, R.string.fade_out_timer),
    Pair(R.drawable.premium_feature_label, R.string.quiet_your_mind),
)

@Composable
fun RootView(viewModel: SubscriptionViewModel, onBack: () -> Unit) {
    val context = LocalContext.current

    val selectedProductDetails = viewModel.productDetailsLiveData.observeAsState()

    val monthlyDetails = viewModel.monthlyPremiumDetails.observeAsState()
    val yearlyDetails = viewModel.yearlyPremiumDetails.observeAsState()

    // Not read for display; its value is a remember key below, so a change recomputes the label
    // and enabled flag.
    val mediatorState = viewModel.mediatorState.observeAsState()

    // Ids of the products the user already owns
    val currentGoogleLatestSub = viewModel.ownedProducts

    // Keyed on mediatorState and the selected product; ownedProducts is read straight from its
    // LiveData, not observed, so the label follows it only when one of those keys changes.
    val buttonLabel: String = remember(mediatorState.value, selectedProductDetails.value) {
        val selected = selectedProductDetails.value
        val appContext = viewModel.app
        Logger3.d("select id = " + selected?.productId + ", cur purchase = " + viewModel.currentPurchase?.products)
        if (selected != null) {
            val owned = currentGoogleLatestSub.value
            // A null owned list goes to the comparison branch, and only a known empty list gives
            // the subscribe label. Example: owned [monthly] and monthly selected gives
            // has_subscribed; yearly selected gives change_plan if isAllowedToChangeTo allows it,
            // otherwise has_subscribed.
            if (owned == null || owned.size != 0) {
                if (currentGoogleLatestSub.value?.contains(selected.productId) == true) {
                    appContext.getString(R.string.has_subscribed)
                } else if (viewModel.isAllowedToChangeTo(selected)) {
                    appContext.getString(R.string.change_plan)
                } else {
                    appContext.getString(R.string.has_subscribed)
                }
            } else {
                appContext.getString(R.string.subscribe)
            }
        } else {
            appContext.getString(R.string.subscribe)
        }
    }

    // Follows the same branches as the label: enabled with no selection or nothing owned, disabled
    // when the selected id is owned, else isAllowedToChangeTo decides, so a has_subscribed label
    // always comes with a disabled button.
    val enable = remember(mediatorState.value, selectedProductDetails.value) {
        val selected = selectedProductDetails.value
        Logger3.d("select id = " + selected?.productId + ", cur purchase = " + viewModel.currentPurchase?.products)
        if (selected != null) {
            val owned = currentGoogleLatestSub.value
            if (owned == null || owned.size != 0) {
                if (currentGoogleLatestSub.value?.contains(selected.productId) == true) false
                else viewModel.isAllowedToChangeTo(selected)
            } else {
                true
            }
        } else {
            true
        }
    }

    val scrollState = rememberScrollState()
    // The background is drawn first in the Box, so the column paints over it and it stays still
    // while the content scrolls.
    Box(
        modifier = Modifier
            .fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.purchase_bk),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
            ) {
            // clickable comes after padding and size, so only the inner 40 dp square takes taps
            // and the 6 dp margin around it does not.
            Image(painter = painterResource(R.mipmap.icon_left_pod_info_white), contentDescription = stringResource(R.string.back),
                modifier = Modifier
                    .padding(6.dp)
                    .size(40.dp)
                    .clickable { onBack() }
            )
            Spacer(modifier = Modifier.height(18.dp))
            BuyPremiumTitle()
            Spacer(modifier = Modifier.height(18.dp))
            privilegeItems.forEach {
                PrivilegeItem(iconRes = it.first, descRes = it.second)
            }
            // Ids fall back to empty strings while details are null; a loaded product with no
            // formatted price shows "-", an unloaded one " - " with spaces.
            PriceCard(selectedProductDetails.value?.productId ?: "",
                monthlyDetails.value?.productId ?: "",
                yearlyDetails.value?.productId ?: "",
                if (monthlyDetails.value != null) SubscriptionViewModel.getFormattedPrice(monthlyDetails.value!!) ?: "-" else " - ",
                if (yearlyDetails.value != null) SubscriptionViewModel.getFormattedPrice(yearlyDetails.value!!) ?: "-" else " - ",
                { productId ->
                    if (productId == monthlyDetails.value?.productId) {
                        monthlyDetails.value?.let {
                            viewModel.productDetailsLiveData.postValue(it)
                        }
                    } else {
                        yearlyDetails.value?.let {
                            viewModel.productDetailsLiveData.postValue(it)
                        }
                    }
                })
            SubscribeButton(buttonLabel, enable, onClick = {
                Logger3.d("button clicked , state = " + viewModel.ownedProducts.value)
                // Buys, or changes the plan to, the selected product.
                DelegatingInvoker(0, viewModel, context).invoke()
            })
            Text(
                text = stringResource(R.string.cancel_anytime),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                color = Color(0xFFD3D3D3),
                fontSize = 12.sp,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(18.dp))
            // First lambda opens the privacy policy, second the terms, each in the app's web view.
            PolicyAndTerms(
                {
                    CommonWebViewActivity.start(context, context.getString(R.string.privacy_policy_url), R.string.privacy_policy)
                },{
                    CommonWebViewActivity.start(context, context.getString(R.string.terms_of_use_url), R.string.terms_of_use)
                })

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
