/*
 * Binds the fourteen views of the topic search screen to the activity's fields and clears them
 * again on unbind. Each lookup is required and typed, so the activity's layout must hold every id
 * below as the stated view type, or construction throws with a message naming the field. unbind
 * may run only once; a second call throws.
 */
package com.elrinix.app.podcast.ui.categories;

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

public class TopicSearchActivity_ViewBinding implements Unbinder {
  private TopicSearchActivity target;

  @UiThread
  public TopicSearchActivity_ViewBinding(TopicSearchActivity target, View source) {
    this.target = target;

    target.scrollviewSearchWords = Utils.findRequiredViewAsType(source, R.id.scrollview_search_words, "field 'scrollviewSearchWords'", ScrollView.class);
    target.ivClearQueryText = Utils.findRequiredViewAsType(source, R.id.iv_clear_query_text, "field 'ivClearQueryText'", ImageView.class);
    // Hot words and search history are two separate TagFlowLayout instances, read from different
    // ids.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout_hot_words, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.historyTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout_search_history, "field 'historyTagFlowLayout'", TagFlowLayout.class);
    target.ivClearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.progressbar_searching, "field 'pbLoading'", ProgressBar.class);
    // searchView is the EditText read from the pb_search_view id, while the progress bar comes
    // from progressbar_searching.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.pb_search_view, "field 'searchView'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'lv'", ListView.class);
    // btnAddUrl is bound as a LinearLayout, not a Button, so the layout must hold a LinearLayout
    // at btn_add_feed_url.
    target.btnAddUrl = Utils.findRequiredViewAsType(source, R.id.btn_add_feed_url, "field 'btnAddUrl'", LinearLayout.class);
    target.rlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rlSearchResult'", RelativeLayout.class);
    target.tvEmptyResults = Utils.findRequiredViewAsType(source, R.id.tv_empty_results, "field 'tvEmptyResults'", TextView.class);
    // sg must be a SectionGroup from the app's customized package; a plain view at sg_bar fails
    // the type check.
    target.sg = Utils.findRequiredViewAsType(source, R.id.sg_bar, "field 'sg'", SectionGroup.class);
  }

  @Override
  public void unbind() {
    TopicSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after target is cleared, so once unbind returns the activity no longer
    // holds these views.
    target.scrollviewSearchWords = null;
    target.ivClearQueryText = null;
    target.tagFlowLayout = null;
    target.historyTagFlowLayout = null;
    target.ivClearHistory = null;
    target.llSearchHistory = null;
    target.pbLoading = null;
    target.searchView = null;
    target.btnCancel = null;
    target.lv = null;
    target.btnAddUrl = null;
    target.rlSearchResult = null;
    target.tvEmptyResults = null;
    target.sg = null;
  }
}
