package unnamed;

/**
 * The headers or trailers that come with a call's messages.
 */
public final class ResponseType {
}
