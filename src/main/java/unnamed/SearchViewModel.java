/*
 * A view model holding a lazily built repository, a query starting as an empty string, and a
 * selection with no initial value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class SearchViewModel extends ViewModelBase {

    public final LazyValue repository = new LazyValue(new LazyInitializer(6));
    public final MutableLiveData query = new MutableLiveData<>("");
    public final MutableLiveData selected = new MutableLiveData<>();
}
