/*
 * Shows a bottom sheet for one episode with download, share, like, mark-played and add-to-playlist
 * actions, plus edit and delete entries that appear only when show() gets mine = true. show()
 * binds the views, sets the labels through bindEpisode, and for an incomplete episode starts a
 * load whose result replaces the episode field and binds it again. The description WebView loads a
 * page from a string resource, and that page reads the episode text through JsBridge. Every action
 * works on the shared episode field and then closes the sheet. Closing the sheet stops any load
 * still pending.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.j.a.i_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import unnamed.DatabaseManager;
import com.elrinix.app.podcast.download.DownloaderService;
import com.elrinix.app.podcast.events.DownloadSucceededEvent;
import com.elrinix.app.podcast.events.PlayStateChangedEvent;
import com.elrinix.app.podcast.http.ResponseCallback;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.player.PlaybackHelper;
import com.elrinix.app.podcast.service.EpisodeService;
import com.elrinix.app.podcast.service.PlayedStateService;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import com.elrinix.app.podcast.ui.publish.EditEpisodeActivity;
import com.elrinix.app.podcast.utils.RxSchedulers;
import com.elrinix.app.podcast.utils.ShareUtils;
import unnamed.AppUtils2;

import j.j_2;
import j.k.b.a;

import org.greenrobot.eventbus.EventBus;

public class EpisodeItemDialog {

    /**
     * All bound views are null until show() calls ButterKnife.bind.
     */
    @BindView(R.id.download_menu)
    ListItemMenu mDownloadMenu;

    @BindView(R.id.share_menu)
    ListItemMenu mShareMenu;

    @BindView(R.id.like_menu)
    ListItemMenu mLikeMenu;

    @BindView(R.id.mark_played_menu)
    ListItemMenu mMarkPlayedMenu;

    @BindView(R.id.addplaylist_menu)
    ListItemMenu mAddPlaylistMenu;

    @BindView(R.id.tv_episode_title)
    TextView tvTitle;

    @BindView(R.id.wv_episode_description)
    WebView wvDes;

    @BindView(R.id.ll_mypdc_menu_wrap)
    LinearLayout mMyPdcMenuWrap;

    private Context context;
    private BottomSheetDialog dialog;
    /**
     * Created only when show() has to load more data.
     */
    private EpisodeService episodeService;

    private Episode episode;
    /**
     * Set by setPodcast, or looked up by shareEpisode when still null.
     */
    private Podcast podcast;
    private View contentView;
    private ProgressBar loadingBar;
    /**
     * Stays null when the episode passed to show() was already complete.
     */
    private j_2 loadSubscription;

    /**
     * The val argument is ignored. The lookup uses the id and id tag of the episode passed to
     * show(), not the current field.
     */
    private Episode loadEpisode(Episode episode, Integer val){
        return episodeService.getEpisodeInfo(episode.getId(), episode.getId_tag());
    }

    /**
     * A null result keeps the episode from show() and its current labels. The spinner is hidden in
     * both cases.
     */
    private void onEpisodeLoaded(Episode epi){
        i_2.e("request episode info success: %s", episode);
        if (epi != null) {
            episode = epi;
            bindEpisode(episode);
        }
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * The views keep showing the partial episode that show() bound.
     */
    private void onLoadError(Throwable e)
    {
        loadingBar.setVisibility(View.GONE);
        i_2.d("error: %s", e);
    }

    /**
     * Stops the pending load, so a late result does not rebind the views of a closed sheet.
     */
    private void onDismiss(DialogInterface dialogInterface){
        RxSchedulers.unsubscribe(loadSubscription);
    }

    private void onShow(DialogInterface dialog){
        i_2.e("dialog show");
        BottomSheetBehavior.from((View) contentView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * The download entry reads "remove" only for state SUCCESS, and every other state gets
     * "download". The liked icon appears only when is_like is exactly 1.
     */
    private void bindEpisode(Episode episode){
        if (episode.getState() == HttpHandler.State.SUCCESS )
        {
            mDownloadMenu.setMenuIcon(R.mipmap.player_icon_downloaded);
            mDownloadMenu.setMenuName(R.string.remove_download);
        } else {
            mDownloadMenu.setMenuName(R.string.download);
            mDownloadMenu.setMenuIcon(R.mipmap.player_icon_download);
        }

        if (episode.getIs_like() == 1){
            mLikeMenu.setMenuIcon(R.mipmap.pdc_popmenu_liked_menu_icon);
        } else {
            mLikeMenu.setMenuIcon(R.mipmap.pdc_popmenu_like_menu_icon);
        }

        if (PlaybackHelper.isPlayed(episode)){
            mMarkPlayedMenu.setMenuName(R.string.mark_unplayed);
            mMarkPlayedMenu.setMenuIcon(R.mipmap.player_popwin_mark_played_menu);
        } else {
            mMarkPlayedMenu.setMenuName(R.string.mark_played);
            mMarkPlayedMenu.setMenuIcon(R.mipmap.player_popwin_mark_unplayed_menu);
        }


        tvTitle.setText(episode.getTitle());
        // The description text is not loaded directly. The page at this URL fetches it through the
        // "bridge" object.
        String desUrl = context.getString(R.string.description_url);
        wvDes.loadUrl(desUrl);
    }

    // exposed to the description page as "bridge"
    class JsBridge{

        @JavascriptInterface
        public String getDesc(){
            String desc = null;
            if (episode != null){
                desc = episode.getContent();
            }
            i_2.e("get desc = %s", desc);
            return desc == null ? "":desc;
        }
    }

    /**
     * Only the context is kept here. show() must run before any menu action, because the views are
     * bound there.
     */
    public EpisodeItemDialog(Context context){
        this.context = context;
        episodeService = null;
        contentView = null;
        loadingBar = null;
        loadSubscription = null;
    }

    @OnClick(R.id.addplaylist_menu)
    public void addPlaylist(View view){
        if (episode != null){
            SelectPlaylistActivity.start(context, episode.getId());
        }
        dismiss();
    }

    /**
     * The WebView is destroyed before the dialog closes. The dialog field is cleared only if the
     * dialog was still showing. Any exception is caught and passed to i_2.d.
     */
    public void dismiss(){
        try {
            wvDes.removeAllViews();
            wvDes.destroy();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
        catch (Exception e){
            i_2.d("error:%s", e);
        }

    }

    @OnClick(R.id.download_menu)
    public void download(View v){
        // episode is read without a null check, so show() must have received a non-null episode.
        // State NULL starts. SUCCESS removes the download and also posts DownloadSucceededEvent.
        HttpHandler.State state = episode.getState();
        if (HttpHandler.State.NULL != state) {
            // An in-progress state, for example LOADING, calls start again with false. CANCELLED
            // and FAILURE call cancel. Any other state only closes the sheet.
            switch (state) {
                case WAITING:
                case STARTED:
                case LOADING:
                    DownloaderService.start(context, episode.getId(), false);
                    break;
                case CANCELLED:
                case FAILURE:
                    DownloaderService.cancel(context, episode.getId());
                    break;
                case SUCCESS:
                    DownloaderService.cancel(context, episode.getId());
                    EventBus.getDefault().post(new DownloadSucceededEvent(episode.getPodcast_id(), episode.getId()));
                    break;
                default:
                    break;
            }
        } else {
            DownloaderService.start(context, episode.getId(), false);
        }
        dismiss();
    }

    /**
     * Must be called before the edit action, which reads the podcast's id and id tag.
     */
    public void setPodcast(Podcast p){
        podcast = p;
    }

    /**
     * epi must not be null, because Episode.complete and bindEpisode read it. Each call inflates a
     * new layout and creates a new dialog. mine only makes the edit and delete entries visible,
     * and false leaves the layout default.
     */
    public void show(Episode epi, boolean mine) {
        episode = epi;
        dialog = new BottomSheetDialog(context);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        contentView = LayoutInflater.from(context).inflate(R.layout.episode_item_detail_dialog, null);
        ButterKnife.bind(this, contentView);
        if (mine){
            mMyPdcMenuWrap.setVisibility(View.VISIBLE);
        }

        loadingBar = contentView.findViewById(R.id.loading_data);
        // An incomplete episode is still bound right away with the data it has. The loaded version
        // replaces it later.
        if (!Episode.complete(epi)) {
            loadingBar.setVisibility(View.VISIBLE);
            episodeService = new EpisodeService();
            // fetch the full episode in the background, then rebind on the main thread
            loadSubscription = j.c_2.s(0)
                    .v(val -> loadEpisode(epi, val))
                    .H(j.q.a.d())
                    .z(a.b())
                    .F(val -> onEpisodeLoaded(val), e->onLoadError(e));
        } else {
            i_2.e("episode is complete.");
            loadingBar.setVisibility(View.GONE);
        }

        // JavaScript and the bridge are set up before bindEpisode loads the page, so the page can
        // call bridge.getDesc when it runs.
        wvDes.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        wvDes.getSettings().setJavaScriptEnabled(true);
        wvDes.addJavascriptInterface(new JsBridge(), "bridge");
        // setNestedScrollingEnabled exists on View only from API 21.
        if (Build.VERSION.SDK_INT >= 21){
            wvDes.setNestedScrollingEnabled(true);
        }
        bindEpisode(epi);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // The listener also runs when the sheet closes by a tap outside or by onCancel.
        dialog.setOnDismissListener(dialogInterface -> onDismiss(dialogInterface));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setOnShowListener((dialog) -> onShow(dialog));
        dialog.show();

    }

    @OnClick(R.id.cancel_menu)
    public void onCancel(View v){
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        catch (Exception e){
            i_2.d("error:%s", e);
        }
    }

    @OnClick(R.id.del_epi_menu)
    public void onDelEpi(View v){
        // Acts only when the context is a PodcastInfoActivity. Otherwise the tap does nothing and
        // the sheet stays open.
        if (context instanceof PodcastInfoActivity){
            ((PodcastInfoActivity)context).deleteEpisode(episode);
            dismiss();
        }
    }

    @OnClick(R.id.edit_epi_menu)
    public void onEditEpi(View v){
        i_2.e("on edit menu clicked:%s", episode.getId() );
        EditEpisodeActivity.launch(episode.getId(), podcast.getId(), podcast.getIdTag(), context);
        dismiss();
    }

    @OnClick(R.id.like_menu)
    public void onLike(View v){
        i_2.e("like menu");
        // The value is flipped locally before the request. A failed request flips the local
        // value back.
        if (episode.getIs_like() == 0) {
            episode.setIs_like(1);
        } else {
            episode.setIs_like(0);
        }
        EpisodeService episodeService = new EpisodeService();
        // The callback holds this exact object, so a failure flips back the episode that was
        // changed. For example, 0 becomes 1 locally and returns to 0 on failure. The sheet closes
        // without waiting for the response.
        final Episode likedEpisode = episode;
        episodeService.likeEpisode(episode, new ResponseCallback<CommonBean>(context) {
            @Override
            public void onSuccess(CommonBean data) {

            }

            @Override
            public void onFailure(String errorMessage) {
                likedEpisode.setIs_like(likedEpisode.getIs_like() == 0 ? 1 : 0);

            }
        });
        dismiss();
    }

    @OnClick(R.id.mark_played_menu)
    public void onMarkPlayed(View v){
        // The duration is logged as stored, whatever its format.
        i_2.e("mark as played:playpos = %d, duration = %s",episode.getPlay_position(), episode.getDuration());
            // A played episode has its position reset to 0 and is stored as unplayed. Otherwise
            // PlayedStateService.markPlayed handles it.
            if (PlaybackHelper.isPlayed(episode)) {
                episode.setPlay_position(0l);
                DatabaseManager.updatePlayedState(episode.getId(), false);
            } else {
                PlayedStateService playedStateService = new PlayedStateService();
                playedStateService.markPlayed(episode);
            }
            dismiss();
            // Posted after the dismiss, with the episode object this method just changed.
            EventBus.getDefault().post(new PlayStateChangedEvent(episode));
    }

    @OnClick(R.id.share_menu)
    public void shareEpisode(View v){
        // A missing episode, title or share link makes the tap do nothing and leaves the sheet
        // open.
        if (episode != null && episode.getTitle() != null && episode.getShare_link() != null){
            if (podcast == null){
                try {
                    // A failed lookup leaves podcast null, so the toast below is shown.
                    podcast = DatabaseManager.findPodcast(episode.getPodcast_id());
                }
                catch (Exception e)
                {
                    i_2.d("error:%s", e);
                }
            }
            if (podcast != null){
                String shareMsg;
                // Your own podcast uses a message with the episode title and link. Any other
                // podcast adds the podcast title first.
                if (podcast.isMyOwn()) {
                    if (episode == null || episode.getTitle() == null || episode.getShare_link() == null)
                        return;
                    shareMsg = String.format(context.getString(R.string.i_published_my_new_episode_holder_please_check_it_out),episode.getTitle(), episode.getShare_link());
                } else {
                    shareMsg = String.format(context.getString(R.string.share_episode_text), podcast.getTitle(), episode.getTitle(), episode.getShare_link());
                }
                ShareUtils.share(context, shareMsg);
            }
            if (podcast == null){
                AppUtils2.showToast(context, "Currently, no podcast can be shared.");
            }
            // The sheet closes whether the share ran or the toast was shown.
            dismiss();
        }
    }
}
