/*
 * Feeds the selection activity's category lists into an expandable list. The adapter keeps no copy
 * of the data: every call reads groupCategories and childCategories from the activity, so the
 * activity's changes show up on the next refresh. childCategories is indexed by group position and
 * holds one list of title strings per group. Both view callbacks go through createView, which
 * inflates a new row each time and sets its title; group rows also get an arrow that reflects
 * whether the group is expanded.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.ui.publish.SelectPdcCategoryActivity;

import java.util.ArrayList;

public final class CategoryExpandableListAdapter extends BaseExpandableListAdapter {
    public final SelectPdcCategoryActivity activity;

    public CategoryExpandableListAdapter(SelectPdcCategoryActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.ExpandableListAdapter
    public final Object getChild(int i, int i2) {
        return ((ArrayList) this.activity.childCategories.get(i)).get(i2);
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getChildId(int i, int i2) {
        // A child's id is its position inside its group, so ids repeat across groups.
        return i2;
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getChildrenCount(int i) {
        return ((ArrayList) this.activity.childCategories.get(i)).size();
    }

    @Override // android.widget.ExpandableListAdapter
    public final Object getGroup(int i) {
        return this.activity.groupCategories.get(i);
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getGroupCount() {
        // A null group list counts as empty, so the list shows nothing instead of failing.
        return this.activity.groupCategories == null ? 0 : this.activity.groupCategories.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getGroupId(int i) {
        return i;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final boolean hasStableIds() {
        // Ids are positions, which shift when the lists change, so they are reported as not
        // stable.
        return false;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final boolean isChildSelectable(int i, int i2) {
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        // The child title is read straight from the per-group string list in childCategories.
        return createView((String) ((ArrayList) this.activity.childCategories.get(i)).get(i2), i, true, false);
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        return createView(this.activity.groupCategories.get(i).getName(), i, false, z);
    }

    /**
     * isChild picks the child layout (true) or the group layout (false). isExpanded is the expanded state and
     * only matters for groups.
     */
    public final View createView(String title, int groupPosition, boolean isChild, boolean isExpanded) {
        View view;
        TextView textView;
        SelectPdcCategoryActivity selectPdcCategoryActivity = this.activity;
        if (isChild) {
            // The passed convertView is never reused, so every call inflates a fresh row with no
            // parent.
            view = selectPdcCategoryActivity.inflater.inflate(R.layout.select_category_child_layout, null);
            textView = (TextView) view.findViewById(R.id.tv_child_category);
        } else {
            view = selectPdcCategoryActivity.inflater.inflate(R.layout.select_category_group_layout, null);
            textView = (TextView) view.findViewById(R.id.tv_group_category);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_group_arrow);
            // Whether a group shows an arrow depends on the group entry's own getSubs list, not on
            // childCategories, so the two sources must agree.
            if (this.activity.groupCategories.get(groupPosition).getSubs() != null && this.activity.groupCategories.get(groupPosition).getSubs().size() > 0) {
                if (isExpanded) {
                    imageView.setImageResource(R.mipmap.select_category_arrow_folded);
                } else {
                    imageView.setImageResource(R.mipmap.select_category_arrow_unfolded);
                }
            } else {
                // So the icon keeps its space and rows stay aligned.
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        textView.setText(title);
        return view;
    }
}
