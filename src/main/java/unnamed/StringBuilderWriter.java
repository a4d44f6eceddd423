/*
 * A Writer that collects all output in an in-memory StringBuilder, readable through toString.
 * close and flush do nothing, so writing after close still works and the text stays available.
 */
package unnamed;

import java.io.Serializable;
import java.io.Writer;

public final class StringBuilderWriter extends Writer implements Serializable {
    public final StringBuilder builder;

    public StringBuilderWriter() {
        super();
        this.builder = new StringBuilder();
    }

    public StringBuilderWriter(final int bufferSize) {
        super();
        this.builder = new StringBuilder(4);
    }

    @Override
    public final void close() {
        // no-operation
    }

    @Override
    public final void flush() {
        // no-operation
    }

    @Override
    public final String toString() {
        return this.builder.toString();
    }

    @Override
    public final void write(final String valueToBeAppended) {
        // A null string is skipped here, whereas append(CharSequence) passes null on to
        // StringBuilder, which appends the text "null".
        if (valueToBeAppended != null) {
            this.builder.append(valueToBeAppended);
        }
    }

    @Override
    public final void write(final char[] valueToBeAppended, final int offset, final int length) {
        if (valueToBeAppended != null) {
            // StringBuilder checks offset and length, and throws IndexOutOfBoundsException when
            // they fall outside the array.
            this.builder.append(valueToBeAppended, offset, length);
        }
    }

    @Override
    public final Writer append(final CharSequence valueToBeAppended) {
        this.builder.append(valueToBeAppended);
        return this;
    }

    @Override
    public final Writer append(final CharSequence valueToBeAppended, final int startIndex, final int endIndex) {
        // endIndex is exclusive; returning this allows calls to be chained.
        this.builder.append(valueToBeAppended, startIndex, endIndex);
        return this;
    }

    @Override
    public final Writer append(final char valueToBeAppended) {
        this.builder.append(valueToBeAppended);
        return this;
    }
}
