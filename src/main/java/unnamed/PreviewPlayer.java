package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A preview player (ComponentFactory2 kind 19 builds its MediaPlayer and wires the listeners):
 * playingItem holds the item being previewed, and a playback error clears it (MediaErrorListener
 * kind 1).
 */
public final class PreviewPlayer {
    public final MutableLiveData playingItem = new MutableLiveData();
}
