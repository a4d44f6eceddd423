/*
 * On creation this view model builds a PodcastUiHelper with argument 2, starts
 * ProfileLoadCoroutine3 in the view-model scope, and then sets stateFlow from
 * AppUtils2.wrapOrNull(null).
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CoroutineViewModel extends ViewModelBase {
    public final PodcastUiHelper eventChannel;
    public final MutableStateFlow stateFlow;

    public CoroutineViewModel() {
        this.eventChannel = new PodcastUiHelper(2);
        TaskUtils.launch(ViewModelKt.getViewModelScope(this), null, null, (Function2) new ProfileLoadCoroutine3(this, false, null, 0), 3);
        this.stateFlow = AppUtils2.wrapOrNull(null);
    }
}
