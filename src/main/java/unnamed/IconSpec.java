/*
 * Immutable pair of volume and muted flag. `withMuted` copies the volume with a new flag, and
 * `ofVolume` starts unmuted. `equals` compares both fields.
 */
package unnamed;

/**
 * One user's mic state in the live room: the capture volume (0 to 100) and whether the mic is
 * muted.
 */
public final class IconSpec {
    public final int volume;
    public final boolean muted;

    public IconSpec(int volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }

    public static IconSpec withMuted(IconSpec spec, boolean muted) {
        return new IconSpec(spec.volume, muted);
    }

    public static IconSpec ofVolume(int volume) {
        return new IconSpec(volume, false);
    }

    public int getVolume() {
        return volume;
    }

    public boolean getMuted() {
        return muted;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IconSpec && ((IconSpec) o).volume == volume && ((IconSpec) o).muted == muted;
    }

    @Override
    public int hashCode() {
        // Volume 40 muted gives 40*31+1 = 1241. Equal specs always hash alike.
        return volume * 31 + (muted ? 1 : 0);
    }

    @Override
    public String toString() {
        return "IconSpec(volume=" + volume + ", muted=" + muted + ")";
    }
}
