/*
 * Shows a bottom sheet with add-to-playlist, comments, like and cancel actions for one episode.
 * show() creates the dialog, binds the like entry, and sets its icon from the episode's like flag.
 * Each action reads the episode field and then closes the sheet. The like action flips the flag
 * locally, sends the request through EpisodeService, and posts LikeStateChangedEvent on EventBus
 * so that other screens can refresh.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.j.a.i_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.events.LikeStateChangedEvent;
import com.elrinix.app.podcast.http.ResponseCallback;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.service.EpisodeService;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * A bottom sheet with playlist, comment and like actions for one episode. A null episode is
 * accepted by show() and by every menu action.
 */
public class VPlayerMenuDialog {

    /**
     * The only bound field. Its icon shows the like state.
     */
    @BindView(R.id.like_menu)
    ListItemMenu mLikeMenu;

    private Context context;
    private BottomSheetDialog dialog;
    private Episode episode;

    public VPlayerMenuDialog(Context context){
        this.context = context;
    }

    @OnClick(R.id.addplaylist_menu)
    public void addPlaylist(View view){
        if (episode != null){
            SelectPlaylistActivity.start(context, episode.getId());
        }
        dismiss();
    }

    public void dismiss(){
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        catch (Exception e){
            i_2.d("error:%s", e);
        }

    }

    /**
     * Each call creates a new dialog and a new content view. The icon is set after the dialog is
     * shown, and a null episode keeps the layout's default icon.
     */
    public void show(Episode epi) {
        episode = epi;
        dialog = new BottomSheetDialog(context);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View contentView = LayoutInflater.from(context).inflate(R.layout.vplayer_menu_dialog, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                i_2.e("dialog show");
                BottomSheetBehavior.from((View) contentView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        dialog.show();
        if (episode != null) {
            if (episode.getIs_like() == 1) {
                mLikeMenu.setMenuIcon(R.mipmap.pdc_popmenu_liked_menu_icon);
            } else {
                mLikeMenu.setMenuIcon(R.mipmap.pdc_popmenu_like_menu_icon);
            }
        }
    }

    @OnClick(R.id.comment_menu)
    public void commentMenu(View v){
        if (episode != null) {
            CommentsActivity.start(context, episode.getId(), episode.getId_tag());
        }
        dismiss();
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

    @OnClick(R.id.like_menu)
    public void onLike(View v){
        i_2.e("like menu");
        // A null episode only dismisses. The value is flipped locally before the request,
        // and restored if the request fails.
        if (episode == null) {
            dismiss();
            return;
        }
        // For example, is_like 1 becomes 0 and an event carrying 0 is posted. If the request
        // fails, the flag returns to 1 and a second event is posted.
        if (episode.getIs_like() == 0) {
            episode.setIs_like(1);
        } else {
            episode.setIs_like(0);
        }
        EpisodeService episodeService = new EpisodeService();
        episodeService.likeEpisode(episode, new ResponseCallback<CommonBean>(context) {
            @Override
            public void onSuccess(CommonBean data) {

            }

            @Override
            public void onFailure(String errorMessage) {
                i_2.d("error:%s", errorMessage);
                episode.setIs_like(episode.getIs_like() == 0 ? 1 : 0);
                EventBus.getDefault().post(new LikeStateChangedEvent(episode));
            }
        });
        dismiss();

        // Posted right after the request is sent, before any response arrives.
        EventBus.getDefault().post(new LikeStateChangedEvent(episode));
    }
}
