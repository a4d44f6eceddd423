/*
 * Bottom-sheet dialog that shows one episode's title, description and action menu. show must run
 * first: it inflates the layout, builds the view binding, stores the episode and starts a
 * background load when the episode is incomplete. updatePlayMenu, bindEpisode and release all read
 * the binding it creates. bindEpisode sets menu labels and icons from the episode's download, like
 * and played state. updatePlayMenu switches the play entry between play and pause. release tears
 * down the web view and the dialog.
 */
package unnamed;

import android.view.WindowManager;
import rx.Subscription;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.common.WebViewCommon;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

public final class EpisodeDetailDialog {
    public final Context context;
    /**
     * show creates a new dialog on every call, and release sets this back to null after dismissing
     * it.
     */
    public BottomSheetDialog dialog;
    /**
     * show assigns a new EpisodeActions only when it starts the background load for an incomplete
     * episode; otherwise this stays null.
     */
    public EpisodeActions disposable = null;
    /**
     * Null until show has found every required view, so updatePlayMenu and bindEpisode need a
     * successful show call first.
     */
    public EpisodeMenuBinding binding;
    /**
     * Set by show; updatePlayMenu compares the playing id against this episode's id.
     */
    public Episode episode;
    public LinearLayout rootView = null;
    public ProgressBar loadingBar = null;
    /**
     * Holds the background episode load started by show, or null when the episode was already
     * complete.
     */
    public Subscription subscription = null;
    public Podcast podcast;
    public final PlaybackStateObserver firstListener = new PlaybackStateObserver(this, 0);
    public final PlaybackStateObserver secondListener = new PlaybackStateObserver(this, 1);

    public EpisodeDetailDialog(Context c) {
        this.context = c;
    }

    public final void release() {
        // Everything runs inside one try block, so calling this before show, while binding is
        // still null, logs the NullPointerException instead of crashing.
        try {
            binding.descriptionWebView.removeAllViews();
            binding.descriptionWebView.destroy();
            // Dismisses only a dialog that is still showing; a dialog that is no longer showing
            // keeps its reference.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            Logger4.error("error:%s", e);
        }
    }

