/*
 * Keeps the recording screen's title in step with its play state: on any property change it
 * rereads playState and shows the edit title for 2, the play title for 1 and the recording title
 * for any other value.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

public final class TitleUpdateCallback extends Observable.OnPropertyChangedCallback {
    public final AudioMakerActivity activity;

    public TitleUpdateCallback(AudioMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        // Both callback arguments are ignored; the state is always read from the activity.
        AudioMakerActivity activity = this.activity;
        ObservableInt observableInt = activity.playState;
        if (observableInt.get() == 2) {
            activity.titleBar.setTitle(R.string.edit);
        } else if (observableInt.get() == 1) {
            activity.titleBar.setTitle(R.string.play);
        } else {
            activity.titleBar.setTitle(R.string.recording);
        }
    }
}
