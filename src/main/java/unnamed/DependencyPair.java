/*
 * Pairs an ItemRequestFactory with a RequestConfig, in final fields set once by the constructor.
 */
package unnamed;

public final class DependencyPair {
    public final ItemRequestFactory primary;
    public final RequestConfig secondary;

    public DependencyPair(ItemRequestFactory primary, RequestConfig secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
