/*
 * Click handler for the premium purchase screen, with the action fixed at construction. Action 0
 * is the buy button, 1 opens the terms of use and any other value opens the privacy policy. The
 * buy action either starts purchase work through the view model or, when canPurchase is false,
 * opens recharge with the podcast's golden bean price. The link actions open a URL from string
 * resources with an ACTION_VIEW intent.
 */
package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PremiumV2;
import com.elrinix.app.podcast.ui.liveroom.RechargeGoldenBeanActivity;
import com.elrinix.app.podcast.ui.premium.BuyPremiumPodcastActivity;

public final class PremiumClickListener2 implements View.OnClickListener {
    public final int action;
    public final BuyPremiumPodcastActivity activity;

    public PremiumClickListener2(BuyPremiumPodcastActivity buyPremiumPodcastActivity, int i) {
        this.action = i;
        this.activity = buyPremiumPodcastActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BuyPremiumPodcastActivity buyPremiumPodcastActivity = this.activity;
        switch (i) {
            case 0:
                int defaultValue = BuyPremiumPodcastActivity.DEFAULT_VALUE;
                // canPurchase decides the path: true starts the purchase chain, and false sends
                // the user to recharge.
                if (buyPremiumPodcastActivity.getViewModel().canPurchase()) {
                    ConcatSource viewModel = buyPremiumPodcastActivity.getViewModel();
                    Application application = buyPremiumPodcastActivity.getApplication();
                    // The loading flag is set on the calling thread before the chain is built.
                    viewModel.getLoadingState().setValue(Boolean.TRUE);
                    Observable source = new SingleItemObservable(0);
                    DispatchFunction dispatchFunction = new DispatchFunction(1, viewModel, application);
                    // The chain starts from the single item 0. The mapping through
                    // DispatchFunction, with the view model and application, runs on the io
                    // scheduler, and the result is observed on the main thread.
                    Observable scheduled = source.map(new ListenerDispatcher2(dispatchFunction, 22)::map).subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread());
                    PremiumResultConsumer resultConsumer = new PremiumResultConsumer(viewModel, 2);
                    // The view model keeps the subscription. Results go to PremiumResultConsumer
                    // and errors go to PremiumErrorConsumer.
                    viewModel.addSubscription(scheduled.subscribe(new ListenerDispatcher2(resultConsumer, 23), new PremiumErrorConsumer(viewModel, 0)));
                    return;
                }
                int rechargeDefault = RechargeGoldenBeanActivity.DEFAULT_VALUE;
                Podcast podcast = (Podcast) buyPremiumPodcastActivity.getViewModel().podcast.getValue();
                int price = 0;
                // The price stays 0 when the podcast, its premium info or its golden bean price is
                // missing; otherwise the stored value is used, so a price of 50 is passed as 50.
                if (podcast != null) {
                    PremiumV2 premiumV2 = podcast.getPremiumV2();
                    if (premiumV2 != null) {
                        Integer goldenBeanPrice = premiumV2.getGoldenBeanPrice();
                        if (goldenBeanPrice == null) {
                            goldenBeanPrice = Integer.valueOf(price);
                        }
                        price = goldenBeanPrice.intValue();
                    }
                }
                // Opens recharge with that price, then overrides the enter transition on this
                // activity.
                DeviceInfo2.openRecharge(buyPremiumPodcastActivity, price);
                AppUtils2.overrideEnterTransition(buyPremiumPodcastActivity);
                return;
            case 1:
                int termsDefault = BuyPremiumPodcastActivity.DEFAULT_VALUE;
                Uri parse = Uri.parse(buyPremiumPodcastActivity.getString(R.string.terms_of_use_url));
                // ACTION_VIEW lets the system choose an app for the URL, and startActivity throws
                // ActivityNotFoundException if no app can handle it.
                buyPremiumPodcastActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            default:
                int privacyDefault = BuyPremiumPodcastActivity.DEFAULT_VALUE;
                Uri parse2 = Uri.parse(buyPremiumPodcastActivity.getString(R.string.privacy_policy_url));
                buyPremiumPodcastActivity.startActivity(new Intent("android.intent.action.VIEW", parse2));
                return;
        }
    }
}
