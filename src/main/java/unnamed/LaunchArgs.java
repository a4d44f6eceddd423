package unnamed;

/**
 * What a load balancer asks its helper to create a subchannel with.
 */
public final class LaunchArgs {
}
