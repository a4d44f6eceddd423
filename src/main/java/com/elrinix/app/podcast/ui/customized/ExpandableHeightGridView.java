/*
 * Lets a GridView be measured at its full content height so all rows show inside an outer
 * ScrollView; while expanded is false it measures as a plain GridView. Each expanded measure also
 * posts a scroll of the registered ScrollView back to the top.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;

import com.lidroid.xutils.util.LogUtils;

/**
 * Expandable gridview
 */

public class ExpandableHeightGridView extends GridView{
    boolean expanded = false;
    private ScrollView scrollView;

    public ExpandableHeightGridView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (isExpanded()) {
            // AT_MOST with the largest size a measure spec can carry lets the grid report the
            // height of all its rows instead of fitting the parent's height.
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    View.MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            android.view.ViewGroup.LayoutParams params = getLayoutParams();
            // Copies the measured height into the layout params; getLayoutParams must be non-null,
            // which holds once the view has a parent.
            params.height = getMeasuredHeight();
            // Posted rather than run directly so the scroll happens after this measure pass; it is
            // skipped when no ScrollView was set.
            post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("m gridview scrolltotop 00");
                    if (scrollView!=null){
                        LogUtils.e("m gridview scrolltotop 11");
                        scrollView.scrollTo(0, 0);
                    }
                }
            });
        } else  {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setmMyPdcScrollView(ScrollView scrollView){
        this.scrollView = scrollView;

    }

}
