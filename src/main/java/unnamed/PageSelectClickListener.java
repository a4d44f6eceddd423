/*
 * A click listener whose mode decides where the stored position goes. Mode 0 moves a ViewPager to
 * that page, and any other mode passes it to VersionListener.onVersionChanged. The target must
 * match the mode, since it is cast without a check.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    public PageSelectClickListener(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((ViewPager) this.target).setCurrentItem(this.position);
                return;
            default:
                ((VersionListener) this.target).onVersionChanged(this.position);
                return;
        }
    }
}
