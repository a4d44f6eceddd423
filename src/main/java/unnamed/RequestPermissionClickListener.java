package unnamed;

import android.Manifest;
import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Dialog buttons of the home screen. Kind 0, "cancel" on the offer to rejoin an unfinished live
 * session: the saved session (last_live_task_data) is forgotten, so the offer is not repeated.
 * Kind 1, "ok" on the Bluetooth rationale: asks for BLUETOOTH_CONNECT through the launcher.
 */
public final class RequestPermissionClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public RequestPermissionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            Analytics.getInstance().remove("last_live_task_data");
            return;
        }
        ((ActivityResultLauncher<String[]>) target).launch(new String[]{Manifest.permission.BLUETOOTH_CONNECT});
    }
}
