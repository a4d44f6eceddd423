package unnamed;

/**
 * The outcome of a remote call, as a load balancer is told of a name resolution failure.
 */
public final class Status2 {
}
