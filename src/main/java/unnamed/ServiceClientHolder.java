/*
 * Builds one ServiceClient from the ServiceClientOptions held as the delegate's target.
 */
package unnamed;

public class ServiceClientHolder {
    public final ServiceClient client;

    public ServiceClientHolder(TypedDelegate typedDelegate) {
        this.client = new ServiceClient((ServiceClientOptions) typedDelegate.target);
    }
}
