/*
 * Connects SearchFragment's thirteen view fields to the views with matching ids in the view passed
 * in, and unbind clears them again so the fragment holds no views afterwards. ButterKnife.bind
 * with a SearchFragment creates it.
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.SectionGroup;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * The fields are assigned directly from here, so in SearchFragment they must be visible to
     * this package rather than private.
     */
    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class makes the lookup
        // throw, and any fields set before that point stay assigned.
        target.scrollviewSearchWords = Utils.findRequiredViewAsType(source, R.id.scrollview_search_words, "field 'scrollviewSearchWords'", ScrollView.class);
        target.ivClearQueryText = Utils.findRequiredViewAsType(source, R.id.iv_clear_query_text, "field 'ivClearQueryText'", ImageView.class);
        // Two TagFlowLayout fields are bound, told apart only by their layout ids.
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout_hot_words, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.historyTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout_search_history, "field 'historyTagFlowLayout'", TagFlowLayout.class);
        target.ivClearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
        target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.progressbar_searching, "field 'pbLoading'", ProgressBar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.pb_search_view, "field 'searchView'", EditText.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'lv'", ListView.class);
        target.btnAddUrl = Utils.findRequiredViewAsType(source, R.id.btn_add_feed_url, "field 'btnAddUrl'", LinearLayout.class);
        target.rlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rlSearchResult'", RelativeLayout.class);
        target.tvEmptyResults = Utils.findRequiredViewAsType(source, R.id.tv_empty_results, "field 'tvEmptyResults'", TextView.class);
        target.sg = Utils.findRequiredViewAsType(source, R.id.sg_bar, "field 'sg'", SectionGroup.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // Unlike the other bindings here, a repeated unbind returns quietly instead of throwing.
        if (target == null) return;
        // Clearing target first sends any later unbind to the early return above.
        this.target = null;

        target.scrollviewSearchWords = null;
        target.ivClearQueryText = null;
        target.tagFlowLayout = null;
        target.historyTagFlowLayout = null;
        target.ivClearHistory = null;
        target.llSearchHistory = null;
        target.pbLoading = null;
        target.searchView = null;
        target.lv = null;
        target.btnAddUrl = null;
        target.rlSearchResult = null;
        target.tvEmptyResults = null;
        target.sg = null;
    }
}
