package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.EpisodeDraft;

import java.io.File;
import java.util.ArrayList;

public final class AudioMakerViewModel extends ViewModelBase {
    public final LazyValue lazyState;
    public final MutableLiveData firstLiveData;
    public final MutableLiveData secondLiveData;
    public final LazyValue playerHolder;
    public final MutableLiveData<Integer> countData;
    public final MutableLiveData thirdLiveData;
    public final ArrayList templateFiles;
    public final ArrayList trackIds;
    public final MutableLiveData<Boolean> playing;
    public final MutableLiveData fourthLiveData;
    public volatile String currentTemplate;
    public float firstFloat;
    public float secondFloat;
    public float thirdFloat;

    public AudioMakerViewModel() {
        StateFactory sf = new StateFactory(12);
        this.lazyState = new LazyValue(sf);
        this.firstLiveData = new MutableLiveData<>();
        this.secondLiveData = new MutableLiveData<>();
        SwitchFunction funObj = new SwitchFunction(this, 9);
        this.playerHolder = new LazyValue(funObj);
        this.countData = new MutableLiveData<>(0);
        this.thirdLiveData = new MutableLiveData<>();
        this.templateFiles = new ArrayList();
        this.trackIds = new ArrayList<>();
        playing = new MutableLiveData<>(false);
        fourthLiveData = new MutableLiveData<>();
    }

    /**
     * Returns a new list, so callers can change it without touching trackIds. Each element is read
     * as a Number and boxed as Long, so an Integer id 7 comes back as 7L. An empty trackIds gives
     * an empty list.
     */
    public final ArrayList getTrackIds(EpisodeDraft ep) {
        ArrayList ids = trackIds;
        int n = ids.size();
        if (n > 0) {
            ArrayList res = new ArrayList(n);
            for (int pos = 0; pos < n; pos++) {
                res.add(Long.valueOf(((Number) ids.get(pos)).longValue()));
            }
            return res;
        }
        return new ArrayList();
    }

    public final void startDecoding(String path) {
        Logger4.d(StringFormatter2.concat(getLoadingState().getValue(), "start decoding: 0: "));
        // Returns early while the loading state is already true, so a repeated call during loading
        // does not start a second decode.
        if (Intrinsics.areEqual(getLoadingState().getValue(), true)) {
            return;
        }
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new PodcastTaskContinuation(this, path, null, 4), 3);
    }

    public final void stopPlayback() {
        LazyValue lv = playerHolder;
        // Only acts while the player is playing, so stop is called and the flag is cleared only
        // after real playback.
        if (((SimplePlayerHolder)lv.getValue()).getPlayer().isPlaying()) {
            SimplePlayerHolder holder = (SimplePlayerHolder)lv.getValue();
            holder.getPlayer().stop();
            holder.stopUpdates();
            playing.setValue(false);
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();

        // Updates stop before reset and release, so nothing touches the player once it is
        // released.
        LazyValue lv = playerHolder;
        SimplePlayerHolder holder = (SimplePlayerHolder)lv.getValue();
        holder.stopUpdates();
        holder.getPlayer().reset();
        holder.getPlayer().release();

        // Delete the template files, except the one currently in use
        ArrayList templates = templateFiles;
        int mSize = templates.size();
        int index = 0;
        while (index < mSize) {
            String templatePath = (String)templates.get(index);
            index++;
            if (!Intrinsics.areEqual(currentTemplate, templatePath)) {
                // An exception on one path is logged and the loop goes on with the next path.
                try {
                    File tmp = new File(templatePath);
                    tmp.delete();
                    Logger4.d("delete one template file: " + templatePath);
                } catch (Exception e) {
                    Logger4.error(StringFormatter2.concat("error: ", e));
                }
            }
        }
    }
}
