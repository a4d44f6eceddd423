/*
 * Mutable holder of five playback settings: speed, volume boost, smart speed, the auto-play-next
 * choice and whether the playlist is downloaded. Its equals, hashCode and toString are built over
 * all five.
 */
package unnamed;

public final class PlayerConfiguration {
    public float speed;
    public boolean volumeBoost;
    public boolean smartSpeed;
    public int autoPlayNext;
    public boolean isDownloadedPlaylist;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerConfiguration)) {
            return false;
        }
        final PlayerConfiguration playerConfiguration = (PlayerConfiguration)o;
        // Float.compare treats NaN as equal to NaN and separates 0.0f from -0.0f, matching
        // Float.hashCode, so equal objects hash alike.
        if (Float.compare(this.speed, playerConfiguration.speed) != 0) {
            return false;
        }
        if (this.volumeBoost != playerConfiguration.volumeBoost) {
            return false;
        }
        if (this.smartSpeed != playerConfiguration.smartSpeed) {
            return false;
        }
        if (this.autoPlayNext != playerConfiguration.autoPlayNext) {
            return false;
        }
        return this.isDownloadedPlaylist == playerConfiguration.isDownloadedPlaylist;
    }

    @Override
    public final int hashCode() {
        final int hashCode = Float.hashCode(this.speed);
        // Fields fold in declaration order with multiplier 31, wrapping on overflow. For example,
        // speed 0.0f, all flags false and autoPlayNext 0 step through 1237, 39584, 1227104,
        // 38040224 and end at 38041461.
        final int partial = ((hashCode * 31 + Boolean.hashCode(this.volumeBoost)) * 31 + Boolean.hashCode(this.smartSpeed)) * 31;
        final int combined = (partial + this.autoPlayNext) * 31;
        return Boolean.hashCode(this.isDownloadedPlaylist) + combined;
    }

    @Override
    public final String toString() {
        final float speed = this.speed;
        final boolean volumeBoost = this.volumeBoost;
        final boolean smartSpeed = this.smartSpeed;
        final int autoPlayNext = this.autoPlayNext;
        final boolean isDownloadedPlaylist = this.isDownloadedPlaylist;
        final StringBuilder sb = new StringBuilder();
        sb.append("Configuration(speed=");
        sb.append(speed);
        sb.append(", volumeBoost=");
        sb.append(volumeBoost);
        sb.append(", smartSpeed=");
        sb.append(smartSpeed);
        sb.append(", autoPlayNext=");
        sb.append(autoPlayNext);
        sb.append(", isDownloadedPlaylist=");
        // The last field and the closing parenthesis go to StringFormatter2.appendLast, whose
        // result is returned. The text starts with Configuration( rather than the class name.
        return StringFormatter2.appendLast(sb, isDownloadedPlaylist, ")");
    }
}
