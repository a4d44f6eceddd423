/*
 * Handles the two switches on the cellular settings screen, chosen by mode. Mode 0 stores
 * "allow_cellular" and then launches a SuspendTaskLambda on the App's application scope. Any other
 * mode only stores "allow_cellular_stream". Both log the new state first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.widget.CompoundButton;

import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.ui.personalcenter.CellularControlSettingsActivity;

public final class CellularSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 for the cellular download switch, any other value for the streaming switch.
     */
    public final int mode;
    public final CellularControlSettingsActivity activity;

    public CellularSwitchListener(CellularControlSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The activity serves as the Context for TokenStorage and for reaching the App.
        Context context = this.activity;
        switch (this.mode) {
            case 0:
                int marker = CellularControlSettingsActivity.INIT_MARKER;
                Logger4.debug("allowCellularSpinner = %b", new Object[]{Boolean.valueOf(z)});
                TokenStorage.putBoolean(context, "allow_cellular", z);
                DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                // Null check; the cast below also requires the application context to be the App
                // class.
                applicationContext.getClass();
                TaskUtils.launchCoroutineDefault(((App) applicationContext).getApplicationScope(), null, null, (Function2) new SuspendTaskLambda(10, context, 0), 3);
                return;
            default:
                int marker2 = CellularControlSettingsActivity.INIT_MARKER;
                Logger4.debug("allowCellularStreamingSpinner = %b", new Object[]{Boolean.valueOf(z)});
                TokenStorage.putBoolean(context, "allow_cellular_stream", z);
                return;
        }
    }
}
