package unnamed;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.json.MonthlyTopHostsResult;

import rx.android.schedulers.AndroidSchedulers;

public final class LiveShowsViewModel extends ViewModelBase{

    public final MutableLiveData<MonthlyTopHostsResult> liveData;
    public final MutableLiveData<Boolean> isLoading;
    public final CacheWriter subscriptions = CacheWriter.INSTANCE;

    public LiveShowsViewModel(){
        liveData = new MutableLiveData<>();
        // isLoading starts as false so observers never read null.
        isLoading = new MutableLiveData<>(false);
        new ArrayMap<>();
        Logger4.info("live shows list view model");
    }



    /**
     * Loads this month's top hosts (cache, else server) off the main thread into liveData; loading
     * is on until the result or an error arrives.
     */
    public final void load() {
        isLoading.setValue(true);
        addDisposable(new ValueSingle<String>("")
                .map(new MonthlyTopHostsFetcher(this, 0)::invoke)
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthlyTopHostsFetcher(this, 1)::invoke, new MapFunction(this, 5)));
    }
}
