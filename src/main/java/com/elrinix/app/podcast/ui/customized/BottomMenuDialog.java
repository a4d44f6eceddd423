/*
 * Shows a bottom sheet that lists menu entries given by the caller, each with an optional icon,
 * and reports which entry was tapped. show() inflates the layout, binds its views through
 * ButterKnife, fills the item list with populateMenu, then creates the BottomSheetDialog and shows
 * it fully expanded. Each item view stores its position, and the one shared itemClickListener
 * passes that position and the value stored by show() to the listener, then closes the sheet. Dark
 * colours are applied after showing, and only when darkMode was true at construction.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import timber.log.Timber;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrinix.app.podcast.R;

public class BottomMenuDialog {

    /**
     * Used to inflate the layouts and to read colour resources.
     */
    protected Context context;
    /**
     * May be null, in which case a tap only closes the sheet.
     */
    public OnItemClickListener listener;
    /**
     * Set by each show() call and handed back unchanged with the tapped index.
     */
    public Object extra;
    /**
     * Null until show() runs, and replaced by a new dialog on every show() call.
     */
    protected BottomSheetDialog dialog;
    protected boolean darkTheme;

    /**
     * The three bound views are null until show() binds them, so populateMenu can only run after
     * that bind.
     */
    @BindView(R.id.root_view) NestedScrollView rootView;

    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.ll_menu_items_wrap) LinearLayout llWrap;

    /**
     * One listener instance is shared by every item view.
     */
    protected View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast needs an Integer tag, which populateMenu sets, so the third entry reports
            // 2.
            int index = (Integer) view.getTag();
            Timber.e("bottom menu index = %d", index);
            if (listener != null) {
                listener.onItemClick(index, extra);
            }
            // The listener runs before the dismiss, while the sheet is still showing.
            dismiss();
        }
    };

    public BottomMenuDialog(Context context, OnItemClickListener listener){
        // The two-argument form always uses the light colours.
        this(context, listener, false);
    }

    public BottomMenuDialog(Context context, OnItemClickListener listener, boolean darkMode){
        this.context = context;
        this.listener = listener;
        this.darkTheme = darkMode;
    }

    /**
     * Does nothing when show() never ran or the sheet is already closed. Any exception is printed
     * and swallowed.
     */
    public void dismiss(){
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * menus must not be null. A null title hides the title view. Icons are matched by position, so
     * 3 menus with 1 icon give item 0 an icon and hide it on items 1 and 2, and extra icons are
     * ignored. Items are appended without clearing, which works because show() inflates a fresh
     * layout every time.
     */
    protected void populateMenu(String title, String[] menus, @DrawableRes int[] icons){
        if (title != null){
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        for(int i = 0; i < menus.length; i++){
            View itemContentView = inflater.inflate(R.layout.bottom_menu_dialog_item_layout, null, false);
            if (icons != null && icons.length > i){
                ((ImageView) itemContentView.findViewById(R.id.menu_icon)).setImageResource(icons[i]);
            } else {
                itemContentView.findViewById(R.id.menu_icon).setVisibility(View.GONE);
            }

            ((TextView)itemContentView.findViewById(R.id.menu_name)).setText(menus[i]);
            // the item's index is read back by the click listener
            itemContentView.setTag(Integer.valueOf(i));
            itemContentView.setOnClickListener(itemClickListener);
            llWrap.addView(itemContentView);
        }
    }

    /**
     * menus must not be null, because its length is read first. Each call builds a new view and a
     * new dialog. A dialog from an earlier call is not dismissed here.
     */
    public void show(String title, String[] menus, @DrawableRes int[] icons, Object val){
        Timber.e("show bottom dialog: menus size = %d",menus.length);
        this.extra = val;
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_menu_dialog, null);
        // Must come before populateMenu, which writes into the bound views.
        ButterKnife.bind(this, view);
        populateMenu(title, menus, icons);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                Timber.e("dialog show");
                // The content view's parent is the bottom sheet container. Forcing STATE_EXPANDED
                // makes the whole menu open instead of only the peek height.
                BottomSheetBehavior.from((View) view.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        dialog.show();
        // The dark colours replace the layout's own colours after the dialog is already visible.
        if (darkTheme){
            rootView.setBackgroundColor(context.getResources().getColor(R.color.live_category_root_bg_color));
            tvTitle.setTextColor(context.getResources().getColor(R.color.live_category_sub_color));
        }
    }

    /**
     * index is the zero-based position in the menus array passed to show().
     */
    public interface OnItemClickListener{
        void onItemClick(int index, Object extra);
    }
}
