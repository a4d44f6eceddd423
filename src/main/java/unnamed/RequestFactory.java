package unnamed;

/**
 * Builds a RequestHandle from a RequestConfig. Subclasses choose the concrete handle.
 */
public abstract class RequestFactory {
    public abstract RequestHandle create(RequestConfig requestConfig);
}
