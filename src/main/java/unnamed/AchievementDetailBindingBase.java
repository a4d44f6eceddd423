package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_live_show_achievement_level_goals: the share icon and the live-hours and
 * listeners goals; AchievementDetailBinding binds them.
 */
public abstract class AchievementDetailBindingBase extends ViewDataBinding {
    public final ImageView shareIcon;
    public final ProgressBar liveHoursProgress;
    public final ProgressBar listenersProgress;
    public final TextView liveHoursProgressText;
    public final TextView listenersProgressText;

    protected AchievementDetailBindingBase(DataBindingComponent component, View root, ImageView shareIcon,
            ProgressBar liveHoursProgress, ProgressBar listenersProgress, TextView liveHoursProgressText,
            TextView listenersProgressText) {
        // No observed fields, so the local field count is zero.
        super(component, root, 0);
        this.shareIcon = shareIcon;
        this.liveHoursProgress = liveHoursProgress;
        this.listenersProgress = listenersProgress;
        this.liveHoursProgressText = liveHoursProgressText;
        this.listenersProgressText = listenersProgressText;
    }
}
