/*
 * Switches a tab's title between the selected and normal LiveCategoryTab text appearances as tabs
 * gain and lose selection; reselection changes nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import android.widget.TextView;

import com.elrinix.app.podcast.R;

public final class TabStyleListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView textView;
        // Tabs without a custom view or without an R.id.tvTitle child are skipped silently, so
        // tabs of any layout can share this listener.
        if (tab == null || tab.getCustomView() == null || (textView = (TextView) tab.getCustomView().findViewById(R.id.tvTitle)) == null) {
            return;
        }
        textView.setTextAppearance(R.style.LiveCategoryTabTextAppearanceSelected);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView textView;
        // Uses the same checks as onTabSelected, so both directions skip the same tabs.
        if (tab == null || tab.getCustomView() == null || (textView = (TextView) tab.getCustomView().findViewById(R.id.tvTitle)) == null) {
            return;
        }
        textView.setTextAppearance(R.style.LiveCategoryTabTextAppearance);
    }
}
