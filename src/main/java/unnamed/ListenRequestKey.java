/*
 * Holds the callback, path spec, optional tag and hash provider of one listen request, exposes
 * them through getters and static accessors, and prints itself as the spec plus its tag.
 */
package unnamed;

import com.google.firebase.database.connection.ListenHashProvider;
import com.google.firebase.database.connection.RequestResultCallback;

public final class ListenRequestKey {
    public final RequestResultCallback callback;
    public final ListenHashProvider hashProvider;
    public final PathParams spec;
    public final Long tag;

    public ListenRequestKey(RequestResultCallback requestResultCallback, PathParams specIn, Long tagIn, ListenHashProvider hashProviderIn) {
        this.callback = requestResultCallback;
        this.spec = specIn;
        this.hashProvider = hashProviderIn;
        this.tag = tagIn;
    }

    /**
     * Static form of getSpec, so callers that hold only the key can read its spec.
     */
    public static PathParams specOf(ListenRequestKey key) {
        return key.spec;
    }

    public static RequestResultCallback callbackOf(ListenRequestKey key) {
        return key.callback;
    }

    public final ListenHashProvider getHashProvider() {
        return this.hashProvider;
    }

    public final PathParams getSpec() {
        return this.spec;
    }

    public final Long getTag() {
        return this.tag;
    }

    @Override
    public final String toString() {
        // Produces e.g. "<spec> (Tag: 5)", or "(Tag: null)" when untagged; a null spec throws
        // NullPointerException here.
        StringBuilder sb = new StringBuilder(this.spec.toString());
        sb.append(" (Tag: ");
        sb.append(this.tag);
        sb.append(")");
        return sb.toString();
    }
}
