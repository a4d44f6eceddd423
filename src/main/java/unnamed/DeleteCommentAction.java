/*
 * Builds the drafts menu as a popup over a white vertical list of six text rows, one per label.
 * The constructor makes the rows and the window once, show drops it under an anchor view, and
 * close hides it when it is open.
 */
package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

/**
 * The drafts screen's options menu under the title bar: sort, merge, delete, FAQ, intros and
 * outros, import audio. Each row is DraftClickListener kind 7 to 12, which closes the menu.
 */
public final class DeleteCommentAction {
    /**
     * The order is the dispatch table: row i gets kind 7 + i, so sort is 7 and import audio is 12,
     * and reordering labels changes what each row does.
     */
    private static final int[] LABELS = {
            R.string.sort, R.string.draft_option_merge, R.string.delete, R.string.faq,
            R.string.intro_outro, R.string.draft_option_import_audio
    };

    public final PopupWindow popupWindow;

    public DeleteCommentAction(MyDraftsActivity activity) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        // 12dp in pixels for this display; rows get 24dp side padding and 12dp above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        for (int i = 0; i < LABELS.length; i++) {
            TextView row = new TextView(activity);
            row.setText(LABELS[i]);
            row.setTextColor(activity.titleColor);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setOnClickListener(new DraftClickListener(activity, 7 + i));
            list.addView(row);
        }
        // Focusable, and with outside touches allowed, a tap outside the menu closes it.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public void close() {
        // Lets close be called whether or not the menu is showing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
