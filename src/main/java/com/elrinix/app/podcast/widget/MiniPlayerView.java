/*
 * Shows a compact player card for the episode the media session is playing and forwards taps to
 * the session's transport controls. While attached, it observes three MediaPlaybackManager
 * LiveData streams (metadata, playback state and progress) with observeForever and is registered
 * on the default EventBus; detaching undoes all four. Metadata sets the episode id, artwork, title
 * and progress maximum; state decides visibility, spinner and play or pause icon; progress moves
 * the bar. The force-hide flag makes the metadata and state handlers return early so the card
 * stays hidden. Clicks read the current MediaControllerCompat and do nothing when none is
 * available.
 */
package com.elrinix.app.podcast.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.events.PlayerProgressEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.TokenStorage;
import unnamed.MediaPlaybackManager;
import unnamed.SeekBackEvent;
import unnamed.StringFormatter2;
import unnamed.ErrorReporter;
import org.greenrobot.eventbus.EventBus;
import unnamed.MiniPlayerLayoutBinding;
import unnamed.Logger4;
import unnamed.ImageLoader2;

public class MiniPlayerView extends LinearLayout implements View.OnClickListener {
    private MiniPlayerLayoutBinding binding;
    /**
     * When true, metadata and state updates are ignored so nothing makes the card visible again;
     * progress updates still apply.
     */
    private boolean forceHide = false;
    /**
     * Media id from the last valid metadata, used to restart or open the episode on click; empty
     * until such metadata arrives.
     */
    private String playingEpisodeId;
    /**
     * Composer field of the metadata, passed along with the id when the card is tapped.
     */
    private String playingEpisodeIdTag;
    private int playerState = PlaybackStateCompat.STATE_NONE;

    public MiniPlayerView(Context context) {
        super(context);
        init(context);
    }

