package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a menu: an icon, the menu name, and an optional info text at the end of the row.
 */
public class ListItemMenu extends LinearLayout {
    private final ImageView iconView;
    private final TextView nameView;
    private final TextView infoView;
    /** The row's views that callers reach directly (the trailing arrow after the info text). */
    public final Binding binding;

    public static final class Binding {
        public final ImageView trailingIcon;

        Binding(ImageView trailingIcon) {
            this.trailingIcon = trailingIcon;
        }
    }

    public ListItemMenu(Context context) {
        this(context, null);
    }

    public ListItemMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        nameView = new TextView(context);
        infoView = new TextView(context);
        // The info text shows only once a caller sets it.
        infoView.setVisibility(GONE);
        addView(iconView);
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(infoView);
        binding = new Binding(new ImageView(context));
        addView(binding.trailingIcon);
        // The row's name may be given in the layout as android:text.
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            nameView.setText(a.getText(0));
            a.recycle();
        }
    }

    public void setMenuIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setMenuName(int resId) {
        nameView.setText(resId);
    }

    public void setMenuName(String name) {
        nameView.setText(name);
    }

    public void setMenuInfo(String info) {
        infoView.setText(info);
        infoView.setVisibility(VISIBLE);
    }
}
