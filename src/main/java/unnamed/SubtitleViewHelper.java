package unnamed;

import android.content.Context;

import androidx.media3.ui.SubtitleView;

/** Styles a player screen's subtitle view with the user's caption settings. */
public final class SubtitleViewHelper {
    private SubtitleViewHelper() {
    }

    public static void configure(Context context, SubtitleView view) {
        view.setUserDefaultStyle();
        view.setUserDefaultTextSize();
    }
}
