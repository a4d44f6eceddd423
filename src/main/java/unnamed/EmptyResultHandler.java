/*
 * Load balancer that accepts every resolved address list with an OK status and ignores resolution
 * errors, address updates and shutdown.
 */
package unnamed;

public final class EmptyResultHandler extends LoadBalancer
{
    @Override
    public final Status acceptResolvedAddresses(final ResolvedAddresses resolvedAddresses) {
        return Status.OK;
    }
    
    @Override
    public final void handleNameResolutionError(final Status status) {
    }
    
    @Override
    public final void handleResolvedAddresses(final ResolvedAddresses resolvedAddresses) {
    }
    
    @Override
    public final void shutdown() {
    }
}
