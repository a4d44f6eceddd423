/*
 * Base class for byte sources that pass every call through to a wrapped ByteSource; subclasses
 * override read, close or timeout to add behaviour around the delegate.
 */
package unnamed;

import java.io.IOException;

import kotlin.ReplaceWith;

public abstract class ForwardingSource2 implements ByteSource {
    private final ByteSource delegate;

    public ForwardingSource2(ByteSource byteSource) {
        this.delegate = byteSource;
    }

    /**
     * The ERROR deprecation level makes any Kotlin call to this accessor fail to compile and
     * points to delegate instead; Java callers can still reach it.
     */
    @kotlin.Deprecated(message = "moved to val", replaceWith = @ReplaceWith(expression = "delegate", imports = {}), level = kotlin.DeprecationLevel.ERROR)
    public final ByteSource _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final ByteSource delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Uses the runtime subclass's simple name, giving output such as MySource(innerSource).
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
