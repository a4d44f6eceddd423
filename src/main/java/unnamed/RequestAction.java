/*
 * Task that, when run, casts the holder's listener to a NetworkListener and passes the stored
 * value to its request method.
 */
package unnamed;

public final class RequestAction implements Task {
    public final LibraryRoleHolder producer;
    public final long value;

    public RequestAction(LibraryRoleHolder producer, long j) {
        this.producer = producer;
        this.value = j;
    }

    @Override
    public final void run() {
        ((NetworkListener) this.producer.listener).request(this.value);
    }
}
