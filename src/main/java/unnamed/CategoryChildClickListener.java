package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.ui.publish.SelectPdcCategoryActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * A picked subcategory goes back to the podcast editor as an EntireCategoryHolder event, and the
 * screen closes.
 */
public final class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {
   public final SelectPdcCategoryActivity activity;

   public CategoryChildClickListener(SelectPdcCategoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
      EntireCategoryHolder holder = new EntireCategoryHolder();
      // The rows show the names; the category is the group's sub at that place ("All ..." first).
      holder.category = activity.groupCategories.get(groupPosition).getSubs().get(childPosition);
      EventBus.getDefault().post(holder);
      activity.finish();
      return true;
   }
}
