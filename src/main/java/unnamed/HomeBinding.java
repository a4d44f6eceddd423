package unnamed;

import android.view.View;

/** The home screen's views, bound by NewHomeActivity from activity_new_home. */
public final class HomeBinding {
    public final int kind;
    public View root;
    public View dividerLine;
    public View miniLive;
    public View tabLayout;
    public View toolbar;
    public View viewPager;
    public View vsAiEpisodeNotify;

    public HomeBinding(int kind) {
        this.kind = kind;
    }
}
