/*
 * Callable reference to SemaphoreHelpers.createSegment that builds a new semaphore segment from an
 * id and the previous segment.
 */
package unnamed;

public final class CreateSegmentFunction extends FunctionReferenceBase implements TwoArgFunction {
    public static final CreateSegmentFunction CREATE_SEGMENT = new CreateSegmentFunction(2, SemaphoreHelpers.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument may be any Number and is narrowed to long for the segment id. The new
        // segment always gets 0 as its third argument.
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) obj2;
        int i = SemaphoreHelpers.segmentSize;
        return new SemaphoreSegment(longValue, previous, 0);
    }
}
