/*
 * Handles a tap on one of a message's actions shown in a bottom sheet. Action 0 copies the message
 * text to the clipboard, and any other action makes the message the reply target in the live audio
 * view model. Both paths then dismiss the sheet held by dialogHolder and clear that reference.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.AndroidViewModel;

import com.elrinix.app.podcast.model.RtmMessageWrapper;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 selects copy; every other value selects reply.
     */
    public final int action;
    public final LiveAudioPermissionCallback host;
    public final RtmMessageWrapper message;
    public final TaggedDelegate dialogHolder;

    public ClickActionListener(LiveAudioPermissionCallback liveAudioFragment, RtmMessageWrapper rtmMessageWrapper, TaggedDelegate taggedDelegate, int i) {
        this.action = i;
        this.host = liveAudioFragment;
        this.message = rtmMessageWrapper;
        this.dialogHolder = taggedDelegate;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TaggedDelegate taggedDelegate = this.dialogHolder;
        RtmMessageWrapper rtmMessageWrapper = this.message;
        LiveAudioPermissionCallback liveAudioFragment = this.host;
        switch (i) {
            case 0:
                // Copies the message text to the clipboard, flagged as sensitive.
                AndroidViewModel viewModel = liveAudioFragment.activity.mVM;
                // If mVM has not been set, this throws UninitializedPropertyAccessException; the
                // throw null after it only satisfies flow analysis.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                // A null message skips the copy, yet the sheet is still dismissed below.
                if (rtmMessageWrapper != null) {
                    String text = rtmMessageWrapper.getText();
                    Context application = viewModel.getApplication();
                    ClipboardManager clipboardManager = (ClipboardManager) application.getSystemService("clipboard");
                    // The empty label leaves the message text as the only content of the clip.
                    ClipData newPlainText = ClipData.newPlainText("", text);
                    PersistableBundle persistableBundle = new PersistableBundle();
                    int i2 = Build.VERSION.SDK_INT;
                    if (i2 >= Build.VERSION_CODES.TIRAMISU) {
                        persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
                    } else {
                        persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
                    }
                    newPlainText.getDescription().setExtras(persistableBundle);
                    clipboardManager.setPrimaryClip(newPlainText);
                    // From Android 13 the system shows its own clipboard confirmation, so the
                    // toast is limited to older releases.
                    if (i2 <= Build.VERSION_CODES.S_V2) {
                        Toast.makeText(application, "Copied", Toast.LENGTH_SHORT).show();
                    }
                }
                // The cast expects the delegate to be a BottomSheetDialog or null; only a non-null
                // one is dismissed.
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) taggedDelegate.delegate;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                // Dropping the reference releases the dialog, and a repeated tap then finds
                // nothing to dismiss.
                taggedDelegate.delegate = null;
                return;
            default:
                LiveAudioViewModel liveAudioViewModel = liveAudioFragment.activity.mVM;
                if (liveAudioViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                // The message is passed on without the null check that the copy path makes.
                liveAudioViewModel.setReplyMessage(rtmMessageWrapper);
                AppCompatDialog bottomSheetDialog2 = (BottomSheetDialog) taggedDelegate.delegate;
                if (bottomSheetDialog2 != null) {
                    bottomSheetDialog2.dismiss();
                }
                taggedDelegate.delegate = null;
                return;
        }
    }
}
