package unnamed;

public final class ArcTransformer extends su1 {
    @Override
    public final void buildCornerPath(PathBuilder2 pathBuilder2, float f, float f2) {
        // Straight cut from the start of the corner to its end
        float f2f = f2 * f;
        pathBuilder2.reset(f2f, 180.0f, 90.0f);
        // sin 90° = 1 and sin 0° = 0, so the line ends at (f2·f, 0). With f = 2 and f2 = 5 that is
        // (10, 0).
        double sin = Math.sin(Math.toRadians(90.0));
        double d = (double) f2;
        pathBuilder2.lineTo((float) ((sin * d) * f), (float) (Math.sin(Math.toRadians(0.0)) * d * f));
    }
}
