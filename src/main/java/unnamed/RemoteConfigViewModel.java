/*
 * On creation, configures Firebase Remote Config with settings and XML defaults, then starts a
 * fetch-and-activate whose completion is handled by a ListenerDispatcher holding this view model.
 * fetchingState starts as FALSE and is exposed through fetchingStateView.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.elrinix.app.podcast.R;

public final class RemoteConfigViewModel extends ViewModel {
    public final MutableLiveData fetchingState = new MutableLiveData<>(Boolean.FALSE);

    public RemoteConfigViewModel() {
        Firebase firebase = Firebase.INSTANCE;
        FirebaseRemoteConfig firebaseRemoteConfig = RemoteConfigKt.getRemoteConfig(firebase);
        firebaseRemoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(new ResultDispatcher2(19)));
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        RemoteConfigKt.getRemoteConfig(firebase).fetchAndActivate().addOnCompleteListener(new ListenerDispatcher(this, 24));

    }

    /**
     * Field initializers run before the constructor body, so this alias already points to the same
     * LiveData when the fetch starts.
     */
    public final MutableLiveData fetchingStateView = this.fetchingState;
}
