package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the plain view models: keeps their Rx subscriptions until the view model is cleared,
 * and the loading flag their screens observe. BaseActivity uses it as is: its insets listener
 * records in imeVisible whether the keyboard shows.
 */
public class ViewModelBase extends ViewModel {
    @SuppressWarnings("unchecked")
    private final Lazy<CompositeSubscription> subscriptions = LazyKt.lazy(new ProviderSupplier(this, 0));
    /** Set once the subscription set has been handed out (ProviderSupplier kind 0). */
    public boolean subscriptionsCreated;
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> imeVisible = new MutableLiveData<>();

    public final void addDisposable(Subscription subscription) {
        if (subscription != null) {
            subscriptions.getValue().add(subscription);
        }
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public final void showLoading(boolean loading) {
        loadingState.setValue(loading);
    }

    @Override
    protected void onCleared() {
        if (subscriptionsCreated) subscriptions.getValue().clear();
        super.onCleared();
    }
}
