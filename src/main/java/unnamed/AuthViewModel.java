package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import android.app.Application;

import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.fcm.FcmMsgService;

/**
 * state is built lazily on first access. loading starts at null.
 */
public final class AuthViewModel extends AndroidViewModelBase {
    public final LazyValue state;
    public final MutableValueFlow mutableLoading;
    public final MutableValueFlow loading;

    public AuthViewModel(Application application) {
        super(application);
        application.getClass();
        LazyFactory creator = new LazyFactory(12);
        this.state = new LazyValue(creator);
        MutableValueFlow StateFlow = StateFlows.mutableOf(null);
        this.mutableLoading = StateFlow;
        // loading is the same object as mutableLoading, not a read-only copy, so writes through
        // either reference are seen by collectors of both.
        this.loading = StateFlow;
    }

    /**
     * name is not part of the request. It reaches only the transform step together with the
     * repository and listener.
     */
    public final void signUp(String name, String email) {
        Application app = getApplication();
        AuthRepository source = (AuthRepository) state.getValue();

        GuestSignupViewModel listener = new GuestSignupViewModel(this, app, 0);
        source.getClass();

        // The request runs on the background scheduler, and results are delivered on the main
        // thread.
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
                PbConf.clientId,
                PbConf.clientSecret
        ).transform(new ActionDispatcher(source, name, listener, 10))
                .runOn(SchedulerProvider.getInstance().background)
                .deliverOn(AndroidSchedulers.mainThread());

        // The subscription is registered with addDisposable rather than dropped, so it remains
        // reachable from this view model.
        addDisposable(flow.subscribe(new SwitchingSubscriber(listener, 2)));
    }
}
