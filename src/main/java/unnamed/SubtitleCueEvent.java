package unnamed;

import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.List;

/** The subtitle cues the player shows now (empty when none), posted on the event bus for the player screens. */
public final class SubtitleCueEvent {
    public final List<Cue> cues;

    public SubtitleCueEvent(List<Cue> cues) {
        this.cues = cues != null ? cues : new ArrayList<>();
    }

    @Override
    public String toString() {
        return "SubtitleCueEvent{cues=" + cues.size() + "}";
    }
}
