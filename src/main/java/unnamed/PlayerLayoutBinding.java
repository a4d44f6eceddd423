/*
 * Holds either one of two layouts' views or the player service's collaborators in eight untyped
 * slots, with layoutType recording which constructor filled them. Type 0 is a scroll layout and
 * type 2 a constraint layout. Type 1 stores the audio service, its controller, the episode store
 * and the callback, plus a fresh play position and progress event. onPlayerProgress reads the type
 * 1 slots to publish progress through the media session, the service's position store and the
 * widget.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.player.PlayerWidgetProvider;
import com.elrinix.app.podcast.widget.TitleBar;

public final class PlayerLayoutBinding implements ViewBinding {
    public final Object seventhView;
    public final Object root;
    public final Object secondView;
    public final Object eighthView;
    public final Object thirdView;
    public final Object fifthView;
    public Object fourthView;
    public Object sixthView;
    /**
     * Set to 0 for the scroll layout, 1 for the service wiring and 2 for the constraint layout;
     * readers cast the slots according to this value.
     */
    public final int layoutType;

    public PlayerLayoutBinding(ScrollView parent, TextView exoText, TextView exoSubtitles, CheckBox exoSubtitle, EditText searchEt, EditText searchBtn, ImageButton exoRepeatToggle, TextView enterStr) {
        this.layoutType = 0;
        this.root = parent;
        this.secondView = exoText;
        this.thirdView = exoSubtitles;
        // fourthView and sixthView are not final, and the service constructor leaves both null.
        this.fourthView = exoSubtitle;
        this.fifthView = searchEt;
        this.sixthView = searchBtn;
        this.seventhView = exoRepeatToggle;
        this.eighthView = enterStr;
    }

    public PlayerLayoutBinding(ConstraintLayout parent, RelativeLayout exoBasicControls, TextView exoDuration, View exoProgress, TitleBar playerTitleBar, TextView exoPosition, TextView exoTitle, TextView exoPlaylistClose) {
        this.layoutType = 2;
        this.root = parent;
        this.fourthView = exoBasicControls;
        this.secondView = exoDuration;
        this.fifthView = exoProgress;
        this.sixthView = playerTitleBar;
        this.thirdView = exoPosition;
        this.eighthView = exoTitle;
        this.seventhView = exoPlaylistClose;
    }

    public PlayerLayoutBinding(AudioPlayerService context, AudioPlayerController byteChannel, PlayedEpisodeStore windowPresentationCursor, PlayerServiceCallback observer) {
        this.layoutType = 1;
        // In this form root is the service itself, which onPlayerProgress later casts back to
        // AudioPlayerService.
        this.root = context;
        this.secondView = byteChannel;
        this.thirdView = windowPresentationCursor;
        this.eighthView = observer;
        this.fifthView = new PlayPosition();
        this.seventhView = new PlayerProgressEvent();
    }

    public void onPlayerProgress(PlayerProgressEvent event) {
        // Must only be called on a type 1 binding, because it casts eighthView to
        // PlayerServiceCallback and root to AudioPlayerService. It sends the event as a
        // player_progress_event session event, records the position under the episode id, and then
        // refreshes the widget.
        AudioPlayerService service = ((PlayerServiceCallback) this.eighthView).service;
        Bundle bundle = new Bundle();
        bundle.putParcelable("progress", event);
        MediaSessionCompat session = service.mediaSession;
        session.sendSessionEvent("player_progress_event", bundle);
        service.browserSubscriptions.put(event.episodeId, event.position);
        PlayerWidgetProvider.updateWidgetProgress((AudioPlayerService) this.root, event);
    }

    @Override
    public View getRoot() {
        // Type 0 returns the ScrollView; every other type casts root to ConstraintLayout.
        switch (this.layoutType) {
            case 0:
                return (ScrollView) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
