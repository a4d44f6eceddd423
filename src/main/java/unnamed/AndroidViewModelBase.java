package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the view models that hold the application: keeps their Rx subscriptions until the view
 * model is cleared, and the loading flag and error message their screens observe.
 */
public abstract class AndroidViewModelBase extends AndroidViewModel {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public AndroidViewModelBase(Application application) {
        super(application);
    }

    public final void addDisposable(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /** The loading flag under the name the purchase view models use. */
    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingState;
    }

    public final void showLoading(boolean loading) {
        loadingState.setValue(loading);
    }

    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    /** Hands a failed request's message to the screen through the error message it observes. */
    public void handleError(Throwable e) {
        errorLiveData.setValue(e.getLocalizedMessage());
    }

    @Override
    protected void onCleared() {
        subscriptions.clear();
        super.onCleared();
    }
}
