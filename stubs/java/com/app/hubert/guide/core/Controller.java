// Stand-in for NewbieGuide's core.Controller: shows a guide's pages over the activity (a dim layer with holes at the highlights), one page per tap; a label is remembered once shown.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

public class Controller {
    public static final String PREFERENCES = "NewbieGuide";
    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout current;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Shows the first page, unless the label was shown before (and not alwaysShow). */
    public void show() {
        String label = builder.label;
        if (!builder.alwaysShow && label != null && prefs.getInt(label, 0) > 0) return;
        if (builder.guidePages.isEmpty()) return;
        final ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.post(() -> {
            pageIndex = 0;
            showPage(decor);
            if (label != null) prefs.edit().putInt(label, prefs.getInt(label, 0) + 1).apply();
        });
    }

    private void showPage(ViewGroup decor) {
        if (current != null) decor.removeView(current);
        GuidePage page = builder.guidePages.get(pageIndex);
        current = new PageLayout(decor.getContext(), page);
        decor.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current.post(() -> {
            for (RelativeGuide guide : page.getRelativeGuides()) current.addView(guide.getGuideLayout(current));
        });
        current.setOnClickListener(v -> {
            if (pageIndex + 1 < builder.guidePages.size()) {
                pageIndex++;
                showPage(decor);
            } else {
                remove();
            }
        });
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private static final class PageLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        PageLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB2000000);
            // Every highlight is cleared as its padded rectangle, whatever shape it was added
            // with, unlike NewbieGuide, which clears circles, ovals and rounded rectangles in
            // their own outlines.
            for (HighLight h : page.getHighLights()) canvas.drawRect(h.getRectF(this), clear);
        }
    }
}
