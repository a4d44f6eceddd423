/*
 * Builds a FanClubViewModel2 for the stored post whatever class is requested. modelClass is only
 * null-checked, through getClass(), which throws NullPointerException on null.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elrinix.app.podcast.model.FanClubPost;

public final class FanClubViewModelFactory implements ViewModelProvider.Factory {

    public final FanClubPost fanClubPost;

    public FanClubViewModelFactory(FanClubPost fanClubPost) {
        this.fanClubPost = fanClubPost;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        modelClass.getClass();
        return new FanClubViewModel2(this.fanClubPost);
    }
}
