package unnamed;

import android.content.Intent;

import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the live room for the music and effects sheets and their switches; kind tells the
 * caller's use apart (0 the room permission request, 1 the host menu, 3 the music sheet, 4 the
 * music upload, 5 the music/effects chooser). As a Function0 it is the effect list's "add" entry.
 */
public final class AddMusicDialogHolder implements Function0 {
    public final LiveAudioActivity activity;
    public final int kind;

    public AddMusicDialogHolder(LiveAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Logger4.debug("live room: on add audio effect");
        openAudioChooser();
        return Unit.INSTANCE;
    }

    /**
     * Opens the audio chooser for a new sound effect (1 MiB at most); the room's effects already
     * imported are shown as selected. The pick returns under request code 400, which adds it.
     */
    public void openAudioChooser() {
        Intent intent = new Intent(activity, ChooseMp3AsBgMusicActivity.class);
        intent.putExtra("mp3_path", "");
        intent.putExtra("max_size", 1048576L);
        intent.putExtra("title", "Select audio");
        intent.putExtra("search_hint", "Select audio effects");
        ArrayList<String> selected = new ArrayList<>();
        ArrayList effects = ((EffectListController) activity.lazyTopBar.getValue()).items;
        for (Object item : effects) {
            AudioEffect effect = (AudioEffect) item;
            if (effect.getType() == 1) {
                selected.add(effect.getFromPath());
            }
        }
        intent.putExtra("selected_list", selected);
        activity.startActivityForResult(intent, 400);
    }
}
