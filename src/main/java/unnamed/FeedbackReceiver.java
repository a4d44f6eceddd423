/*
 * Broadcast receiver that answers any broadcast, whatever its intent, by showing a thank-you alert
 * over the feedback fragment's activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.feedback.FeedbackWithLogFragment;

public final class FeedbackReceiver extends BroadcastReceiver {
    public final FeedbackWithLogFragment fragment;

    public FeedbackReceiver(FeedbackWithLogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // requireActivity throws if the fragment is detached when the broadcast arrives.
        // Positive-button clicks go to DialogClickHandler kind 5 with the fragment.
        new AlertDialog.Builder(this.fragment.requireActivity()).setMessage(R.string.thx_for_your_feedback).setTitle(R.string.message_title).setPositiveButton(17039370, new DialogClickHandler(this.fragment, 5)).create().show();
    }
}
