/*
 * Inflates activity_podcast_country and finds its list and progress bar once, exposing them as
 * fields alongside the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of activity_podcast_country: the country list and its progress. */
public final class PodcastCountryBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    private PodcastCountryBinding(View root) {
        this.rootView = root;
        this.recyclerView = root.findViewById(R.id.rv_countries);
        this.progressBar = root.findViewById(R.id.pb_loading);
    }

    public static PodcastCountryBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root stays detached until the caller
        // attaches it, for example as the activity's content view.
        return new PodcastCountryBinding(inflater.inflate(R.layout.activity_podcast_country, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
