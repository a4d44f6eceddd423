package unnamed;

import android.widget.TextView;

import com.elrinix.app.podcast.R;

public final class TabStyleListener implements TabSelectionHandler {
    @Override
    public final void onTabReselected(com.google.android.material.tabs.a tab) {
    }

    @Override
    public final void onTabSelected(com.google.android.material.tabs.a tab) {
        TextView textView;
        // Tabs with no custom view, or with no tvTitle in it, are left alone.
        if (tab == null || tab.d == null || (textView = (TextView) tab.d.findViewById(R.id.tvTitle)) == null) {
            return;
        }
        // Only the title's text appearance changes; reselecting a tab keeps its current style.
        textView.setTextAppearance(R.style.LiveCategoryTabTextAppearanceSelected);
    }

    @Override
    public final void onTabUnselected(com.google.android.material.tabs.a tab) {
        TextView textView;
        if (tab == null || tab.d == null || (textView = (TextView) tab.d.findViewById(R.id.tvTitle)) == null) {
            return;
        }
        textView.setTextAppearance(R.style.LiveCategoryTabTextAppearance);
    }
}
