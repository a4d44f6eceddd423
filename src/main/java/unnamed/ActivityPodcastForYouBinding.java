/*
 * Inflates the topic-pick screen and checks its three required views: the action row, the progress
 * bar and the podcast list. inflate finds them by id in that order. It returns a binding when all
 * three exist and throws on the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/**
 * Views of the topic-pick layout (activity_podcast_for_you), one final field per view.
 */
public final class ActivityPodcastForYouBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPodcasts;

  public ActivityPodcastForYouBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPodcasts) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.progressBar = progressBar;
    this.rvPodcasts = rvPodcasts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPodcastForYouBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_podcast_for_you, null, false);
    // Ends up holding the id that failed. For example, if the bar is missing it is
    // R.id.progress_bar, and the list is never looked up.
    int id;
    // Each failed lookup breaks out of this labeled block, while success returns from inside it.
    // Reaching the code after the block therefore always means a view was missing.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_podcasts;
      RecyclerView rvPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (rvPodcasts == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityPodcastForYouBinding((LinearLayout) rootView, actionLayout, progressBar,
          rvPodcasts);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
