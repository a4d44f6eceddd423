/*
 * Holds a lazily created source object and a loading flow for a sign-up screen, and sends the
 * sign-up request. signUp puts the email and device details (country code, FCM token, device ID,
 * OS version and model) into one googleSignup call. It passes each response to an action built
 * from the source, the name and a listener, then delivers results to that listener on the main
 * thread. The subscription is registered through addDisposable.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.app.Application;

import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.fcm.FcmMsgService;

public final class AuthViewModel extends AndroidViewModelBase {
    public final LazyValue state;
    public final MutableStateFlow mutableLoading;
    public final MutableStateFlow loading;

    public AuthViewModel(Application application) {
        super(application);
        application.getClass();
        LazyFactory creator = new LazyFactory(12);
        this.state = new LazyValue(creator);
        MutableStateFlow StateFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableLoading = StateFlow;
        // Both fields hold the same flow, which starts at null, so a value set through
        // mutableLoading is seen through loading.
        this.loading = StateFlow;
    }

    public final void signUp(String name, String email) {
        Application app = getApplication();
        Object source = state.getValue();

        GuestSignupViewModel listener = new GuestSignupViewModel(this, app, 0);
        source.getClass();

        // subscribeOn also moves the upstream doOnNext action onto the background scheduler, so it
        // runs before results reach the main thread.
        Observable flow = ApiClient.getApi().googleSignup(
                email,
                "mobile_app",
                AppUtils.getCountryCode(app),
                "",
                "",
                "android",
                FcmMsgService.getFcmToken(),
                AppUtils.getDeviceId(app),
                "android",
                PbConf.osVersion,
                PbConf.deviceModel
        ).doOnNext(new ActionDispatcher(source, name, listener, 10)::call)
                .subscribeOn(SchedulerProvider.getInstance().background)
                .observeOn(AndroidSchedulers.mainThread());

        addDisposable(flow.subscribe((Subscriber) new SwitchingSubscriber(listener, 2)));
    }
}
