// Stand-in for Agora RTM's RtmRequestId: a process-unique id for one request.
package io.agora.rtm;

import java.util.concurrent.atomic.AtomicLong;

public class RtmRequestId {
    private static final AtomicLong NEXT = new AtomicLong(1);
    private final long requestId = NEXT.getAndIncrement();

    public RtmRequestId() {
    }

    public long getRequestId() {
        return requestId;
    }
}
