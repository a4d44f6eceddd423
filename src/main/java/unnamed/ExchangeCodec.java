/*
 * Contract for the wire format of one HTTP exchange: writing request headers and body, reading
 * response headers and body, reporting content length, and cancelling.
 */
package unnamed;

import java.net.ProtocolException;

public interface ExchangeCodec {
    void cancel();

    Sink createRequestBody(Request request, long contentLength) throws ProtocolException;

    void finishRequest();

    HttpConnection getConnection();

    void flushRequest();

    ByteSource openResponseBody(Response2 response);

    ResponseBuilder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(Response2 response);

    void writeRequestHeaders(Request request);
}
