/*
 * Handles taps on a background-music row of ChooseMp3AsBgMusicActivity: kind 0 returns the row's
 * track as the activity result, and any other kind toggles a preview of it. Both paths read the
 * row's RecordingBackground from the holder and cast the holder owner's context to
 * ChooseMp3AsBgMusicActivity, so that context must be that activity. The preview keeps its state
 * on the activity in playbackState (0 idle, 1 playing), playingBackground and the shared
 * mediaPlayer, and calls refreshItemFor so each changed row is redrawn.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import android.widget.Toast;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RecordingBackground;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;

import java.io.File;
import java.io.IOException;

public final class BgMusicClickListener implements View.OnClickListener {
    public final int kind;
    public final BgMusicHolder holder;

    public BgMusicClickListener(BgMusicHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        BgMusicHolder holder = this.holder;
        switch (kind) {
            case 0:

                {
                    ChooseMp3AsBgMusicActivity activity = (ChooseMp3AsBgMusicActivity) holder.owner.context;
                    RecordingBackground recordingBackground = holder.item;
                    // A row already marked selected is left alone: no result is set and the screen
                    // stays open.
                    if (recordingBackground.selected) {
                        Logger4.debug("bg music fragment bg already selected");
                    } else {
                        Logger4.debug("select one bg music: %s", recordingBackground);
                        // Rejects files larger than activity.maxSize bytes. File.length() returns
                        // 0 for a path that does not exist, so such a path passes this check.
                        if (new File(recordingBackground.getSongData()).length() > activity.maxSize) {
                            AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.exceeds_1mb_limit));
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("mp3_path", recordingBackground.getSongData());
                            intent.putExtra("mp3_name", recordingBackground.getSongTitle());
                            intent.putExtra("mp3_duration", recordingBackground.getDuration());
                            // The caller reads the mp3_path, mp3_name
                            // and mp3_duration extras.
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }
                }
                break;
            default:

                {
                    System.out.println("select one item:>>>>>");

                    BgMusicHolder bgMusicHolder = holder;
                    ChooseMp3AsBgMusicActivity activity = (ChooseMp3AsBgMusicActivity) bgMusicHolder.owner.context;
                    RecordingBackground recordingBackground = bgMusicHolder.item;
                    LiveRoomLauncher.release(activity.getApplicationContext());

                    // Labeled block, so a tap on the row that is already playing can leave through
                    // break playback. That skips the start code but still reaches the row refresh
                    // at the end.
                    playback:
                    {
                        // 停止当前正在播放的背景音乐
                        if (activity.playbackState == 1) {
                            // Stops the current track first, so at most one preview plays: state
                            // drops to 0, its row is redrawn and the player is reset.
                            RecordingBackground background = activity.playingBackground;
                            activity.playbackState = 0;
                            background.setPlaying(false);
                            activity.refreshItemFor(background);
                            MediaPlayer player = activity.mediaPlayer;
                            if (player != null) {
                                player.reset();
                            }

                            // 再次点击同一项时只停止播放
                            if (activity.playingBackground == recordingBackground) {
                                // The comparison above is by reference against the row still
                                // stored as playing, because the tapped row has not been stored
                                // yet.
                                break playback;
                            }
                        }

                        // A state of 1 has just become 0 in the stop step, so the start branch
                        // below runs both when idle and when switching rows.
                        activity.playingBackground = recordingBackground;

                        Logger4.debug("===========recordingPath===%s", recordingBackground.getSongData());

                        // Example: tapping A while idle starts A and sets state 1. Tapping A again
                        // stops it and breaks out. Tapping B while A plays stops A and then starts
                        // B.
                        if (activity.playbackState == 0) {
                            activity.playingBackground.setPlaying(true);
                            try {
                                // 重置播放器
                                activity.mediaPlayer.reset();

                                // 设置数据源
                                String location = recordingBackground.getSongData();
                                if (location != null) {
                                    // Uri.parse turns the stored path string into the Uri the
                                    // player reads; a null path raises IOException instead and
                                    // lands in the catch.
                                    activity.mediaPlayer.setDataSource(activity, Uri.parse(recordingBackground.getSongData()));
                                } else
                                    throw new IOException("Media file location is null");

                                activity.mediaPlayer.prepare();
                                activity.mediaPlayer.start();
                                // State becomes 1 only after start() returns, so a failed load
                                // leaves it at 0.
                                activity.playbackState = 1;
                                activity.refreshItemFor(activity.playingBackground);
                            } catch (IOException e) {
                                Logger4.error("error: %s", e);
                                // playingBackground still points at the failed row, but state
                                // stays 0, so a later tap on it simply tries to play it again.
                                activity.playingBackground.setPlaying(false);
                                AppUtils2.showToast(activity, Toast.LENGTH_SHORT, "Media file does not exist!");
                            }

                        } else if (activity.playbackState == 1) {
                            RecordingBackground background = activity.playingBackground;
                            activity.playbackState = 0;
                            background.setPlaying(false);
                            activity.refreshItemFor(background);
                            MediaPlayer player = activity.mediaPlayer;
                            if (player != null) {
                                player.reset();
                            }
                        }
                    }

                    // Redraws the tapped row on every path, including the failure path, whose
                    // catch block clears the flag without refreshing.
                    activity.refreshItemFor(bgMusicHolder.item);
                }
                break;
        }
    }
}
