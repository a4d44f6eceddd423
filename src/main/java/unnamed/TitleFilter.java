/*
 * Uses one stored string in three roles. It is the case-insensitive filter for recording
 * background song titles, the argument to Transition.d for easing values, and the argument to
 * FirebaseMessaging.g in a task continuation.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elrinix.app.podcast.model.RecordingBackground;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;

// One string shared by the background title filter, the easing interpolator and the topic continuation.
public final class TitleFilter implements ActivityResultHandler, SuccessContinuation, Interpolator {
    public final String query;

    public TitleFilter(String str) {
        this.query = str;
    }

    @Override
    public Object callForResult(Object obj) {
        int i = ChooseMp3AsBgMusicActivity.DEFAULT_MODE;
        // The match is a lower-cased substring test, so the query "rain" matches the title "Summer
        // Rain".
        return ((RecordingBackground) obj).getSongTitle().toLowerCase().contains(this.query.toLowerCase());
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.d(this.query, f);
    }

    @Override
    public Task then(Object obj) {
        return FirebaseMessaging.g(this.query, (my4) obj);
    }
}
