package unnamed;

import android.Manifest;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

/**
 * "Ok" on the home screen's notification and Bluetooth rationale: asks, through the launcher, for
 * the permissions still missing (POST_NOTIFICATIONS while notifications are off, BLUETOOTH_CONNECT
 * while it is not granted).
 */
public final class NotificationPermissionClickListener implements DialogInterface.OnClickListener {
    public final NotificationManager notificationManager;
    public final ActivityResultLauncher<String[]> launcher;
    public final int bluetoothGrantResult;

    public NotificationPermissionClickListener(NotificationManager notificationManager, ActivityResultLauncher<String[]> launcher, int bluetoothGrantResult) {
        this.notificationManager = notificationManager;
        this.launcher = launcher;
        this.bluetoothGrantResult = bluetoothGrantResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList<String> permissions = new ArrayList<>();
        if (!notificationManager.areNotificationsEnabled()) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        if (bluetoothGrantResult != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        launcher.launch(permissions.toArray(new String[0]));
    }
}
