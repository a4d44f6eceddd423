/*
 * Handles a tap on a top-level category. A group that has subcategories returns false, so the list
 * expands or collapses it as usual. A group with no subcategories is the user's pick: it is
 * wrapped in an EntireCategoryHolder, posted on the default EventBus, and the picker activity
 * closes.
 */
package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import android.widget.ExpandableListView;

import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.ui.publish.SelectPdcCategoryActivity;

public final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
   public final SelectPdcCategoryActivity activity;

   public CategoryGroupClickListener(SelectPdcCategoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
      Logger4.debug("setOnGroupClickListener:groupPosition=%d, id = %d", groupPosition, id);
      SelectPdcCategoryActivity activity = this.activity;
      // Returning false lets ExpandableListView apply its default expand or collapse. A null or
      // empty subcategory list counts as a leaf.
      if (activity.groupCategories.get(groupPosition).getSubs() != null && activity.groupCategories.get(groupPosition).getSubs().size() != 0) {
         return false;
      } else {
         EventBus dispatcher = EventBus.getDefault();
         EntireCategory category = activity.groupCategories.get(groupPosition);
         EntireCategoryHolder holder = new EntireCategoryHolder();
         holder.category = category;
         // Posted before finish() so subscribers receive the chosen category while this screen
         // closes. Returning true tells the list the click was consumed.
         dispatcher.post(holder);
         activity.finish();
         return true;
      }
   }
}
