/*
 * Android view model that keeps an item list in LiveData, which starts out holding an empty
 * ArrayList, next to LazyValue holders for pending, completed and failed items and one for a
 * Top100Cache.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class ItemsViewModel extends AndroidViewModelBase {

    public final LazyValue pendingItems;
    public final LazyValue completedItems;
    public final LazyValue failedItems;
    public final  MutableLiveData items;
    /** The top-100 list cache the fetch writes (AppStartupTask stage 2). */
    public final LazyValue top100Cache = new LazyValue(Top100Cache::new);

    public ItemsViewModel(final Application application) {
        super(application);
        this.items = new MutableLiveData<>(new ArrayList());
        // Each status holder gets an ArrayList factory rather than a ready-made list.
        this.pendingItems = new LazyValue(ArrayList::new);
        this.completedItems = new LazyValue(ArrayList::new);
        this.failedItems = new LazyValue(ArrayList::new);
    }

    /**
     * Casts what LazyValue.getValue returns to ArrayList, which matches the factory given in the
     * constructor.
     */
    public final ArrayList getPendingItems() {
        return (ArrayList) this.pendingItems.getValue();
    }
}
