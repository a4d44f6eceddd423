/*
 * Runs the menu inside a bottom-sheet dialog for one episode. The constructor binds the menu items
 * in rootView, and bindEpisode then sets icons and labels from the episode's like, download,
 * played and comment-count state. bindEpisode must run before any click handler uses the episode.
 * Each click handler performs one action and then dismisses the dialog. Share, refresh and played
 * changes go back through the EpisodeActionListener, which also supplies the Context for strings
 * and screen starts.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.download.DownloaderService;
import com.elrinix.app.podcast.helper.EpisodeLikeRequest;
import com.elrinix.app.podcast.helper.MarkPlayedRequest;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.player.PlayerUtils;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;

import rx.l;

public class EpisodeDetailDialogHolder {
  private BottomSheetDialog dialog;
  private Episode episode;
  private l likeSubscription;
  @BindView(R.id.download_menu)
  ListItemMenu downloadMenu;
  @BindView(R.id.share_menu)
  ListItemMenu shareMenu;
  @BindView(R.id.like_menu) ListItemMenu likeMenu;
  @BindView(R.id.comment_menu) ListItemMenu commentMenu;
  @BindView(R.id.description_menu) ListItemMenu descriptionMenu;
  @BindView(R.id.mark_as_played) ListItemMenu markAsPlayed;
  @BindView(R.id.addplaylist_menu) ListItemMenu addPlaylistMenu;
  @BindView(R.id.cancel_menu) ListItemMenu cancelMenu;
  private EpisodeActionListener listener;
  View rootView;

  /**
   * Implemented by the dialog's owner: getContext serves strings and starting screens, and the
   * three callbacks report share, refresh and played-state changes.
   */
  public interface EpisodeActionListener {
    Context getContext();
    void onShare(Episode episode);
    void onRefresh(Episode episode);
    void onPlayedChanged(Episode episode);
  }

  public EpisodeDetailDialogHolder(BottomSheetDialog dialog,
                                   EpisodeActionListener listener,
                                   View rootView) {
    this.dialog = dialog;
    this.listener = listener;
    this.rootView = rootView;
    ButterKnife.bind(this, rootView);
  }

  /**
   * Exceptions from dismiss are swallowed, so click handlers always continue after this call.
   */
  private void dismissDialog() {
    try {
      if(dialog != null && dialog.isShowing()) {
        dialog.dismiss();
      }
    } catch (Exception e) {

    }
  }

  /**
   * Ids not found under rootView are ignored.
   */
  public void hideView(int id) {
    View view = rootView.findViewById(id);
    if(view != null) {
      view.setVisibility(View.GONE);
    }
  }

  public void bindEpisode(Episode episode) {
    this.episode = episode;
    this.episode = episode;
    // Any is_like value other than 1 shows the not-liked icon.
    if(this.episode.getIs_like() != 1) {
      likeMenu.setMenuIcon(R.mipmap.pdc_popmenu_like_menu_icon);
    } else {
      likeMenu.setMenuIcon(R.mipmap.pdc_popmenu_liked_menu_icon);
    }

    // Only a SUCCESS download state shows the downloaded icon; every other state, including one
    // still in progress, shows the download icon.
    if(episode.getState() == HttpHandler.State.SUCCESS) {
      downloadMenu.setMenuIcon(R.mipmap.player_icon_downloaded);
    } else {
      downloadMenu.setMenuIcon(R.mipmap.player_icon_download);
    }

    // The label offers the opposite action: a played episode shows mark unplayed, and an unplayed
    // one shows mark played.
    if (PlayerUtils.isPlayed(episode)) {
      markAsPlayed.setMenuIcon(R.mipmap.player_popwin_mark_played_menu);
      markAsPlayed.setMenuName(App.context.getString(R.string.mark_unplayed));
    } else {
      markAsPlayed.setMenuIcon(R.mipmap.player_popwin_mark_unplayed_menu);
      markAsPlayed.setMenuName(App.context.getString(R.string.mark_played));
    }

    LogUtils.e("episode.getComments_count() = " + episode.getComments_count());
    // Counts of zero or less show the plain label and 1 to 999 are formatted into comments_fmt.
    // Anything from 1000 up is shown as 999, so 1500 displays as 999.
    if(episode.getComments_count() <= 0) {
      commentMenu.setMenuName(listener.getContext().getString(R.string.comment_menu));
    } else if(episode.getComments_count() < 1000) {
      commentMenu.setMenuName(
        String.format(
          listener.getContext().getString(R.string.comments_fmt),
          episode.getComments_count()));
    } else {
      commentMenu.setMenuName(
        String.format(
          listener.getContext().getString(R.string.comments_fmt),
          999));
    }
  }

  @OnClick(R.id.addplaylist_menu) public void addPlaylist() {
    if(episode != null) {
      SelectPlaylistActivity.start(listener.getContext(), episode.getId());
    }
    dismissDialog();
  }
  /**
   * The like flag and icon are flipped before the request is sent: 0 becomes 1, and any other
   * value becomes 0. The menu stays disabled until the request's success or failure callback
   * re-enables it.
   */
  public void toggleLike(Episode episode) {
    likeMenu.setEnabled(false);
   if(episode.getIs_like() == 0){
      episode.setIs_like(1);
      likeMenu.setMenuIcon(R.mipmap.pdc_popupwin_like_btn_bg_ressed);
    } else {
      episode.setIs_like(0);
      likeMenu.setMenuIcon(R.mipmap.pdc_popupwin_like_btn_bg);
    }
    likeSubscription = new
      EpisodeLikeRequest().updateLike(episode, new HttpCallback<CommonBean>(listener.getContext()) {
      @Override
      public void onSuccess(CommonBean st) {
        likeMenu.setEnabled(true);
      }

      @Override
      public void onFailure(String errorNo) {
        likeMenu.setEnabled(true);
      }
    });

  }

  @OnClick(R.id.cancel_menu) public void cancel() {
    dismissDialog();
  }

  @OnClick(R.id.like_menu) public void like() {
    toggleLike(episode);
    dismissDialog();
  }

  /**
   * A played episode is reset to position 0 and marked unplayed in the DownloadManager; otherwise
   * a mark-played request is sent. The listener is told after the dialog closes, even when no
   * episode is bound.
   */
  @OnClick(R.id.mark_as_played) public void markPlayed() {
    if(episode != null) {
      if (PlayerUtils.isPlayed(episode)) {
        //设置未播放状态
        episode.setPlay_position(0L);
        com.elrinix.app.podcast.core.DownloadManager.getInstance().setPlayed(episode.getId(), false);
      } else {
        new MarkPlayedRequest().markAsPlayed(episode);
      }
    }
    dismissDialog();

    listener.onPlayedChanged(episode);
  }

  @OnClick(R.id.comment_menu) public void onComments() {
    CommentsActivity.start(listener.getContext(),
      episode.getId(),
      episode.getId_tag());

    dismissDialog();
  }

  @OnClick(R.id.download_menu) public void onDownload() {
    // WAITING, STARTED and LOADING stop the download; CANCELLED and FAILURE start it again, and
    // NULL starts it. SUCCESS and any other state fall to default and do nothing.
    HttpHandler.State state = episode.getState();
    if (HttpHandler.State.NULL != state) {
      switch (state) {
        case WAITING:
        case STARTED:
        case LOADING:
          DownloaderService.stopDownload(
            listener.getContext(), episode.getId());
          break;
        case CANCELLED:
        case FAILURE:
          DownloaderService.startDownload(
            listener.getContext(), episode.getId());
          break;
        default:
          break;
      }
    } else {

      DownloaderService.startDownload(
        listener.getContext(), episode.getId());
    }

    dismissDialog();
  }

  @OnClick(R.id.description_menu) public void refresh() {
    listener.onRefresh(episode);

    dismissDialog();
  }

  @OnClick(R.id.share_menu) public void share() {
    listener.onShare(episode);

    dismissDialog();
  }

}
