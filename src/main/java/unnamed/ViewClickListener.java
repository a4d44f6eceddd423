package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

/**
 * The podcast page's share hint after publishing (kind 4, its OK button): opens the share sheet with
 * the published episode's title and link, then closes the hint.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final PodcastActivity activity;
    public final String title;
    public final int kind;
    public final AlertDialog dialog;

    public ViewClickListener(PodcastActivity activity, String title, int kind, AlertDialog dialog) {
        this.activity = activity;
        this.title = title;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CoroutineUtils.shareText(activity, title + " " + activity.shareUrl);
        dialog.dismiss();
    }
}
