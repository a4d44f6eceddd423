/*
 * Rx Action1 that relays one outcome of a podcast-countries request to a PodcastCountryCallback:
 * kind 0 handles the result, and any other kind handles an error.
 */
package unnamed;

import rx.functions.Action1;
import com.elrinix.app.podcast.model.json.PodcastCountriesResult;

public final class PodcastCountriesCallback implements Action1 {

    public final PodcastCountryCallback callback;
    public final int kind;

    public PodcastCountriesCallback(PodcastCountryCallback podcastCountryCallback, int i) {
        this.kind = i;
        this.callback = podcastCountryCallback;
    }

    @Override 
    public final void call(Object obj) {
        int i = this.kind;
        PodcastCountryCallback podcastCountryCallback = this.callback;
        switch (i) {
            case 0:
                // The success path logs the result and hands it through unchanged.
                PodcastCountriesResult podcastCountriesResult = (PodcastCountriesResult) obj;
                Logger4.debug("podcast countries result = %s", podcastCountriesResult);
                podcastCountryCallback.onSuccess(podcastCountriesResult);
                return;
            default:
                // The failure path passes only the throwable's toString text, so the callback
                // receives the class name and message but no stack trace.
                Throwable throwable = (Throwable) obj;
                Logger4.error("throwable = %s", throwable.toString());
                podcastCountryCallback.onFailure(throwable.toString());
                return;
        }
    }
}
