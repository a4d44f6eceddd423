package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/**
 * Binding of episode_loading_item, the row shown for an episode whose details are still loading
 * (binding it asks the view model to load the window it starts).
 */
public final class EpisodeLoadingItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public EpisodeLoadingItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /** Inflated without attaching; the list attaches the row itself. */
    public static EpisodeLoadingItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new EpisodeLoadingItemBinding((FrameLayout) inflater.inflate(R.layout.episode_loading_item, parent, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