    /**
     * Pause appears only when playingId equals this episode's id and state is STATE_PLAYING; a
     * null id, another episode, a null state or a paused or buffering state all show Play. For
     * example, matching ids with STATE_PAUSED show Play. A null playingId short-circuits before
     * the episode field is read.
     */
    public final void updatePlayMenu(String playingId, PlaybackStateCompat state) {
        if (playingId != null && playingId.equals(this.episode.getId())) {
            if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                // playing
                binding.playNowMenu.setMenuName(R.string.pause);
                binding.playNowMenu.setMenuIcon(R.mipmap.play_now_pause);
            } else {
                binding.playNowMenu.setMenuName(R.string.play);
                binding.playNowMenu.setMenuIcon(R.mipmap.play_now_play);
            }
        } else {
            binding.playNowMenu.setMenuName(R.string.play);
            binding.playNowMenu.setMenuIcon(R.mipmap.play_now_play);
        }
    }

    /**
     * Reads only its argument, not the episode field, and writes into the existing binding, so
     * show must have built the binding first.
     */
    public final void bindEpisode(Episode episode) {
        // Only a download in the SUCCESS state counts as downloaded and offers removal; any other
        // state, such as in progress or failed, offers Download.
        if (episode.getState() == HttpHandler.State.SUCCESS) {
            binding.downloadMenu.setMenuIcon(R.mipmap.player_icon_downloaded);
            binding.downloadMenu.setMenuName(R.string.remove_download);
        } else {
            binding.downloadMenu.setMenuName(R.string.download);
            binding.downloadMenu.setMenuIcon(R.mipmap.player_icon_download);
        }
        // The episode counts as liked only when getIsLike returns exactly 1; any other value shows
        // the unliked icon.
        if (episode.getIsLike() == 1) {
            binding.likeMenu.setMenuIcon(R.mipmap.pdc_popmenu_liked_menu_icon);
        } else {
            binding.likeMenu.setMenuIcon(R.mipmap.pdc_popmenu_like_menu_icon);
        }
        MediaMetadataCompat metadata = EmptyMediaMetadata.emptyMetadata;
        // The mark-played entry offers the opposite of the current state: an episode already in
        // the played history offers Mark unplayed.
        if (PatronUrlBuilder.isInPlayedHistory(episode)) {
            binding.markPlayedMenu.setMenuName(R.string.mark_unplayed);
            binding.markPlayedMenu.setMenuIcon(R.mipmap.player_popwin_mark_played_menu);
        } else {
            binding.markPlayedMenu.setMenuName(R.string.mark_played);
            binding.markPlayedMenu.setMenuIcon(R.mipmap.player_popwin_mark_unplayed_menu);
        }
        binding.titleView.setText(episode.getTitle());
        // The episode content is loaded into the description web view together with the
        // description_url string resource.
        binding.descriptionWebView.loadPageWithBridge(episode.getContent(), context.getString(R.string.description_url));
    }

    public final void setPodcast(Podcast p) {
        podcast = p;
    }

    public final void show(Episode episode, boolean hasMenu, EpisodeCallback callback) {
        this.episode = episode;
        // A new dialog is built on every call and replaces the field's previous reference.
        dialog = new BottomSheetDialog(context);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Inflated without a parent; the root is attached later through dialog.setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.episode_item_detail_dialog, null, false);
        // id always holds the view id being looked up, so when a lookup returns null the error
        // path names exactly that view; for example, a missing del_epi_menu leaves id at
        // R.id.del_epi_menu.
        int id = R.id.addplaylist_menu;
        // Every child view looked up here must exist before the binding is built; each level
        // proceeds only when the previous lookup succeeded.
        ListItemMenu menu1 = ViewBindings.findChildViewById(view, R.id.addplaylist_menu);
        if (menu1 != null) {
            id = R.id.cancel_menu;
            TextView TextView1 = ViewBindings.findChildViewById(view, R.id.cancel_menu);
            if (TextView1 != null) {
                id = R.id.del_epi_menu;
                ListItemMenu menu2 = ViewBindings.findChildViewById(view, R.id.del_epi_menu);
                if (menu2 != null) {
                    id = R.id.description_scrollview;
                    NestedScrollView nestedScrollView1 = ViewBindings.findChildViewById(view, R.id.description_scrollview);
                    if (nestedScrollView1 != null) {
                        id = R.id.download_menu;
                        ListItemMenu menu3 = ViewBindings.findChildViewById(view, R.id.download_menu);
                        if (menu3 != null) {
                            id = R.id.edit_epi_menu;
                            ListItemMenu menu4 = ViewBindings.findChildViewById(view, R.id.edit_epi_menu);
                            if (menu4 != null) {
                                id = R.id.like_menu;
                                ListItemMenu menu5 = ViewBindings.findChildViewById(view, R.id.like_menu);
                                if (menu5 != null) {
                                    id = R.id.ll_mypdc_menu_wrap;
                                    LinearLayout linearLayout1 = ViewBindings.findChildViewById(view, R.id.ll_mypdc_menu_wrap);
                                    if (linearLayout1 != null) {
                                        id = R.id.loading_data;
                                        ProgressBar bar1 = ViewBindings.findChildViewById(view, R.id.loading_data);
                                        if (bar1 != null) {
                                            id = R.id.mark_played_menu;
                                            ListItemMenu menu6 = ViewBindings.findChildViewById(view, R.id.mark_played_menu);
                                            if (menu6 != null) {
                                                id = R.id.play_next;
                                                ListItemMenu menu7 = ViewBindings.findChildViewById(view, R.id.play_next);
                                                if (menu7 != null) {
                                                    id = R.id.playNow;
                                                    ListItemMenu menu8 = ViewBindings.findChildViewById(view, R.id.playNow);
                                                    if (menu8 != null) {
                                                        id = R.id.share_menu;
                                                        ListItemMenu menu9 = ViewBindings.findChildViewById(view, R.id.share_menu);
                                                        if (menu9 != null) {
                                                            id = R.id.tv_episode_title;
                                                            TextView TextView2 = ViewBindings.findChildViewById(view, R.id.tv_episode_title);
                                                            if (TextView2 != null) {
                                                                id = R.id.wv_episode_description;
                                                                WebViewCommon webViewCommon = ViewBindings.findChildViewById(view, R.id.wv_episode_description);
                                                                if (webViewCommon != null) {
                                                                    // The layout's root must be a LinearLayout; it
                                                                    // becomes both the binding root and rootView.
                                                                    LinearLayout linearLayout2 = (LinearLayout) view;
                                                                    this.binding = new EpisodeMenuBinding(linearLayout2, menu1, TextView1, menu2, menu3, menu4, menu5, linearLayout1, menu6, menu7, menu8, menu9, TextView2, webViewCommon);
                                                                    rootView = linearLayout2;
                                                                    // Only makes the menu wrap visible; when hasMenu is
                                                                    // false, its visibility is left as the layout
                                                                    // defines it.
                                                                    if (hasMenu) {
                                                                        linearLayout1.setVisibility(View.VISIBLE);
                                                                    }
                                                                    loadingBar = rootView.findViewById(R.id.loading_data);
                                                                    // An incomplete episode shows the progress bar and
                                                                    // loads the missing data off the main thread; a
                                                                    // complete one hides the bar and skips the load.
                                                                    if (!Episode.complete(episode)) {
                                                                        loadingBar.setVisibility(View.VISIBLE);
                                                                        disposable = new EpisodeActions(0);
                                                                        // SwitchedCallback selector 28 does the work on the
                                                                        // background scheduler. The two EpisodeInfoCallback
                                                                        // instances, selectors 0 and 1, receive its outcome
                                                                        // on the main thread. The resulting Subscription is
                                                                        // kept in subscription.
                                                                        subscription = new ValueSingle(0).map(new SwitchedCallback(28, this, episode)::callForResult).subscribeOn(SchedulerProvider.getInstance().backgroundScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                                                                                        new EpisodeInfoCallback(this, 0), new EpisodeInfoCallback(this, 1));
                                                                    } else {
                                                                        Logger4.debug("episode is complete.");
                                                                        loadingBar.setVisibility(View.GONE);
                                                                    }
                                                                    // Binds with the data already at hand before the
                                                                    // dialog is shown, even while a background load is
                                                                    // still running.
                                                                    bindEpisode(episode);
                                                                    dialog.setContentView(rootView);
                                                                    dialog.setCanceledOnTouchOutside(true);
                                                                    // Any dismissal, including a cancel from touching
                                                                    // outside, goes to DialogDismissHandler selector 5.
                                                                    dialog.setOnDismissListener(new DialogDismissHandler(this, 5));
                                                                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                                    dialog.setOnShowListener(new DialogShowListener2(this, 2));
                                                                    // Click listeners are attached after show. Each
                                                                    // EpisodeMenuClickListener shares this dialog and
                                                                    // picks its action by selector; only the play entry
                                                                    // goes through ClickRouter with the caller's
                                                                    // callback.
                                                                    dialog.show();
                                                                    binding.shareMenu.setOnClickListener(new EpisodeMenuClickListener(this, 6));
                                                                    binding.editMenu.setOnClickListener(new EpisodeMenuClickListener(this, 7));
                                                                    binding.deleteMenu.setOnClickListener(new EpisodeMenuClickListener(this, 8));
                                                                    binding.addPlaylistMenu.setOnClickListener(new EpisodeMenuClickListener(this, 0));
                                                                    binding.downloadMenu.setOnClickListener(new EpisodeMenuClickListener(this, 1));
                                                                    binding.playNowMenu.setOnClickListener(new ClickRouter(5, this, callback));
                                                                    binding.likeMenu.setOnClickListener(new EpisodeMenuClickListener(this, 2));
                                                                    binding.markPlayedMenu.setOnClickListener(new EpisodeMenuClickListener(this, 3));
                                                                    binding.playNextMenu.setOnClickListener(new EpisodeMenuClickListener(this, 4));
                                                                    binding.cancelView.setOnClickListener(new EpisodeMenuClickListener(this, 5));
                                                                    // Returning here skips the missing-view error below,
                                                                    // which runs only when a lookup failed.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the first missing view into its resource name for the
        // message, e.g. the name of R.id.loading_data if the progress bar is absent.
        String missing = view.getResources().getResourceName(id);
        ErrorReporter.throwNullPointer("Missing required view with ID: " + missing);
    }
}
