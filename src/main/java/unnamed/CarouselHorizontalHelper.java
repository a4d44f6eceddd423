/*
 * Reports horizontal bounds read live from the carousel layout manager: the start is the left
 * padding, the end is the width minus the right padding, a() returns the full height, and d() and
 * e() return zero.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

/** Orientation helper that reads its bounds from a {@link CarouselLayoutManager}. */
public final class CarouselHorizontalHelper extends o50 {
  public final CarouselLayoutManager layoutManager;

  public CarouselHorizontalHelper(CarouselLayoutManager layoutManager) {
    super(1);
    this.layoutManager = layoutManager;
  }

  @Override
  public final int b() {
    return layoutManager.getPaddingLeft();
  }

  @Override
  public final int d() {
    return 0;
  }

  @Override
  public final int c() {
    // Example: a width of 1080 with a right padding of 40 gives an end of 1040.
    return layoutManager.getWidth() - layoutManager.getPaddingRight();
  }

  @Override
  public final int e() {
    return 0;
  }

  @Override
  public final int a() {
    return layoutManager.getHeight();
  }
}
