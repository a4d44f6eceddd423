/*
 * Holds one request message for a GET-style unary call. setDecompressor reads the whole message
 * stream into payload and reports its size to every callback. close then hands method and payload
 * to the transport's observer in a single write, so setDecompressor must run before close.
 */
package unnamed;

import java.io.IOException;

public final class MessageWriter implements StreamController {

    public final CallInfo callInfo;
    public final ClientTransport transport;
    public ResponseType method;
    public boolean closed;
    public byte[] payload;

    public MessageWriter(
            ClientTransport transport,
            ResponseType method, CallInfo callInfo) {
        this.transport = transport;
        this.method = method;
        this.callInfo = callInfo;
    }

    @Override
    public void request(int i) {

    }

    @Override
    public void setDecompressor(Decompressor compressor) {
        CallInfo callInfo = this.callInfo;
        AppUtils3[] callbacks = callInfo.callbacks;

        // A second setDecompressor call before close fails here, because payload is already set.
        AppUtils.checkState((this.payload == null), "writePayload should not be called multiple times");
        try {
            this.payload = StreamUtils.readAllBytes(compressor);
        } catch (IOException ex) {
            // On a read failure the error is reported and no callback fires, so payload stays null
            // and a later close fails its state check.
            ErrorReporter.reportError(ex);
            return;
        }

        for (AppUtils3 callback : callbacks) {
            callback.onState(0);
        }

        // Every size argument is the full payload length; for example, a 120-byte message reports
        // 120 to onWindow (twice), onBytes and onTimeout.
        long ack = payload.length;
        long streamId = payload.length;

        for (AppUtils3 callback : callInfo.callbacks) {
            callback.onWindow(0, ack, streamId);
        }

        long inflightMessageId = payload.length;

        for (AppUtils3 callback2 : callbacks) {
            callback2.onBytes(inflightMessageId);
        }

        for (AppUtils3 callback3 : callbacks) {
            callback3.onTimeout(payload.length);
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
        closed = true;
        AppUtils.checkState(payload != null, "Lack of request message. GET request is only supported for unary requests");

        ((FanClubPostsDataSource) transport).observer.writeMessage(method, payload);
        // Clearing payload and method after the write means a second close fails the state check
        // above.
        payload = null;
        method = null;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }


    @Override
    public StreamController setCompressor(Compressor compressor) {
        return this;
    }
}
