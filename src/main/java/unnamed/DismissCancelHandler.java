package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.elrinix.app.podcast.R;

public final class DismissCancelHandler implements DialogInterface.OnDismissListener {

   public final DialogInterface.OnCancelListener cancelListener;
   public final Context context;
   public final ApiSessionHandler dialogHolder;

   /**
    * Creates a new {@code DismissCancelHandler} instance.
    *
    * @param context the {@code Context} used to create the dialog
    * @param cancelListener the {@code DialogInterface.OnCancelListener} instance that will be
    *         notified when the dialog is dismissed
    * @param dialogHolder the holder of the dialog
    */
   public DismissCancelHandler(final Context context, final DialogInterface.OnCancelListener
      cancelListener, final ApiSessionHandler dialogHolder) {
      this.context = context;
      this.cancelListener = cancelListener;
      this.dialogHolder = dialogHolder;
   }

   /**
    * Any dismissal, not only a cancel, shows the toast and calls onCancel. dialogHolder.target
    * must be an AlertDialog.
    */
   @Override public final void onDismiss(final DialogInterface dialog) {
      AppUtils2.toastResId(R.string.request_cancelled, context);
      cancelListener.onCancel((AlertDialog)dialogHolder.target);
   }
}
