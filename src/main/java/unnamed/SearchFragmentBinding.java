package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding of fragment_search, under the slot names the search helpers read: the search box
 * (secondaryView), its clear (badgeView) and voice (closeView) buttons, the result list
 * (ratingText), the suggestion list (thumbnailView), the podcast/episode tab bar (statusText), the
 * main page with hot keywords and history (countText), the history chips (coverView) and their
 * block (overlayLayout), the trending/hot tab titles (footerText, subtitleText) and their lists
 * (extraView, actionView), and the progress.
 */
public final class SearchFragmentBinding implements ViewBinding {
    public final View rootView;
    public final EditText secondaryView;
    public final ImageView badgeView;
    public final ImageView closeView;
    public final RecyclerView ratingText;
    public final RecyclerView thumbnailView;
    public final LinearLayout statusText;
    public final TextView tabPodcasts;
    public final TextView tabEpisodes;
    public final NestedScrollView countText;
    public final FlexboxLayout coverView;
    public final LinearLayout overlayLayout;
    public final View clearHistory;
    public final TextView footerText;
    public final TextView subtitleText;
    public final RecyclerView extraView;
    public final RecyclerView actionView;
    public final ProgressBar progressBar;

    private SearchFragmentBinding(View root) {
        this.rootView = root;
        this.secondaryView = root.findViewById(R.id.pb_search_view);
        this.badgeView = root.findViewById(R.id.iv_clear_query_text);
        this.closeView = root.findViewById(R.id.iv_voice_search);
        this.ratingText = root.findViewById(R.id.rv_search_result);
        this.thumbnailView = root.findViewById(R.id.rv_auto_complete);
        this.statusText = root.findViewById(R.id.sg_bar);
        this.tabPodcasts = root.findViewById(R.id.tv_tab_podcasts);
        this.tabEpisodes = root.findViewById(R.id.tv_tab_episodes);
        this.countText = root.findViewById(R.id.scrollview_search_words);
        this.coverView = root.findViewById(R.id.flow_layout_search_history);
        this.overlayLayout = root.findViewById(R.id.ll_search_history);
        this.clearHistory = root.findViewById(R.id.iv_clear_history);
        this.footerText = root.findViewById(R.id.tv_trending_keywords);
        this.subtitleText = root.findViewById(R.id.tv_hot_keywords);
        this.extraView = root.findViewById(R.id.rv_trending_keywords);
        this.actionView = root.findViewById(R.id.rv_hot_keywords);
        this.progressBar = root.findViewById(R.id.progressbar_searching);
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new SearchFragmentBinding(inflater.inflate(R.layout.fragment_search, parent, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
