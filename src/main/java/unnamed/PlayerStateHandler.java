/*
 * Updates an ad fragment's views from player callbacks; the mode passed to the constructor decides
 * what kind of value invoke receives. Mode 0 takes a media controller and hands it to the
 * fragment, then refreshes ad metadata when the current track is flagged as an advertisement. Mode
 * 1 takes a progress event and, for ad events only, fills in the progress bar and the elapsed and
 * remaining time labels. Mode 2 takes a playback state and switches between a play icon, a pause
 * icon and a progress badge. Any other mode passes metadata straight to the fragment. A null value
 * changes nothing, and every branch returns Unit.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.events.PlayerProgressEvent;

public final class PlayerStateHandler implements Function1 {
    public final AdFragment host;
    public final int mode;

    public PlayerStateHandler(AdFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke(Object value) {
        final Unit unit = Unit.INSTANCE;

        // The arrow-form cases do not fall through, so each value runs exactly one branch.
        switch (mode) {
            case 0 -> {
                final MediaControllerCompat o2 = (MediaControllerCompat) value;
                if (o2 != null) {
                    host.setMediaController(o2);
                    MediaMetadataCompat metadata = o2.getMetadata();
                    // A track counts as an ad only when the advertisement key equals 1; getLong
                    // returns 0 for a missing key, so ordinary tracks skip the update.
                    if (metadata != null && metadata.getLong("android.media.metadata.ADVERTISEMENT") == 1L) {
                        host.updateAdMetadata(metadata);
                    }
                }
            }
            case 1 -> {
                final PlayerProgressEvent o1 = (PlayerProgressEvent) value;
                // Progress events that are not ads are ignored, so the ad view follows only ad
                // playback.
                if (o1 != null && o1.isAd) {
                    PodcastItemBinding livePostBinding = host.mBinding;
                    if (livePostBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    ((ProgressBar) livePostBinding.progressBar).setProgress((int) o1.position);
                    // The bar's position and maximum are the event values narrowed to int, while
                    // the labels below divide the same values by 1000.
                    PodcastItemBinding livePostBinding2 = host.mBinding;
                    if (livePostBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    ((ProgressBar) livePostBinding2.progressBar).setMax((int) o1.duration);
                    PodcastItemBinding livePostBinding3 = host.mBinding;
                    if (livePostBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    // Elapsed time in whole seconds: a position of 83500 gives 83, which the
                    // formatter renders as minutes and seconds.
                    livePostBinding3.durationView.setText(AppUtils2.formatDurationMinSec(o1.position / 1000L));
                    PodcastItemBinding livePostBinding4 = host.mBinding;
                    if (livePostBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    // Remaining time is duration minus position; for example, 300000 - 83500 =
                    // 216500 gives 216, and integer division drops the leftover 500.
                    livePostBinding4.subtitleView.setText(AppUtils2.formatDurationMinSec((o1.duration - o1.position) / 1000L));

                }
            }
            case 2 -> {
                final PlaybackStateCompat o0 = (PlaybackStateCompat) value;
                // The state is logged before the null check, so a null state still appears in the
                // log.
                Log.i("AdFragment", "ad playing state: " + o0);
                if (o0 != null) {
                    // States follow PlaybackStateCompat constants: 2 paused, 3 playing, 6
                    // buffering, 8 connecting. Any other state, such as stopped, leaves the views
                    // as they were.
                    switch (o0.getState()) {
                        // While paused, the thumbnail shows the play icon and the badge is hidden.
                        case 2 -> {
                            PodcastItemBinding livePostBinding2 = host.mBinding;
                            if (livePostBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            ((ImageView) livePostBinding2.thumbnail).setVisibility(View.VISIBLE);
                            PodcastItemBinding livePostBinding3 = host.mBinding;
                            if (livePostBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            ((ProgressBar) livePostBinding3.badge).setVisibility(View.INVISIBLE);
                            PodcastItemBinding livePostBinding4 = host.mBinding;
                            if (livePostBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            ((ImageView) livePostBinding4.thumbnail).setImageResource(R.mipmap.audio_player_play);
                        }
                        // This matches the paused branch except for the icon, which shows pause
                        // while audio plays.
                        case 3 -> {
                            PodcastItemBinding livePostBinding2 = host.mBinding;
                            if (livePostBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            ((ImageView) livePostBinding2.thumbnail).setVisibility(View.VISIBLE);
                            PodcastItemBinding livePostBinding3 = host.mBinding;
                            if (livePostBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            ((ProgressBar) livePostBinding3.badge).setVisibility(View.INVISIBLE);
                            PodcastItemBinding livePostBinding4 = host.mBinding;
                            if (livePostBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            ((ImageView) livePostBinding4.thumbnail).setImageResource(R.mipmap.audio_player_pause);

                        }
                        // While buffering or connecting, the thumbnail is made invisible but keeps
                        // its layout space, and the progress badge shows instead.
                        case 6, 8 -> {
                            PodcastItemBinding livePostBinding1 = host.mBinding;
                            if (livePostBinding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            ((ImageView) livePostBinding1.thumbnail).setVisibility(View.INVISIBLE);
                            PodcastItemBinding livePostBinding2 = host.mBinding;
                            if (livePostBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }

                            ((ProgressBar) livePostBinding2.badge).setVisibility(View.VISIBLE);
                        }
                        default -> {
                        }
                    }
                }
            }
            default -> {
                // Modes other than 0 to 2 treat the value as metadata and pass it on without the
                // advertisement-key check that mode 0 applies.
                final MediaMetadataCompat o = (MediaMetadataCompat) value;
                if (o != null) {
                    host.updateAdMetadata(o);
                }
            }
        }
        return unit;
    }
}
