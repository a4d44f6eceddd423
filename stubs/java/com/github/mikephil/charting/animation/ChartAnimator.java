// Stand-in for MPAndroidChart's animation.ChartAnimator: how much of the data is shown (phase 1: all of it).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float phaseX = 1f;
    public float phaseY = 1f;
}
