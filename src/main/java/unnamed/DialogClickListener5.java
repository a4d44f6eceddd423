/*
 * Dialog click listener whose action is chosen by kind. The target object is cast on every click
 * to the type that kind expects: SelectBgMusicActivity, AtomicInteger or Context. A mismatched
 * pairing throws ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object target;

  public DialogClickListener5(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Kind 0 dismisses the music dialog, kind 1 stores the clicked index, and any other
    // kind opens a help page using target as a Context.
    int i = this.kind;
    if (i != 0) {
      if (i != 1) {
        Object obj = this.target;
        ((Context) obj).startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push")));
        return;
      } else {
        ((AtomicInteger) this.target).set(which);
      }
    } else {
      SelectBgMusicActivity selectBgMusicActivity = (SelectBgMusicActivity) this.target;
      int code = SelectBgMusicActivity.defaultCode;
      Dialog shownDialog = selectBgMusicActivity.dialog;
      // The dialog field may be null or already hidden, and then nothing is dismissed.
      if (shownDialog != null && shownDialog.isShowing()) {
        selectBgMusicActivity.dialog.dismiss();
      }
    }
  }
}
