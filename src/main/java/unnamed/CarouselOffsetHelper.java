/*
 * Gives carousel layout code its bounds from the wrapped CarouselLayoutManager. The start is the
 * top padding, the end limit is the height minus the bottom padding, and the start limit is fixed
 * at 0. getHorizontalExtent returns the width only when l() is true, otherwise 0.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOffsetHelper extends CarouselOrientationBase {
    public final CarouselLayoutManager layoutManager;

    public CarouselOffsetHelper(CarouselLayoutManager carouselLayoutManager) {
        super(0);
        this.layoutManager = carouselLayoutManager;
    }

    @Override // unnamed.CarouselOrientationBase
    public final int getStartPadding() {
        return this.layoutManager.getPaddingTop();
    }

    @Override // unnamed.CarouselOrientationBase
    public final int getEndLimit() {
        // For example, a height of 800 and a bottom padding of 16 give 784.
        return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
    }

    @Override // unnamed.CarouselOrientationBase
    public final int getLayoutWidth() {
        return this.layoutManager.getWidth();
    }

    @Override // unnamed.CarouselOrientationBase
    public final int getHorizontalExtent() {
        if (this.layoutManager.l()) {
            return this.layoutManager.getWidth();
        }
        return 0;
    }

    @Override // unnamed.CarouselOrientationBase
    public final int getStartLimit() {
        return 0;
    }
}
