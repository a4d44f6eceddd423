/*
 * Shows one step of an on-screen user guide by building a full-screen guide layout from the
 * builder for the current step and adding it over the holding layout.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class GuideController {
    public Activity activity;
    public GuideListener mGuideListener;
    public String mGuideKey;
    public ArrayList<GuideBuilder> builders;
    public int mUserGuideType;
    public GuideLayout mUserGuide;
    public FrameLayout mHoldingLayout;
    public SharedPreferences mUserLocalInfo;
    public int mUserGuideTotal;
    public boolean mUserGuiding;

    public final void show() {
        // mUserGuideType indexes builders, so it must be within the list's range or get throws
        // IndexOutOfBoundsException.
        GuideBuilder guide = this.builders.get(this.mUserGuideType);
        GuideLayout guideLayout = new GuideLayout(this.activity, guide, this);
        guideLayout.setOnGuideLayoutDismissListener(new MultiRoleHandler(this, 18));
        // A width and height of -1 are MATCH_PARENT, so the guide covers the holding layout
        // completely.
        this.mHoldingLayout.addView(guideLayout, new FrameLayout.LayoutParams(-1, -1));
        this.mUserGuide = guideLayout;
        if (this.mGuideListener != null) {
            Logger4.d(StringFormatter2.concat(this.mUserGuideType, "on page change listener: "));
        }
        // The guiding flag is set only after the layout is attached and recorded in mUserGuide.
        this.mUserGuiding = true;
    }
}
