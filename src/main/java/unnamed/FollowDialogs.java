package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.elrinix.app.podcast.R;

/** The confirmation asked before a followed podcast is unfollowed. */
public final class FollowDialogs {
    private FollowDialogs() {
    }

    /** "Ok" runs onConfirm; "no" only closes the dialog. */
    public static void confirmUnfollow(Context context, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.now_unfollow)
                .setMessage(R.string.are_you_sure_to_unfollow)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.no, null)
                .create()
                .show();
    }
}
