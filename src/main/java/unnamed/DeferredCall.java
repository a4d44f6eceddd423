/*
 * Holds a sink, an event record, a time and a flag so the sink call can be passed around as a
 * Runnable and made later. run calls prepare with the record, then process with the record, time
 * and flag.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final EventRecord record;
    public final long time;
    public final boolean flag;
    public final EventSink sink;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        EventSink sink = this.sink;
        boolean flag = this.flag;
        long time = this.time;
        EventRecord record = this.record;
        // Both branches make the same two calls in the same order, so kind does not change what
        // run does.
        switch (kind) {
            case 0:
                sink.prepare(record);
                sink.process(record, time, flag);
                return;
            default:
                sink.prepare(record);
                sink.process(record, time, flag);
                return;
        }
    }

    public DeferredCall(EventSink sink, EventRecord record, long time, boolean flag, int kind) {
        this.kind = kind;
        this.record = record;
        this.time = time;
        this.flag = flag;
        this.sink = sink;
    }
}
