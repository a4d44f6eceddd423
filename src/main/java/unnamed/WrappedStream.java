/*
 * Stream2 that pairs a delegate with a Mapper; wrapping a WrappedStream keeps that wrapper's inner
 * delegate, so one level of wrapping is removed and only the new mapper is kept.
 */
package unnamed;

public final class WrappedStream implements Stream2 {
    public final Mapper handler;
    public final Stream2 delegate;

    public WrappedStream(Stream2 stream, Mapper mapper) {
        this.handler = mapper;
        this.delegate = stream instanceof WrappedStream ? ((WrappedStream) stream).delegate : stream;
    }
}
