/*
 * Sets EpisodeItemDialog's fields and click handlers from its inflated layout. Five ListItemMenu
 * fields also get click handlers, three views are only bound as fields, and the edit, delete and
 * cancel views get only handlers. Every lookup is required, so the layout must contain all eleven
 * ids. Clicks go through DebouncingOnClickListener, which ButterKnife uses to drop rapid repeated
 * taps.
 */
package com.elrinix.app.podcast.ui.customized;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class EpisodeItemDialog_ViewBinding implements Unbinder {

    /**
     * These hold each view that was given a click listener. unbind does not touch them.
     */
    private View downloadMenuView;
    private View shareMenuView;
    private View likeMenuView;
    private View markPlayedMenuView;
    private View addPlaylistMenuView;
    private View editMenuView;
    private View deleteMenuView;
    private View cancelMenuView;

    @UiThread
    public EpisodeItemDialog_ViewBinding(EpisodeItemDialog target, View source) {
        // The view is found and cast in two steps because it fills a field and also gets a click
        // handler. The message names both, for the error that appears when the id is missing.
        View download = Utils.findRequiredView(source, R.id.download_menu, "field 'mDownloadMenu' and method 'download'");
        target.mDownloadMenu = Utils.castView(download, R.id.download_menu, "field 'mDownloadMenu'", ListItemMenu.class);
        downloadMenuView = download;
        // Each handler passes the tapped view to the matching method on the dialog.
        download.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.download(p0);
            }
        });
        View share = Utils.findRequiredView(source, R.id.share_menu, "field 'mShareMenu' and method 'shareEpisode'");
        target.mShareMenu = Utils.castView(share, R.id.share_menu, "field 'mShareMenu'", ListItemMenu.class);
        shareMenuView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareEpisode(p0);
            }
        });
        View like = Utils.findRequiredView(source, R.id.like_menu, "field 'mLikeMenu' and method 'onLike'");
        target.mLikeMenu = Utils.castView(like, R.id.like_menu, "field 'mLikeMenu'", ListItemMenu.class);
        likeMenuView = like;
        like.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLike(p0);
            }
        });
        View markPlayed = Utils.findRequiredView(source, R.id.mark_played_menu, "field 'mMarkPlayedMenu' and method 'onMarkPlayed'");
        target.mMarkPlayedMenu = Utils.castView(markPlayed, R.id.mark_played_menu, "field 'mMarkPlayedMenu'", ListItemMenu.class);
        markPlayedMenuView = markPlayed;
        markPlayed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMarkPlayed(p0);
            }
        });
        View addplaylist = Utils.findRequiredView(source, R.id.addplaylist_menu, "field 'mAddPlaylistMenu' and method 'addPlaylist'");
        target.mAddPlaylistMenu = Utils.castView(addplaylist, R.id.addplaylist_menu, "field 'mAddPlaylistMenu'", ListItemMenu.class);
        addPlaylistMenuView = addplaylist;
        addplaylist.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addPlaylist(p0);
            }
        });
        // These views have no handlers, so each is found and type-checked in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvTitle'", TextView.class);
        target.wvDes = Utils.findRequiredViewAsType(source, R.id.wv_episode_description, "field 'wvDes'", WebView.class);
        target.mMyPdcMenuWrap = Utils.findRequiredViewAsType(source, R.id.ll_mypdc_menu_wrap, "field 'mMyPdcMenuWrap'", LinearLayout.class);
        // Edit, delete and cancel have no field in the dialog, only a click method.
        editMenuView = Utils.findRequiredView(source, R.id.edit_epi_menu, "method 'onEditEpi'");
        editMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditEpi(p0);
            }
        });
        deleteMenuView = Utils.findRequiredView(source, R.id.del_epi_menu, "method 'onDelEpi'");
        deleteMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelEpi(p0);
            }
        });
        cancelMenuView = Utils.findRequiredView(source, R.id.cancel_menu, "method 'onCancel'");
        cancelMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel(p0);
            }
        });
    }
    /**
     * Listeners and fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
