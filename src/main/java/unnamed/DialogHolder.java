package unnamed;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rx.Subscription;

/**
 * The recorder's sound-effect panel: its dialog, the effects it lists, the one picked, the title
 * line (which names the effect while it plays) and the pending load.
 */
public final class DialogHolder {
    public AlertDialog dialog;
    public final AppCompatActivity activity;
    public final ArrayList effects = new ArrayList();
    public int selectedPosition = -1;
    public String title = "";
    public TextView messageView;
    public Subscription disposable;
    /** The effects list's adapter, refreshed when the selection moves (TaggedCallback). */
    public RecyclerView.Adapter adapter;

    public DialogHolder(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Shows text on the title line, or the title again for an empty text. */
    public void setMessage(String text) {
        if (messageView != null) {
            messageView.setText(text == null || text.isEmpty() ? title : text);
        }
    }

    public void release() {
        if (disposable != null && !disposable.isUnsubscribed()) {
            disposable.unsubscribe();
        }
        disposable = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
