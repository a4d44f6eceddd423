/*
 * Holds top-like data for two periods, "This Live" and "This Month", each with its own LiveData in
 * periodData. It also tracks which period label is selected, starting with the first. loadTopLikes
 * launches a coroutine on the view model scope, passing it the three ids and a fresh result
 * holder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import android.app.Application;

import androidx.collection.ArrayMap;
import androidx.collection.ArrayMapKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

public final class TopLikeViewModel extends AndroidViewModelBase {

    public final LazyValue repository$delegate;

    public final String[] periodLabels = {"This Live", "This Month"};

    public final MutableLiveData selectedPeriod;

    public final ArrayMap periodData;

    public TopLikeViewModel(Application application) {
        super(application);

        repository$delegate = new LazyValue(new LazyInitializer(5));

        selectedPeriod = new MutableLiveData(periodLabels[0]);
        // The map keys are the same strings as in periodLabels, so a lookup with any label from
        // that array, including the initial selectedPeriod value, finds the matching LiveData.
        this.periodData = ArrayMapKt.arrayMapOf(new kotlin.Pair(periodLabels[0], new MutableLiveData()), new kotlin.Pair(periodLabels[1], new MutableLiveData()));
        Logger4.d("top like value view model is created.", new Object[0]);
    }

    public final void loadTopLikes(String clubChannelId, String publicClubId, String cohostId) {
        // Ref.ObjectRef gives the launched coroutine a mutable holder. It starts empty, and
        // nothing in this method reads it after the launch.
        Ref.ObjectRef resultHolder = new Ref.ObjectRef();
        TaskUtils.launchCoroutineDefault$default(ViewModelKt.getViewModelScope(this), null, null, (Function2) new ViewModelActionCoroutine(null, this, resultHolder, cohostId, clubChannelId, publicClubId), 3);
    }
}
