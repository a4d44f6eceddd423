package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the recorder screen that outlives its views: the levels of an edited recording
 * (taskProgress) and its file (downloadProgress), a busy flag (isPlaying), and the effect list
 * having changed (localPath).
 */
public final class RecordingViewModel extends ViewModel {
    public final MutableLiveData<java.util.List<Byte>> taskProgress = new MutableLiveData<>();
    public final MutableLiveData<String> downloadProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    public final MutableLiveData<Boolean> localPath = new MutableLiveData<>();
}
