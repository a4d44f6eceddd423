/*
 * Holds a playback queue as a list of items, the index of the one playing, and whether playback
 * should start when ready. Equality, hashing and text form all cover exactly these three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class PlayingQueue {

    public int playingIndex;
    public boolean playWhenReady;
    public ArrayList items;

    /**
     * playWhenReady always starts true; callers change the public field afterwards.
     */
    public PlayingQueue(ArrayList items, int playingIndex) {
        this.playingIndex = playingIndex;
        this.items = items;
        this.playWhenReady = true;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two queues are equal only when index, items and flag all match. A null items list throws
        // here, as it does in hashCode.
        if (this != obj) {
            if (obj instanceof PlayingQueue) {
                PlayingQueue playingDB = (PlayingQueue) obj;
                if (this.playingIndex == playingDB.playingIndex && this.items.equals(playingDB.items) && this.playWhenReady == playingDB.playWhenReady) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With index 2, items hash h and flag true, the result is (2*31 + h)*31 + 1231. Changing a
        // public field after the queue is put in a hash set changes this value.
        return (((Integer.hashCode(this.playingIndex) * 31) + this.items.hashCode()) * 31) + Boolean.hashCode(this.playWhenReady);
    }

    @Override
    public final String toString() {
        int playingIndex = this.playingIndex;
        ArrayList items = this.items;
        boolean playWhenReady = this.playWhenReady;
        return "PlayingQueue(playingIndex=" + playingIndex + ", items=" + items + ", playWhenReady=" + playWhenReady + ")";
    }
}
