// Stand-in for NewbieGuide's model.RelativeGuide: a layout shown beside a highlight (left, top, right or bottom of it).
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RelativeGuide {
    /** Where the guide's layout goes in the guide's frame. */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    public HighLight highLight;
    public int layout;
    public int padding;
    public int gravity;

    public RelativeGuide(int layout, int gravity) {
        this(layout, gravity, 0);
    }

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** The guide's layout, placed by getMarginInfo and offsetMargin. */
    public final View getGuideLayout(ViewGroup frame) {
        View view = LayoutInflater.from(frame.getContext()).inflate(layout, frame, false);
        MarginInfo info = getMarginInfo(gravity, frame, view);
        offsetMargin(info, frame, view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = info.gravity;
        lp.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
        view.setLayoutParams(lp);
        return view;
    }

    /** Changes the computed place; nothing by default. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    private MarginInfo getMarginInfo(int gravity, ViewGroup frame, View view) {
        MarginInfo info = new MarginInfo();
        RectF r = highLight.getRectF(frame);
        switch (gravity) {
            case Gravity.LEFT:
                info.gravity = Gravity.END;
                info.rightMargin = (int) (frame.getWidth() - r.left + padding);
                info.topMargin = (int) r.top;
                break;
            case Gravity.TOP:
                info.gravity = Gravity.BOTTOM;
                info.bottomMargin = (int) (frame.getHeight() - r.top + padding);
                info.leftMargin = (int) r.left;
                break;
            case Gravity.RIGHT:
                info.leftMargin = (int) (r.right + padding);
                info.topMargin = (int) r.top;
                break;
            default:
                info.topMargin = (int) (r.bottom + padding);
                info.leftMargin = (int) r.left;
                break;
        }
        return info;
    }
}
