package unnamed;

/**
 * Builds a RequestHandle from a RequestConfig. Subclasses choose the concrete handle.
 */
public abstract class RequestFactory {
    // Its pick method took a library's (gRPC's) request and result types, which no served library
    // provides; every picker and caller is a kept-out copy of that library, so only the type stays.
}
