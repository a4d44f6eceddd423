/*
 * An idle-time task for the home screen that runs startup checks once the main thread's queue is
 * empty. It decides whether to show the rate-us prompt or refresh the token, resends a pending
 * purchase, and uploads a changed FCM token. It starts coroutines for topic subscription and other
 * startup tasks, then chains the consent and recording-guide prompts through the activity's
 * notificationRequested flag. Returning false removes it from the queue, so it runs once per
 * registration.
 */
package unnamed;

import com.elrinix.app.podcast.app.App;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.MessageQueue;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.google.android.material.tabs.TabLayout;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.bgservice.PurchaseSenderService;
import com.elrinix.app.podcast.fcm.FcmMsgService;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;

public final class HomeIdleHandler implements MessageQueue.IdleHandler {
    public final NewHomeActivity activity;

    public HomeIdleHandler(NewHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean queueIdle() {
        NewHomeActivity activity = this.activity;
        FollowingViewModel homeViewModel = activity.getHomeViewModel();
        boolean guideShown = true;
        HomeLazyProvider homeLazyProvider = new HomeLazyProvider(activity, 1);
        Logger4.debug("check and process some necessary operations.");
        long currentTimeMillis = System.currentTimeMillis();
        // Both values default to -1, meaning no timestamp stored and no cancellation recorded.
        long rateUsTime = TokenStorage.getLong2(homeViewModel.getApplication(), "rate_us_time", -1L);
        int cancelCount = AppUtils5.getMmkv(homeViewModel.getApplication()).getInt("cancel_rate_us_count", -1);
        boolean showRateUs;
        // On first run the current time is stored and no prompt is shown. After that, the wait is
        // ten days if the prompt was never cancelled and sixty days if it was. For example, a
        // timestamp eleven days old with cancelCount -1 shows the prompt.
        if (-1L != rateUsTime) {
            if (cancelCount == -1) {
                if (currentTimeMillis - rateUsTime < PbConf.tenDaysMillis) {
                    showRateUs = false;
                } else {
                    Logger4.debug("need show rate us dialog: 1");
                    showRateUs = true;
                }
            } else if (currentTimeMillis - rateUsTime < PbConf.sixtyDaysMillis) {
                showRateUs = false;
            } else {
                Logger4.debug("need show rate us dialog: 3");
                showRateUs = true;
            }
        } else {
            TokenStorage.putLong(homeViewModel.getApplication(), "rate_us_time", currentTimeMillis);
            showRateUs = false;
        }
        Logger4.debug("need show rate us dialog: " + showRateUs + ", " + cancelCount);
        // The rate-us prompt and the token refresh exclude each other, and the token refresh also
        // needs a network connection.
        if (showRateUs) {
            homeViewModel.getShowRateUsDialog().setValue(Boolean.TRUE);
        } else if (AppUtils2.hasNetworkConnection(homeViewModel.getApplication())) {
            Application tokenApplication = homeViewModel.getApplication();
            // The cached token is loaded from storage only when nothing is cached yet; after that
            // it is reused.
            if (TokenStorage.cachedToken == null) {
                TokenStorage.readTokenFromMmkv(tokenApplication);
            }
            TokenInfo tokenInfo = TokenStorage.cachedToken;
            homeViewModel.getTokenInfo().setValue(tokenInfo);
        }
        // A stored order id with purchase data means a subscription purchase still has to be sent,
        // so it is queued for the background sender.
        String orderId = TokenStorage.getString2(homeViewModel.getApplication(), "remove_ads_subs_order_id", (String) null);
        if (orderId != null) {
            String purchaseToken = TokenStorage.getString2(homeViewModel.getApplication(), "remove_ads_subs_order_data", (String) null);
            // The purchase token is masked in the log; only whether it is null shows.
            Logger4.debug("order id=%s, purchase token=%s", orderId, purchaseToken == null ? null : "***");
            if (purchaseToken != null) {
                PurchaseSenderService.enqueuePurchaseSend(homeViewModel.getApplication(), orderId, purchaseToken);
            }
        } else {
            Logger4.debug("no order info!");
        }
        if (TokenStorage.getBoolean2(homeViewModel.getApplication(), "fcmtoken_changed_key", false)) {
            homeViewModel.getApplication();
            String fcmToken = FcmMsgService.getFcmToken();
            Logger4.debug("Fcm token:%s", fcmToken == null ? null : "***");
            String accessToken = TokenStorage.getAccessToken(homeViewModel.getApplication());
            // The upload needs both an FCM token and an access token. Without either, it is
            // skipped and the changed flag is left as it is.
            if (!TextUtils.isEmpty(fcmToken) && !TextUtils.isEmpty(accessToken)) {
                Application fcmApplication = homeViewModel.getApplication();
                Observable<TokenInfo> request = ApiClient.getInstance().updateFcmToken(FcmMsgService.getFcmToken(), AppUtils.getDeviceId(fcmApplication), "android", "android", PbConf.osVersion, PbConf.deviceModel);
                Observable scheduled = request.subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread());
                // The subscription is registered with the view model, tying its lifetime to the
                // view model's.
                homeViewModel.addDisposable(scheduled.subscribe(new ErrorConsumer(new FcmTokenUploadCallback(fcmApplication), fcmApplication)));
            }
        }
        Application application = homeViewModel.getApplication();
        // Two topic tags: a general one and one suffixed with the device's country code.
        String[] tags = {"android_elrinix_app", StringFormatter2.concat("android_elrinix_app_", AppUtils.getCountryCode(application))};
        // This runs in the application scope so it can outlive the view model. The tasks below use
        // the view model scope and are cancelled with it.
        TaskUtils.launchCoroutineDefault(App.from(application).getApplicationScope(), null, null, new TopicSubscriber(tags, application, null), 3);
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(homeViewModel), null, null, new StartupTasks(3, null, homeViewModel), 3);
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(homeViewModel), null, null, new StartupTasks(2, null, homeViewModel), 3);
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(homeViewModel), null, null, new StartupTasks(0, null, homeViewModel), 3);
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(homeViewModel), null, null, new StartupTasks(1, null, homeViewModel), 3);
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(homeViewModel), null, null, new CallbackCoroutine(homeViewModel, homeLazyProvider, null, 2), 3);
        // Selects tab 1 once the startup work has been launched.
        homeViewModel.getTabState().setValue(1);
        // Prompts are chained through notificationRequested: consent first, then the recording
        // guide. Each step runs only if no earlier step set the flag. The consent update is requested either way.
        if (!activity.notificationRequested) {
            TypedDelegate delegate = TypedDelegate.entryFactory.getInstance(activity);
            // Consent that is already obtained counts as a handled prompt. The update request
            // below is made either way, and its callback gets the delegate and the activity.
            if (delegate.isConsentObtained()) {
                activity.notificationRequested = true;
            }
            delegate.requestConsentUpdate(activity, new ActionCallback(7, delegate, activity));
        }
        boolean handled = activity.notificationRequested;
        if (!handled) {
            long firstInstallTime = AppUtils.getFirstInstallTime(activity);
            boolean hasShownNewbieGuide = PreferenceHelper.hasShownNewbieGuide(activity, "home_group_recording_online");
            // The recording guide is only offered once the app has been installed for more than a week.
            if (System.currentTimeMillis() - firstInstallTime > 604800000L && !hasShownNewbieGuide) {
                Builder guideBuilder = NewbieGuide.with(activity);
                guideBuilder.alwaysShow(false);
                guideBuilder.setLabel("home_group_recording_online");
                GuidePage guidePage = GuidePage.newInstance();
                HomeBinding binding = activity.binding;
                // A missing binding throws instead of returning, so the guide is never built
                // against a null layout.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Highlights the third tab. If that tab is missing, a null view is passed to the
                // highlight.
                TabLayout.Tab tab = ((TabLayout) binding.tabLayout).getTabAt(2);
                guidePage.addHighLight(tab != null ? tab.view : null, HighLight.Shape.RECTANGLE, new RelativeGuide(R.layout.vs_group_recording_online, android.view.Gravity.TOP));
                guideBuilder.addGuidePage(guidePage);
                guideBuilder.show();
            } else {
                // Reached when the app is a week old or less, or the guide was already shown. The
                // label is marked in the "NewbieGuide" preferences, and guideShown = false: no
                // prompt was shown.
                if (!hasShownNewbieGuide) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("home_group_recording_online", 1);
                    editor.apply();
                }
                guideShown = false;
            }
            // The flag becomes true only when the guide was shown, so a later prompt step can see
            // that one already appeared.
            activity.notificationRequested = guideShown;
            handled = guideShown;
        }
        // Reached only when no consent or guide prompt was handled on this pass.
        if (!handled) {
            Logger4.debug(StringFormatter2.concat("has shown guide page: ", TokenStorage.getBoolean2(activity, "guide_has_shown_key", false)));
            AppUtils.logInstallTime(activity);
        }
        return false;
    }
}
