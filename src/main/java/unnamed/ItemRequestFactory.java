/*
 * Contract for building a ResultKt from a PodcastForYouBinding and RequestOptions, identified by
 * getTag.
 */
package unnamed;

import kotlin.ResultKt;

public abstract class ItemRequestFactory {
    public abstract ResultKt create(PodcastForYouBinding store, RequestOptions options);

    public abstract String getTag();
}
