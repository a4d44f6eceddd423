package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.ui.podcast.EpisodeSearchAdapter;

/**
 * The search-in-podcast screen's observers: kind 0 gets the episodes a search found, kind 1 the
 * loading state.
 */
public final class SearchEpisodeObserver implements Observer<Object> {
    public final SearchEpisodeFragment fragment;
    public final int kind;

    public SearchEpisodeObserver(SearchEpisodeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 0) {
            EpisodeSearchAdapter adapter = fragment.episodeAdapter;
            if (adapter == null) {
                return;
            }
            // The adapter holds the view model's list itself. The "not found" view shows only while
            // the box has text, so clearing the query never leaves it visible.
            if (value != null && ((EditText) fragment.binding.placeholderView).getText().length() > 0
                    && adapter.getEmptyView() != null) {
                adapter.getEmptyView().setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // The progress bar shows while a search runs.
        fragment.binding.extraView.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
    }
}
