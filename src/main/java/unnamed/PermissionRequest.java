package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for the runtime permissions in permissions (callers add to the list first). The callback's
 * updateItems gets the granted ones and whether all were granted; onItemsUpdated gets the denied
 * ones and whether any of them may not be asked again.
 */
public final class PermissionRequest {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    public final Context context;
    public final List permissions = new ArrayList();

    public PermissionRequest(Context context, int flags) {
        this.context = context;
    }

    // The audio split preview's player state (its no-argument form): the main-thread handler, the
    // MediaPlayer, the progress ticks, the split view's holder and the completion delegate.
    public Object handler;
    public Object player;
    public Object progressRunnable;
    public Object ticker;
    public Object listener;
    public Object playerDelegate;

    public PermissionRequest() {
        this.context = null;
    }

    public void start(ItemsListener callback) {
        request(callback);
    }

    public void request(ItemsListener callback) {
        ArrayList<String> denied = new ArrayList<>();
        for (Object permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, (String) permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add((String) permission);
            }
        }
        if (denied.isEmpty()) {
            callback.updateItems(new ArrayList(permissions), true);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            deliver(callback, denied, false);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission_request_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    ArrayList<String> stillDenied = new ArrayList<>();
                    boolean never = false;
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        if (!Boolean.TRUE.equals(entry.getValue())) {
                            stillDenied.add(entry.getKey());
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey());
                        }
                    }
                    deliver(callback, stillDenied, never);
                });
        launcher[0].launch(denied.toArray(new String[0]));
    }

    private void deliver(ItemsListener callback, ArrayList<String> denied, boolean never) {
        ArrayList granted = new ArrayList(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty() || denied.isEmpty()) {
            callback.updateItems(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onItemsUpdated(denied, never);
        }
    }
}
