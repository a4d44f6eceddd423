/*
 * Wraps one of several array or source kinds behind a single Iterable and picks the iterator from
 * the integer kind stored with the data. Kind and data must agree: a mismatched pair is not caught
 * by the constructor and only fails with ClassCastException once iterator() casts the data. Every
 * call builds a fresh iterator over the same data.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.Iterator;

public final class ArrayIterable implements Iterable, FieldSetBase {
    public final int kind;
    public final Object data;

    public ArrayIterable(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                Object[] array = (Object[]) this.data;
                return new ArrayIterator(array);
            }

            case 1: {
                int[] array = (int[]) this.data;
                return new IntArrayIterator(array);
            }

            case 2: {
                long[] array = (long[]) this.data;
                return new LongArrayIterator(array);
            }

            case 3: {
                float[] array = (float[]) this.data;
                return new ListItr(array, 2);
            }

            case 4: {
                double[] array = (double[]) this.data;
                return new ListItr(array, 1);
            }

            case 5: {
                // The supplier is invoked on every iterator() call, so each pass gets its own
                // underlying Iterator.
                Iterator it = (Iterator) ((Function0) this.data).invoke();
                return new ConfigurableIterator(it);
            }

            case 6: {
                ListSource source = (ListSource) this.data;
                return new ListSourceIterator(source);
            }

            // Any kind outside 0 to 6 is taken as a b71 descriptor.
            default: {
                b71 descriptor = (b71) this.data;
                return new ListItr(descriptor);
            }
        }
    }
}
