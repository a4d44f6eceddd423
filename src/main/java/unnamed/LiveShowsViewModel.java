package unnamed;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

public final class LiveShowsViewModel extends ViewModelBase{

    public final MutableLiveData liveData;
    public final MutableLiveData<Boolean> isLoading;
    public final CacheWriter subscriptions = CacheWriter.INSTANCE;

    public LiveShowsViewModel(){
        liveData = new MutableLiveData<>();
        // isLoading starts as false so observers never read null.
        isLoading = new MutableLiveData<>(false);
        new ArrayMap<>();
        Logger4.info("live shows list view model");
    }



}
