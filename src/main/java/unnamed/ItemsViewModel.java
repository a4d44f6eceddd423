package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class ItemsViewModel extends AndroidViewModelBase {

    public final LazyValue pendingItems;
    public final LazyValue completedItems;
    public final LazyValue failedItems;
    public final  MutableLiveData items;

    public ItemsViewModel(final Application application) {
        super(application);
        // Starts with an empty list, so observers reading the initial value never see null.
        this.items = new MutableLiveData<>(new ArrayList());
        this.pendingItems = new LazyValue(new LazyFactory(8));
        this.completedItems = new LazyValue(new LazyFactory(9));
        this.failedItems = new LazyValue(new LazyFactory(10));
    }

    /**
     * The cast throws ClassCastException if pendingItems yields anything but an ArrayList.
     */
    public final ArrayList getPendingItems() {
        return (ArrayList) this.pendingItems.getValue();
    }
}
