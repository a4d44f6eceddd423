/*
 * Observes LiveData for VPlayerActivityV2 in one of two modes fixed by eventType. Mode 0 receives
 * the Episode to show and stores it on the activity. It finishes the activity when there is no
 * media type, and otherwise asks the shared media controller to play unless the session already
 * holds this episode. It then reveals the controls when playback is paused, sets the title, shows
 * either the player or the premium hint, and refreshes the cast, like and download icons. Any
 * other mode receives an Integer bookmark total for the bookmark button.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;

import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.customized.BookmarkIconWithNumber;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;

public final class VPlayerObserver implements Observer {
    public final int eventType;
    public final VPlayerActivityV2 activity;

    public VPlayerObserver(VPlayerActivityV2 VPlayerActivityV2, int i) {
        this.eventType = i;
        this.activity = VPlayerActivityV2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        final VPlayerActivityV2 vPlayerActivityV2 = this.activity;
        switch (this.eventType) {
            case 0:
                final Episode episode = (Episode) obj;
                // The episode is stored before the check below, so the activity keeps it even when
                // it finishes.
                vPlayerActivityV2.episode = episode;
                // An empty type can never equal "video", so this finishes exactly when the episode
                // is null or its media type is null or empty. For example, "audio" and "video"
                // both continue.
                if (TextUtils.isEmpty(episode != null ? episode.getMediaType() : null) && !"video".equals(episode != null ? episode.getMediaType() : null)) {
                    vPlayerActivityV2.finish();
                    return;
                }
                // The playing episode's id is the media id of the session's current metadata.
                MediaMetadataCompat playingMetadata = (MediaMetadataCompat) MediaPlaybackManager.mediaIdLiveData.getValue();
                // Missing metadata yields a null playing id, which counts as empty below.
                final String playingId = playingMetadata != null ? playingMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) : null;
                PlaybackStateCompat playbackState = (PlaybackStateCompat) MediaPlaybackManager.playbackStateLiveData.getValue();
                Integer state = playbackState != null ? Integer.valueOf(playbackState.getState()) : null;
                Logger3.debug("v player activity v2 epi id = %s, playing id = %s, playing state = %d, url = %s", episode != null ? episode.getId() : null, playingId, state, episode != null ? episode.getMediaUrl() : null);
                Episode current = vPlayerActivityV2.episode;
                // start playback unless this episode is already the one being played
                if (TextUtils.isEmpty(playingId) || (playingId != null && !playingId.equals(current != null ? current.getId() : null))) {
                    if (current != null && current.getId() != null) {
                        MediaControllerCompat mediaControllerCompat = (MediaControllerCompat) MediaPlaybackManager.controllerLiveData.getValue();
                        if (mediaControllerCompat != null) {
                            MediaControllerCompat.TransportControls transportControls = mediaControllerCompat.getTransportControls();
                            if (transportControls != null) {
                                transportControls.play();
                            }
                        }
                    }
                }
                // It shows the controller and status
                // bars and clears enabled.
                if (state != null && state.intValue() == PlaybackStateCompat.STATE_PAUSED) {
                    // mBinding must be set before episodes arrive; each access below throws
                    // UninitializedPropertyAccessException if it is not.
                    VPlayerV2Binding vPlayerV2Binding = vPlayerActivityV2.mBinding;
                    if (vPlayerV2Binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((LinearLayout) vPlayerV2Binding.rlVpController).setVisibility(View.VISIBLE);
                    VPlayerV2Binding vPlayerV2Binding2 = vPlayerActivityV2.mBinding;
                    if (vPlayerV2Binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((LinearLayout) vPlayerV2Binding2.llVpStatus).setVisibility(View.VISIBLE);
                    vPlayerActivityV2.enabled = false;
                }
                VPlayerV2Binding vPlayerV2Binding3 = vPlayerActivityV2.mBinding;
                if (vPlayerV2Binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TextView titleView = (TextView) vPlayerV2Binding3.tvTitle;
                current = vPlayerActivityV2.episode;
                titleView.setText(current != null ? current.getTitle() : null);
                // Accessibility is decided from both the episode and the activity's podcast; 8 is
                // View.GONE.
                if (InputMethodHelper.isEpisodeAccessible(vPlayerActivityV2.episode, vPlayerActivityV2.podcast)) {
                    View view = vPlayerActivityV2.premiumHintView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    vPlayerActivityV2.init();
                } else {
                    vPlayerActivityV2.showPremiumHint();
                }
                // These refreshes run whether or not the episode is accessible.
                vPlayerActivityV2.updatePlayerViewForCast();
                vPlayerActivityV2.updateLikeIcon(vPlayerActivityV2.episode);
                vPlayerActivityV2.updateDownloadIcon(vPlayerActivityV2.episode);
                return;
            default:
                int intValue = ((Integer) obj).intValue();
                VPlayerV2Binding vPlayerV2Binding4 = vPlayerActivityV2.mBinding;
                // The default mode expects an Integer, and a null binding throws here just as it
                // does in mode 0.
                if (vPlayerV2Binding4 != null) {
                    ((BookmarkIconWithNumber) vPlayerV2Binding4.btBookmark).setBookmarkTotal(intValue);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
