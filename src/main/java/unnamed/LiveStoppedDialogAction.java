package unnamed;

import android.content.DialogInterface;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;

/**
 * The buttons of the home screen's "live stopped" dialog: kind 0 (learn more) opens the live FAQ
 * page, kind 1 closes the dialog.
 */
public final class LiveStoppedDialogAction implements DialogInterface.OnClickListener {
    public final NewHomeActivity activity;
    public final int kind;

    public LiveStoppedDialogAction(NewHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            CommonWebViewActivity.start(activity, activity.getString(R.string.live_faq_s_url), R.string.faq_s);
        }
        dialog.dismiss();
    }
}
