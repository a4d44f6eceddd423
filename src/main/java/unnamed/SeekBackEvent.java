/*
 * Value object holding one mutable seek-back count, which its equality, hash code and text form
 * are all based on.
 */
package unnamed;

public final class SeekBackEvent {
    public int seekBackNumber;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeekBackEvent)) {
            return false;
        }
        // Two events are equal exactly when their counts match, for example 3 and 3.
        return this.seekBackNumber == ((SeekBackEvent) other).seekBackNumber;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.seekBackNumber);
    }

    @Override
    public final String toString() {
        int i = this.seekBackNumber;
        return "SeekBackEvent(seekBackNumber=" + i + ")";
    }
}
