/*
 * Represents four downsampling strategies as one class switched on kind: inside (0), cover (1),
 * fit (2) and none (any other value). getScaleFactor computes the scale from source width and
 * height (i, i2) to target width and height (i3, i4), and getSampleSize returns the sampling
 * choice. Inside delegates to the fit instance for both. The cover instance is registered under
 * the Downsampler option key as the default.
 */
package unnamed;

public final class DownsampleStrategy {
    public static final DownsampleStrategy fitStrategy;
    public static final DownsampleStrategy insideStrategy;
    public static final DownsampleStrategy coverStrategy;
    public static final DownsampleStrategy noneStrategy;
    public static final DownsampleStrategy DEFAULT;
    public static final Option cacheKey;
    public static final boolean useFloatScale;
    public final int kind;

    static {
        fitStrategy = new DownsampleStrategy(2);
        insideStrategy = new DownsampleStrategy(0);
        coverStrategy = new DownsampleStrategy(1);
        noneStrategy = new DownsampleStrategy(3);
        // The cover instance must be created above this line, or DEFAULT and the option's default
        // value would be null.
        DownsampleStrategy downsampleStrategy = DownsampleStrategy.coverStrategy;
        DEFAULT = downsampleStrategy;
        cacheKey = Option.create(downsampleStrategy, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
        useFloatScale = true;
    }

    public DownsampleStrategy(int i) {
        this.kind = i;
    }

    public final int getSampleSize(int i, int i2, int i3, int i4) {
        boolean floatScale;
        switch (this.kind) {
            case 0:
                // Inside calls fit only when it would actually scale. Both paths return 2 here,
                // because fit returns 2 while useFloatScale is true.
                return getScaleFactor(i, i2, i3, i4) != 1.0f ? fitStrategy.getSampleSize(i, i2, i3, i4) : 2;
            case 1:
                return 2;
            case 2:
                if (useFloatScale) {
                    floatScale = true;
                } else {
                    floatScale = false;
                }
                // With useFloatScale fixed to true, this returns 2.
                return floatScale ? 2 : 1;
            default:
                return 2;
        }
    }

    public final float getScaleFactor(int i, int i2, int i3, int i4) {
        switch (this.kind) {
            case 0:
                // Never scales up: a 1000x500 source to a 200x200 target gives min(1, 0.2) = 0.2,
                // but to 2000x2000 gives min(1, 2) = 1.
                return Math.min(1.0f, fitStrategy.getScaleFactor(i, i2, i3, i4));
            case 1:
                // Cover takes the larger ratio so both target sides are filled: 1000x500 to
                // 200x200 gives max(0.2, 0.4) = 0.4.
                return Math.max((float) i3 / i, (float) i4 / i2);
            case 2:
                if (useFloatScale) {
                    // Fit takes the smaller ratio so the whole source fits: 1000x500 to 200x200
                    // gives 0.2.
                    return Math.min((float) i3 / i, (float) i4 / i2);
                }
                // Integer path: 1000/200 = 5 and 500/200 = 2, so the larger quotient is 5. Its
                // highest power of two is 4, which gives 0.25. When both quotients are 0 (target
                // larger than source), the result is 1.0.
                int i5 = i / i3;
                int i6 = i2 / i4;
                if (i5 < i6) {
                    i5 = i6;
                }
                if (i5 == 0) {
                    return 1.0f;
                }
                return 1.0f / Integer.highestOneBit(i5);
            default:
                return 1.0f;
        }
    }
}
