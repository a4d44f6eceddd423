/*
 * Holds state for a two-tab time-range screen: the tab titles, the selected title as LiveData, and
 * one LiveData per title in tabData. The titles double as keys, so selectedTab values and tabData
 * lookups must use these exact strings.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public final class TimeRangeViewModel extends ViewModelBase {
   public final LazyValue loader;
   public final String[] tabTitles;
   public final MutableLiveData selectedTab;
   public final HashMap tabData;

   public TimeRangeViewModel() {
      LazyInitializer initializer = new LazyInitializer(4);
      this.loader = new LazyValue(initializer);
      this.tabTitles = new String[]{"This Live", "This Month"};
      // The first title is selected initially.
      this.selectedTab = new MutableLiveData<>(this.tabTitles[0]);
      this.tabData = new HashMap<>();
      this.tabData.put(this.tabTitles[0], new MutableLiveData<>());
      this.tabData.put(this.tabTitles[1], new MutableLiveData<>());
   }
}
