package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The premium podcast purchase page's state (the older page's view model): the podcast on sale,
 * the purchased-premium refresher and the follow manager the purchase uses.
 */
public class ConcatSource extends AndroidViewModelBase {
    public final MutableLiveData podcast = new MutableLiveData();
    public final Lazy premium = LazyKt.lazy(PremiumStatus::new);
    public final Lazy followManager = LazyKt.lazy(PodcastFollowManager::new);

    public ConcatSource(Application application) {
        super(application);
    }
}
