package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;

/**
 * The home screen's binding to LivecastService: while bound, the activity holds the service's live
 * room manager (liveCastHandle); it is cleared when the service goes away.
 */
public final class LivecastServiceConnection implements ServiceConnection {
    public final NewHomeActivity activity;

    public LivecastServiceConnection(NewHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger4.debug("home: live cast service connected");
        activity.setLiveCastHandle(((LivecastBinder) service).liveManager);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger4.debug("home: live cast service disconnected");
        activity.setLiveCastHandle(null);
    }
}
