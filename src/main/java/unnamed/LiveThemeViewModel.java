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
     * Saves an image as the room's theme (reqSaveLiveBgImage, MultiCaseFunction 11); the saved
     * choice lands in selectData, a failure is logged and ends the loading state (ThemeErrorConsumer 2).
     */
    public final void uploadTheme(String url, String channelId) {
        showLoading(true);
        addDisposable(new ValueSingle(1).map(new CallbackDispatcher3(new MultiCaseFunction(url, channelId, 11, this), 18)::callForResult)
                .subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            showLoading(false);
            if (result != null) {
                selectData.setValue((HashMap<String, String>) result);
            }
        }, error -> new ThemeErrorConsumer(this, 2).invoke(error)));
    }
}
