package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrinix.app.podcast.R;

/**
 * The bottom menu: one row per label (with its icon when icons has one at that index), shown in a
 * bottom sheet that opens expanded. A tapped row hands its index and the payload given to show to
 * the listener (ClickHandler2 kind 0), then the sheet closes.
 */
public final class BottomMenuSheet {
    public final Context context;
    public final ItemChildLongClickListener listener;
    public final boolean darkTheme;
    public Object payload;
    public BottomSheetDialog dialog;

    public BottomMenuSheet(Context context, ItemChildLongClickListener listener) {
        this(context, listener, 0);
    }

    /** darkTheme != 0 gives the live room's dark colours. */
    public BottomMenuSheet(Context context, ItemChildLongClickListener listener, int darkTheme) {
        this.context = context;
        this.listener = listener;
        this.darkTheme = darkTheme != 0;
    }

    public void show(String[] labels, int[] icons, Object payload) {
        Logger4.d("show bottom dialog: menus size = %d", labels.length);
        this.payload = payload;
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_menu_dialog, null);
        TextView title = view.findViewById(R.id.tv_title);
        title.setVisibility(View.GONE);
        LinearLayout rows = view.findViewById(R.id.ll_menu_items_wrap);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < labels.length; i++) {
            View row = inflater.inflate(R.layout.bottom_menu_dialog_item_layout, rows, false);
            ImageView icon = row.findViewById(R.id.menu_icon);
            if (icons != null && icons.length > i) {
                icon.setImageResource(icons[i]);
            } else {
                icon.setVisibility(View.GONE);
            }
            ((TextView) row.findViewById(R.id.menu_name)).setText(labels[i]);
            row.setTag(Integer.valueOf(i));
            row.setOnClickListener(new ClickHandler2(this, 0));
            rows.addView(row);
        }
        if (darkTheme) {
            view.setBackgroundColor(context.getResources().getColor(R.color.live_category_root_bg_color));
        }
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(new DialogShowListener(view, 0));
        dialog.show();
    }

    /** Closes the sheet if it shows; a failure while closing is only logged. */
    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Logger4.error("error: %s", e);
        }
    }
}
