/*
 * Pairs an ad view adapter with the callback target for its full-screen content events; both are
 * fixed at construction.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdapterListenerHolder extends FullScreenContentListener {
    public final AbstractAdViewAdapter adapter;
    public final AdCallbackTarget listener;

    public AdapterListenerHolder(AbstractAdViewAdapter abstractAdViewAdapter, AdCallbackTarget adCallbackTarget) {
        this.adapter = abstractAdViewAdapter;
        this.listener = adCallbackTarget;
    }
}
