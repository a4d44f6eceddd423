/*
 * Holds two LazyValue fields built from StateFactory with arguments 5 and 6, plus LiveData for a
 * load state that starts unset and a count that starts at 0.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class SharedStateViewModel extends ViewModelBase {

    public final LazyValue firstSource = new LazyValue(new StateFactory(5));
    public final LazyValue secondSource = new LazyValue(new StateFactory(6));
    public final MutableLiveData loadState = new MutableLiveData();

    public final MutableLiveData count = new MutableLiveData(0);

}
