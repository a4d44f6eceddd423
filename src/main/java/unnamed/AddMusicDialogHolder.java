package unnamed;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/**
 * Holds the live room for the music and effects sheets and their switches; kind tells the
 * caller's use apart (0 the room permission request, 1 the host menu, 3 the music sheet, 4 the
 * music upload, 5 the music/effects chooser).
 */
public final class AddMusicDialogHolder {
    public final LiveAudioActivity activity;
    public final int kind;

    public AddMusicDialogHolder(LiveAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
