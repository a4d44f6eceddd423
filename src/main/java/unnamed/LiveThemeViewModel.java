package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.json.LiveThemesResult;

import java.util.HashMap;

/**
 * State of the room theme picker: the theme list (with the own uploaded image at its head) and the
 * saved choice; the loading flag and the subscriptions come from ViewModelBase.
 */
public final class LiveThemeViewModel extends ViewModelBase {
    public final MutableLiveData<LiveThemesResult> themesLiveData = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, String>> selectData = new MutableLiveData<>();
}
