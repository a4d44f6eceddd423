/*
 * Keeps a TabLayout in step with a ViewPager2. It tracks the last two scroll states, copies the
 * current state into the tab layout, and uses the pair to decide whether scrolling and selection
 * move the indicator. The layout is held weakly, so each callback does nothing once it has been
 * collected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener extends ViewPager2.OnPageChangeCallback {
   public final WeakReference tabLayoutRef;
   public int currentState;
   public int previousState;

   public TabLayoutPageListener(TabLayout tabLayout) {
      this.tabLayoutRef = new WeakReference(tabLayout);
      this.currentState = 0;
      this.previousState = 0;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      this.previousState = this.currentState;
      this.currentState = state;
      TabLayout tabLayout = (TabLayout)this.tabLayoutRef.get();
      if (tabLayout != null) {
         tabLayout.a0 = this.currentState;
      }

   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      TabLayout tabLayout = (TabLayout)this.tabLayoutRef.get();
      if (tabLayout != null) {
         // ViewPager2 states are 0 idle, 1 dragging and 2 settling. While settling, the indicator
         // follows only after a drag, and the text updates unless settling began straight from
         // idle.
         boolean updateIndicator = this.currentState != 2 || this.previousState == 1;
         boolean updateText = this.currentState != 2 || this.previousState != 0;
         tabLayout.setScrollPosition(position, positionOffset, updateIndicator, updateText, false);
      }

   }

   @Override
   public void onPageSelected(int position) {
      TabLayout tabLayout = (TabLayout)this.tabLayoutRef.get();
      if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
         // The indicator moves on select only when idle, or when settling started from idle.
         boolean updateIndicator = this.currentState == 0 || this.currentState == 2 && this.previousState == 0;
         tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
      }

   }
}
