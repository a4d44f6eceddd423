/*
 * Routes a consumed value into ImpressionStorageClient, passing the storage client along with it.
 * Type 0 hands over stored impressions; any other type hands over a throwable.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;

public final class ImpressionConsumer implements ConsumerCallback {
    public final int callbackType;
    public final ImpressionStorageClient storageClient;

    public ImpressionConsumer(ImpressionStorageClient client, int type) {
        this.callbackType = type;
        this.storageClient = client;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.callbackType) {
            case 0:
                ImpressionStorageClient.a(this.storageClient, (StoredImpressions) obj);
                return;
            // Every nonzero type, not just 1, takes this path, so the object must be a Throwable
            // or the cast fails.
            default:
                ImpressionStorageClient.c(this.storageClient, (Throwable) obj);
                return;
        }
    }
}
