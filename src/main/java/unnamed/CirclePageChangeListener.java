/*
 * Keeps a CircleIndicator in step with ViewPager page selection, and ignores scroll callbacks.
 * When a new page is selected, the previously selected child gets background e and k is started on
 * it. The new child gets background d and f is started on it. The position is then recorded in n,
 * which the next selection compares against.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class CirclePageChangeListener implements ViewPager.OnPageChangeListener {

    public final CircleIndicator indicator;

    public CirclePageChangeListener(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Nothing changes while the pager has no adapter or zero pages.
        if (indicator.o.getAdapter() == null || indicator.o.getAdapter().getCount() <= 0) {
            return;
        }
        // Selecting the already recorded position is a no-op, so nothing is restarted.
        if (indicator.n == position) {
            return;
        }

        // Any k or f still running is ended and cancelled before it is retargeted and started
        // below.
        if (indicator.k.isRunning()) {
            indicator.k.end();
            indicator.k.cancel();
        }
        if (indicator.f.isRunning()) {
            indicator.f.end();
            indicator.f.cancel();
        }

        View currentIndicator;
        // A negative n means there is no previous child to restore.
        if (indicator.n >= 0 && (currentIndicator = indicator.getChildAt(indicator.n)) != null) {
            currentIndicator.setBackgroundResource(indicator.e);
            indicator.k.setTarget(currentIndicator);
            indicator.k.start();
        }
        View selectedIndicator = indicator.getChildAt(position);
        if (selectedIndicator != null) {
            selectedIndicator.setBackgroundResource(indicator.d);
            indicator.f.setTarget(selectedIndicator);
            indicator.f.start();
        }
        indicator.n = position;
    }

}