    public MiniPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiniPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the card and looks up its seven child views by hand in a fixed order; id always
     * names the view being sought, so a failure reports the first missing one by resource name.
     * Only when every view is found does it build the binding, wire click listeners and label the
     * rewind button, then return before the failure report.
     */
    private void init(Context context) {
        playingEpisodeId = "";
        playingEpisodeIdTag = "";
        // Inflated without attaching so the root can be added here and handed to the binding as a
        // CardView.
        View view = LayoutInflater.from(context).inflate(R.layout.mini_player_layout, this, false);
        addView(view);

        int id = R.id.btnRewind;
        {
            Button btnRewind = (Button) ViewBindings.findChildViewById(view, R.id.btnRewind);
            if (btnRewind != null) {
                id = R.id.ibPlayPause;
                {
                    ImageView ibPlayPause = (ImageView) ViewBindings.findChildViewById(view, R.id.ibPlayPause);
                    if (ibPlayPause != null) {
                        id = R.id.ivClose;
                        {
                            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                            if (ivClose != null) {
                                id = R.id.ivEpiIcon;
                                {
                                    ImageView ivEpiIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivEpiIcon);
                                    if (ivEpiIcon != null) {
                                        id = R.id.miniPbBar;
                                        {
                                            ProgressBar miniPbBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.miniPbBar);
                                            if (miniPbBar != null) {
                                                id = R.id.pb_loading;
                                                {
                                                    ProgressBar pb_loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_loading);
                                                    if (pb_loading != null) {
                                                        id = R.id.tvEpiTitle;
                                                        MarqueeText tvEpiTitle = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tvEpiTitle);
                                                        if (tvEpiTitle != null) {
                                                            this.binding = new MiniPlayerLayoutBinding((CardView) view, btnRewind, ibPlayPause,
                                                                    ivClose, ivEpiIcon, miniPbBar, pb_loading,
                                                                    tvEpiTitle);
                                                            // The card itself, play/pause, rewind and close all
                                                            // share onClick, which tells them apart by view.
                                                            setOnClickListener(this);
                                                            binding.ibPlayPause.setOnClickListener(this);
                                                            binding.btnRewind.setOnClickListener(this);
                                                            binding.ivClose.setOnClickListener(this);
                                                            // Rewind step read as milliseconds under this key,
                                                            // 15000 when unset; the button shows whole seconds,
                                                            // so 15000 reads 15 and 7500 reads 7.
                                                            int step = TokenStorage.getInt2(getContext(), 15 * 1000, "skb_backward_value");
                                                            Logger4.debug("mini player view step = %d", step);
                                                            binding.btnRewind.setText(String.valueOf(step / 1000));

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

        // Reached only when some lookup returned null, in which case no binding or listeners were
        // set up.
        ErrorReporter.fail("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * Observers are kept in fields so the same instances passed to observeForever can be removed
     * on detach.
     */
    private final Observer<MediaMetadataCompat> metadataObserver = this::handleMetadata;

    private void handleMetadata(MediaMetadataCompat metadata) {
        refreshUI(metadata);
    }

    private final Observer<PlaybackStateCompat> stateObserver = this::handlePlaybackState;

    private void handlePlaybackState(PlaybackStateCompat state) {
        refreshPlaybackState(state);
    }

    private final Observer<PlayerProgressEvent> progressObserver = this::handleProgress;

    private void handleProgress(PlayerProgressEvent progress) {
        if (progress != null) refreshProgress(progress);
    }

    /**
     * Null or STATE_NONE hides the card and any other state shows it. Buffering and connecting
     * swap the play/pause button for the spinner, and only STATE_PLAYING shows the pause icon, so
     * paused, stopped or error states show play.
     */
    private void refreshPlaybackState(PlaybackStateCompat playbackState) {
        if (forceHide) return;
        Logger4.debug("refresh playback state: %s", playbackState);
        if (playbackState == null || playbackState.getState() == PlaybackStateCompat.STATE_NONE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (playbackState.getState() == PlaybackStateCompat.STATE_BUFFERING
                    || playbackState.getState() == PlaybackStateCompat.STATE_CONNECTING) {
                binding.pbLoading.setVisibility(VISIBLE);
                binding.ibPlayPause.setVisibility(INVISIBLE);
            } else {
                binding.pbLoading.setVisibility(INVISIBLE);
                binding.ibPlayPause.setVisibility(VISIBLE);
            }
            if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                binding.ibPlayPause.setImageResource(R.mipmap.mini_player_pause);
            } else {
                binding.ibPlayPause.setImageResource(R.mipmap.mini_player_play);
            }
        }
    }

    /**
     * Duration and position are cast from long to int and must share one unit; duration 600000
     * with position 150000 fills a quarter of the bar.
     */
    private void refreshProgress(PlayerProgressEvent progress) {
        binding.miniPbBar.setMax((int) progress.duration);
        binding.miniPbBar.setProgress((int) progress.position);
    }

    /**
     * Hides the card on null metadata or on a media id that is empty or the placeholder
     * null_episode_id; otherwise it records the id and shows the card.
     */
    private void refreshUI(MediaMetadataCompat metadata) {
        if (forceHide) return;
        if (metadata == null) {
            setVisibility(GONE);
        } else {
            Logger4.debug("refresh UI: media id = %s", metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
            String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            if (!TextUtils.isEmpty(mediaId) && !"null_episode_id".equals(mediaId)) {
                playingEpisodeId = mediaId;
                setVisibility(VISIBLE);

                // An embedded bitmap takes priority; the icon URI is loaded only without one.
                Bitmap bitmap = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON);
                if (bitmap != null) {
                    Logger4.debug("mini player view: refresh bitmap");
                    binding.ivEpiIcon.setImageBitmap(bitmap);
                } else {
                    String logoUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI);
                    ImageLoader2.loadImage(getContext(), logoUrl, binding.ivEpiIcon);
                    Logger4.debug("mini player view: refresh logo with icon uri: %s", logoUrl);
                }

                // The zen mode id gets no rewind button or progress bar; INVISIBLE keeps the bar's
                // space, while GONE drops the button's.
                if ("MEDIA-ID-ZEN-MODE".equals(mediaId)) {
                    binding.btnRewind.setVisibility(GONE);
                    binding.miniPbBar.setVisibility(INVISIBLE);
                } else {
                    binding.btnRewind.setVisibility(VISIBLE);
                    binding.miniPbBar.setVisibility(VISIBLE);
                    // Setting the range from metadata gives the bar a maximum even before any
                    // progress event arrives.
                    binding.miniPbBar.setMax((int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
                }
                playingEpisodeIdTag = metadata.getString(MediaMetadataCompat.METADATA_KEY_COMPOSER);
                binding.tvEpiTitle.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            } else {
                Logger4.warn("refresh UI: media id is empty");
                setVisibility(GONE);
            }
        }
    }

    public int getState() {
        return playerState;
    }

    private void registerAPlayerEvent() {
        EventBus.getDefault().register(this);

    }

    private void unregisterAPlayerEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A LiveData already holding a value delivers it at once, so the card fills in on attach.
     * observeForever ignores lifecycle, so these registrations stay paired with the removals in
     * onDetachedFromWindow to avoid keeping this view reachable from the static LiveData.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerAPlayerEvent();
        MediaPlaybackManager.mediaIdLiveData.observeForever(metadataObserver);
        MediaPlaybackManager.playbackStateLiveData.observeForever(stateObserver);
        MediaPlaybackManager.subtitleLiveData.observeForever(progressObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        unregisterAPlayerEvent();
        MediaPlaybackManager.mediaIdLiveData.removeObserver(metadataObserver);
        MediaPlaybackManager.playbackStateLiveData.removeObserver(stateObserver);
        MediaPlaybackManager.subtitleLiveData.removeObserver(progressObserver);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // Every action needs a connected controller; with none, taps do nothing.
        MediaControllerCompat mediaController = (MediaControllerCompat) MediaPlaybackManager.controllerLiveData.getValue();
        if (mediaController != null) {
            if (v.getId() == R.id.ibPlayPause) {
                PlaybackStateCompat playbackStateCompat = mediaController.getPlaybackState();
                Logger4.info("mini player view: playerState = %s", playbackStateCompat);
                // In playing, paused or buffering states the custom play/pause action is sent. In
                // any other state, including a null one, playback restarts from the last recorded
                // media id, or nothing happens if none was recorded.
                if (playbackStateCompat != null && (playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING
                        || playbackStateCompat.getState() == PlaybackStateCompat.STATE_PAUSED
                        || playbackStateCompat.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
                    if (mediaController.getTransportControls() != null) {
                        mediaController.getTransportControls().sendCustomAction("com.elrinix.app.podcast.audioplayer.playpause", null);
                    }
                } else {
                    if (mediaController.getTransportControls() != null
                            && !TextUtils.isEmpty(playingEpisodeId)) {
                        mediaController.getTransportControls().playFromMediaId(playingEpisodeId, null);
                    }
                }
            } else if (v == this) {
                // A tap on the card body opens the episode; the context is cast to Activity, so
                // the view must sit in an Activity context.
                if (!TextUtils.isEmpty(playingEpisodeId)) {
                    MediaPlaybackManager.playEpisode((Activity) getContext(), playingEpisodeId, playingEpisodeIdTag);
                }

            } else if (v.getId() == R.id.btnRewind) {
                if (mediaController.getTransportControls() != null) {
                    // The bundle tags the seek-back request with its source under the key from.
                    Bundle bundle = StringFormatter2.bundleOf("from", "playing_activity");
                    mediaController.getTransportControls().sendCustomAction("com.elrinix.app.podcast.audioplayer.seekback", bundle);
                }
            } else if (v.getId() == R.id.ivClose) {
                if (mediaController.getTransportControls() != null) {
                    mediaController.getTransportControls().stop();
                }
            }
        }
    }

    /**
     * Updates the rewind label on the main thread from a seek-back event; the number is shown as
     * is, whereas init divides its stored value by 1000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SeekBackEvent event) {
        Logger4.debug("mini player view event = %s", event);
        binding.btnRewind.setText(String.valueOf(event.seekBackNumber));
    }

    /**
     * Turning the flag on hides the card at once; turning it off shows nothing by itself, and the
     * card stays hidden until the next metadata or state update sets its visibility.
     */
    public void setForceHide(boolean forceHide) {
        this.forceHide = forceHide;
        if (forceHide) {
            setVisibility(GONE);
        }
    }
}
