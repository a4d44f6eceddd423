package unnamed;

/**
 * A strictly positive pixel count. Equality, hash and text all come from px alone.
 */
public final class PixelSize extends BuildInfo {
    public final int px;

    public PixelSize(int px) {
        this.px = px;
        if (px <= 0) {
            ErrorReporter.throwIllegalArgument("px must be > 0.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PixelSize) || this.px != ((PixelSize) other).px) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
