/*
 * Backs the audio recording screen: it loads or creates an episode draft in a coroutine, starts a
 * background task for a file path, and plays a span of the current template file through the
 * SimplePlayerHolder in player. The UI follows LiveData fields such as isPlaying, saveResult and
 * errorMessage. currentTemplate links playback and cleanup: playWithPosition needs it, and
 * onCleared keeps it while deleting the other template files.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.EpisodeDraft;

import java.io.File;
import java.util.ArrayList;

public final class AudioMakerViewModel extends ViewModelBase {
    public final LazyValue episodeDraftDao;
    public final MutableLiveData draftData;
    public final MutableLiveData editState;
    public final LazyValue player;
    public final MutableLiveData<Integer> saveResult;
    public final MutableLiveData decodedPath;
    public final ArrayList templateFiles;
    public final ArrayList flagTimestamps;
    public final MutableLiveData<Boolean> isPlaying;
    public final MutableLiveData errorEvent;
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public volatile String currentTemplate;
    public String mediaUrl;
    public float startPosition;
    public float endPosition;
    public float duration;

    public AudioMakerViewModel() {
        this.episodeDraftDao = new LazyValue<>(() -> new EpisodeDraftDao(0));
        this.draftData = new MutableLiveData<>();
        this.editState = new MutableLiveData<>();
        SwitchFunction funObj = new SwitchFunction(this, 9);
        this.player = new LazyValue<>(funObj::invoke);
        // saveResult starts at 0 and isPlaying at false, so observers get a defined value before
        // any save or playback happens.
        this.saveResult = new MutableLiveData<>(0);
        this.decodedPath = new MutableLiveData<>();
        this.templateFiles = new ArrayList();
        this.flagTimestamps = new ArrayList<>();
        isPlaying = new MutableLiveData<>(false);
        errorEvent = new MutableLiveData<>();
    }

    /**
     * Builds a new list, so callers can change it without touching flagTimestamps. Each entry is
     * read as a Number and boxed as Long, so an Integer 1500 comes back as 1500L. An empty source
     * gives a fresh empty list.
     */
    public final ArrayList<Long> getFlagTimestamps(EpisodeDraft ep) {
        ArrayList ids = flagTimestamps;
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

    /** Loads the draft by id, or a new draft for the media URL with the given flags. */
    public final void loadData(String draftId, String mediaUrl, java.util.List<Long> flags) {
        // mediaUrl is set synchronously, before the coroutine is launched in viewModelScope, and
        // viewModelScope cancels the coroutine when the view model is cleared.
        this.mediaUrl = mediaUrl;
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, (kotlin.jvm.functions.Function2) new ViewModelActionCoroutine(this, draftId, mediaUrl, flags), 3);
    }

    /** Plays the current file from startPosition to endPosition (milliseconds). */
    public final void playWithPosition() {
        String path = currentTemplate;
        if (path == null) {
            return;
        }
        ((SimplePlayerHolder) player.getValue()).play(path, (int) startPosition, (int) endPosition);
        isPlaying.setValue(true);
    }

    public final void startDecoding(String path) {
        Logger4.d(StringFormatter2.concat(getLoadingState().getValue(), "start decoding: 0: "));
        // Intrinsics.areEqual is null-safe, so a loading state that was never set counts as not
        // loading. Only a value of true stops another launch.
        if (Intrinsics.areEqual(getLoadingState().getValue(), true)) {
            return;
        }
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new PodcastTaskContinuation(this, path, null, 4), 3);
    }

    public final void stopPlayback() {
        LazyValue lv = player;
        // Only a playing player is stopped, so calling this while idle leaves isPlaying and the
        // updates alone.
        if (((SimplePlayerHolder)lv.getValue()).getPlayer().isPlaying()) {
            SimplePlayerHolder holder = (SimplePlayerHolder)lv.getValue();
            holder.getPlayer().stop();
            holder.stopUpdates();
            isPlaying.setValue(false);
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();

        SimplePlayerHolder holder = (SimplePlayerHolder)player.getValue();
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
            // When currentTemplate is null, every listed path differs from it and all of them are
            // deleted. An exception on one path is logged, and the loop goes on.
            if (!Intrinsics.areEqual(currentTemplate, templatePath)) {
                try {
                    new File(templatePath).delete();
                    Logger4.d("delete one template file: " + templatePath);
                } catch (Exception e) {
                    Logger4.error("error: " + e);
                }
            }
        }
    }
}
