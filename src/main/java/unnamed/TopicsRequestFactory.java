/*
 * Returns a new, unconfigured builder for an Android ad-services Topics request on each call.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;

public abstract class TopicsRequestFactory {
    public static GetTopicsRequest.Builder newBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
