/*
 * Applies a stored payload to a result slot's value, with the setter chosen by kind: 0 sets the
 * compressor, 1 the deadline, and any other value the encoding header. A payload of the wrong type
 * fails the cast.
 */
package unnamed;

public final class ActionConsumer
        implements ResultListener {
    public final int kind;
    public final Object payload;

    public ActionConsumer(Object object, int n) {
        this.kind = n;
        this.payload = object;
    }

    @Override
    public void onResult(ResultSlot resultSlot) {
        switch (this.kind) {
            default: {
                resultSlot.value.setEncodingHeader((EncodingHeader)this.payload);
                return;
            }
            case 1: {
                resultSlot.value.setDeadline((CallDeadline)this.payload);
                return;
            }
            case 0: 
        }
        resultSlot.value.setCompressor((StreamCompressor)this.payload);
    }
}
