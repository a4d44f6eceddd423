package unnamed;

import androidx.lifecycle.MutableLiveData;

import rx.android.schedulers.AndroidSchedulers;

import com.elrinix.app.podcast.model.json.LiveThemesResult;

import java.util.HashMap;

/**
 * State of the room theme picker: the theme list (with the own uploaded image at its head) and the
 * saved choice; the loading flag and the subscriptions come from ViewModelBase.
 */
public final class LiveThemeViewModel extends ViewModelBase {
    public final MutableLiveData<LiveThemesResult> themesLiveData = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, String>> selectData = new MutableLiveData<>();

    /**
     * Saves an uploaded image as the room's theme (reqSaveLiveBgImage); the saved choice lands in
     * selectData, a failure only ends the loading state.
     */
    public final void uploadTheme(String url, String channelId) {
        showLoading(true);
        addDisposable(new ValueSingle("").map(ignored -> {
            try {
                return ApiClient.getApi().reqSaveLiveBgImage(url, channelId).execute().body();
            } catch (Exception e) {
                Logger4.error("save live theme image error: %s", e);
                return null;
            }
        }).subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            showLoading(false);
            if (result != null) {
                selectData.setValue((HashMap<String, String>) result);
            }
        }, error -> showLoading(false)));
    }
}
