/*
 * Shows a bottom sheet for PodcastInfoActivity with a podcast's title, an HTML description page
 * and a menu of actions on that podcast. Each call to show builds a new BottomSheetDialog,
 * inflates the layout, binds fields and click handlers through ButterKnife, and opens the sheet
 * fully expanded. The description page is loaded from a URL resource and gets its text back from
 * the dialog through the JsBridge object. A menu click runs onMenuClick against the podcast stored
 * by show and then closes the sheet, so show must run before any menu action.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.Logger4;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;

public class PodcastInfoDialog {
    @BindView(R.id.tv_podcast_title)
    TextView tvTitle;
    @BindView(R.id.wv_podcast_description)
    WebView wvDes;
    @BindView(R.id.ll_edit_menu_wrap)
    LinearLayout llEditMenuWrap;

    /**
     * Replaced with a new instance on every show call and null until the first one.
     */
    private BottomSheetDialog bottomSheetDialog;
    private PodcastInfoActivity activity;
    /**
     * Set by show and read later by the menu handler and by the JavaScript bridge.
     */
    private Podcast podcast;

    public PodcastInfoDialog(PodcastInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing before the first show or when the sheet is already hidden; any exception from
     * dismiss is logged and not rethrown.
     */
    public void dismissDialog() {
        try {
            if (null != bottomSheetDialog) {
                if (bottomSheetDialog.isShowing()) {
                   bottomSheetDialog.dismiss();
                }
            }

        } catch (Exception e) {
            Logger4.error("error:%s", e);
        }
    }

    public void show(Podcast podcast) {
        this.podcast = podcast;
        bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Inflated without a parent, so the dialog's setContentView attaches it later; the bind
        // call then fills the @BindView fields and wires the menu clicks through
        // PodcastInfoDialog_ViewBinding.
        final View view = LayoutInflater.from(activity).inflate(R.layout.pdcinfo_menu_pop_layout, null);
        ButterKnife.bind(this, view);
        // Only the owner's own podcasts make the edit menu visible; otherwise it keeps whatever
        // visibility the layout gives it.
        if (podcast.isMyOwn()) {
            llEditMenuWrap.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(podcast.getTitle());
        wvDes.setBackgroundColor(ContextCompat.getColor( activity, R.color.transparent));
        wvDes.getSettings().setJavaScriptEnabled(true);
        // The bridge is exposed to the page as window.bridge, and it works only because JavaScript
        // is enabled on the line above.
        wvDes.addJavascriptInterface(new JsBridge(), "bridge");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvDes.setNestedScrollingEnabled(true);
        }
        // The URL comes from a string resource and does not carry the description; the page has to
        // fetch the text through bridge.getDesc.
        String htmlUrl = activity.getString(R.string.description_url);
        wvDes.loadUrl(htmlUrl);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Logger4.info("dialog show");
                // The parent of the inflated view is the sheet container that carries the
                // BottomSheetBehavior, which only exists once the dialog is shown; setting it to
                // expanded opens the sheet at full height instead of the collapsed peek height.
                BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Cancel does nothing but fall through to the dismiss at the end, which runs after every
     * branch. Batch management starts with request code 102, so its result goes back to the
     * activity's onActivityResult, not to this dialog.
     */
    @OnClick({R.id.refresh_menu, R.id.cancel_menu, R.id.batch_manage_menu, R.id.comment_menu, R.id.edit_pdc_menu})
    public void onMenuClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.refresh_menu:
                activity.refreshPodcast(podcast.getId(), podcast.getId_tag());
                break;
            case R.id.cancel_menu:
                break;
            case R.id.batch_manage_menu:
                intent = new Intent(activity, BatchDownloadActivity.class);
                intent.putExtra("podcast_id", podcast.getId());
                intent.putExtra("episodes_order", activity.getEpisodesOrder());
                activity.startActivityForResult(intent, 102);
                break;
            case R.id.comment_menu:
                PodcastCommentActivity.start(this.activity, podcast, podcast.getId_tag());
                break;
            case R.id.edit_pdc_menu:
                intent = new Intent(activity, NewPdcActivity.class);
                intent.putExtra("podcast_id", podcast.getId());
                intent.putExtra("podcast_id_tag", podcast.getId_tag());
                activity.startActivity(intent);
                break;
        }
        dismissDialog();
    }

    /**
     * Its getDesc method is called from page script; with no podcast yet, or a podcast whose
     * description is null, it returns an empty string, so the page never receives null.
     */
    class JsBridge {
        @JavascriptInterface
        public String getDesc() {
            String desc = null;
            if (podcast != null) {
                desc = podcast.getDesc();
            }
            Logger4.info("get desc = %s", desc);
            desc = null == desc ? "" : desc;
            return desc;
        }
    }
}
