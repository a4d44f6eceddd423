/*
 * Holds one ServiceClient in a final field that is set at construction.
 */
package unnamed;

public final class ServiceHolder {
    public final ServiceClient client;

    public ServiceHolder(ServiceClient client) {
        this.client = client;
    }
}
