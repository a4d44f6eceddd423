package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elrinix.app.podcast.model.EpisodeDraft;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * An episode upload's state: the percent sent so far and the draft being uploaded (TaggedCallback's
 * progress arm writes the percent as the upload reports bytes).
 */
public final class EpisodeUploadViewModel extends ViewModel {
    public final MutableStateFlow<Integer> uploadProgress = StateFlowKt.MutableStateFlow(0);
    public final MutableLiveData<EpisodeDraft> episodeDraft = new MutableLiveData<>();
}
