/*
 * Forwards Firebase analytics connector messages of type 2 by publishing the bundle's "events"
 * string to the subject; other message types are ignored.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Listen for matching firebase remote event and publish
 */
public final class AnalyticsEventListener implements AnalyticsConnector.AnalyticsConnectorListener {
    /**
     * Must be assigned before the first type-2 message arrives, because onMessageTriggered calls
     * onNext on it directly.
     */
    public PlaybackEvent subject;

    @Override
    public final void onMessageTriggered(int i, Bundle bundle) {
        if (i == 2) {
            String id = bundle.getString("events");
            subject.onNext(id);
        }
    }
}
