/*
 * Holds an HTTP response: status, message, headers, optional body, handshake, timing and links to
 * network, cache and prior responses. isSuccessful accepts 2xx codes, close releases the body, and
 * newBuilder copies every final field into a ResponseBuilder. That builder lets a changed response
 * be built without reassigning this one's fields.
 */
package unnamed;

import java.io.Closeable;

public final class Response2 implements Closeable {

    /**
     * This is not final, the constructor does not set it and newBuilder does not copy it, so it
     * starts null.
     */
    public CacheControl cacheControl;
    public final Response2 cacheResponse;
    public final int code;
    public final FileResponseBody body;
    public final Handshake handshake;
    public final NameValuePairs headers;
    public final String message;
    public final Response2 networkResponse;
    public final Response2 priorResponse;
    public final Protocol protocol;
    public final ResponseResult request;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final Exchange exchange;

    public Response2(ResponseResult request, Protocol protocol,
                      String message, int code, Handshake handshake,
                      NameValuePairs headers,
                      FileResponseBody body,
                      Response2 networkResponse,
                      Response2 cacheResponse,
                      Response2 priorResponse,
                      long sentRequestAtMillis,
                      long receivedResponseAtMillis,
                      Exchange exchange) {
        super();
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
    }

    /**
     * Static header lookup that delegates to headers.get and needs a non-null response.
     */
    public static String header(Response2 response, String str) {
        return response.headers.get(str);
    }

    public final boolean isSuccessful() {
        // The range is half-open: 204 passes and 300 fails.
        return 200 <= code && code < 300;
    }

    @Override
    public final void close() {
        FileResponseBody body = this.body;
        // Closing a response without a body is reported through ErrorReporter instead of being
        // silently ignored.
        if (body != null) {
            body.close();
        } else {
            ErrorReporter.report("response is not eligible for a body and must not be closed");
        }
    }

    public final ResponseBuilder newBuilder() {
        ResponseBuilder builder = new ResponseBuilder(0);
        builder.request = this.request;
        builder.protocol = this.protocol;
        builder.code = this.code;
        builder.message = this.message;
        builder.handshake = this.handshake;
        // Headers go through toBuilder, while the body and linked responses are passed by
        // reference.
        builder.headers = this.headers.toBuilder();
        builder.body = this.body;
        builder.networkResponse = this.networkResponse;
        builder.cacheResponse = this.cacheResponse;
        builder.priorResponse = this.priorResponse;
        builder.sentRequestAtMillis = this.sentRequestAtMillis;
        builder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        builder.exchange = this.exchange;
        return builder;
    }

    @Override
    public final String toString() {
        // Reads request.url, so request must be non-null.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url + '}';
    }
}
