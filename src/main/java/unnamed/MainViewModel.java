package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * Keeps the LiveData state for a screen tied to one category id and name: a loading flag, error
 * and success messages, the live show result, the selected item, and mergedData derived from
 * sourceData. fetchPage raises the loading flag, does its work on the I/O scheduler and delivers
 * the outcome on the Android main thread, and registers the subscription through addDisposable.
 * isInviting and getLoadingData return the same isLoading object, and latestCoHost is the very
 * object held in liveShowResult, so a value set through either name is seen through the other.
 */
public final class MainViewModel extends ViewModelBase {
    public final String categoryId;
    public final String categoryName;
    public final MutableLiveData errorMessage;
    /**
     * Starts at FALSE rather than unset, so an observer gets a defined value as soon as it
     * subscribes.
     */
    public final MutableLiveData isLoading = new MutableLiveData<>(Boolean.FALSE);
    public final LiveShowRepository liveShowRepository = new LiveShowRepository();
    public final MutableLiveData liveShowResult = new MutableLiveData<>();
    public final ArrayList items;
    public final MediatorLiveData mergedData;
    public final LazyValue requestQueue = new LazyValue(new LazyInitializer(25));
    public final MutableLiveData selectedItem;
    public final MutableLiveData sourceData;
    public final MutableLiveData successMessage;

    /** Set to true to close the co-host invite pages. */
    public final MutableLiveData dismissEvent = new MutableLiveData<>();
    /** The latest co-hosts result (liveShowResult) under the name the invite buttons read. */
    public final MutableLiveData latestCoHost = liveShowResult;

    /** Whether an invite is on its way (the loading flag). */
    public MutableLiveData isInviting() {
        return this.isLoading;
    }

    /** The loading flag (isLoading) under the name the request callbacks use. */
    public MutableLiveData getLoadingData() {
        return this.isLoading;
    }

    public MainViewModel(String str, String str2) {
        this.categoryId = str;
        this.categoryName = str2;
        this.errorMessage = new MutableLiveData<>();
        this.successMessage = new MutableLiveData<>();
        this.items = new ArrayList<>();
        this.selectedItem = new MutableLiveData<>();
        this.sourceData = new MutableLiveData<>();
        MediatorLiveData mediatorLiveData = new MediatorLiveData<>();
        // MediatorLiveData observes its sources only while it has an active observer, so
        // mergedData is updated from sourceData only while someone observes mergedData.
        mediatorLiveData.addSource(this.sourceData, new LiveDataObserver2(new DispatchFunction(8, mediatorLiveData, this), 10));
        this.mergedData = mediatorLiveData;
    }

    public final void fetchPage(int i, String str) {
        // A null or empty string returns at once and leaves isLoading unchanged.
        if (!TextUtils.isEmpty(str)) {
            // LiveData.setValue must run on the main thread, so fetchPage has to be called from
            // it.
            isLoading.setValue(Boolean.TRUE);
            // The ValueSingle of "" only triggers the chain. The mapping function, built with this
            // view model and str, does the work on the I/O scheduler. The success consumer, built
            // with the page index i, and the ErrorLogConsumer both run on the main thread.
            addDisposable(new ValueSingle("").map(new AdapterCallbackDispatcher(new DispatchFunction(this, str, 9), 20)::callForResult).subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdapterCallbackDispatcher(new LiveTaskFunction(this, i, 1), 17), new ErrorLogConsumer(this, 0)));
        }
    }
}
