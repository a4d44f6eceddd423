/*
 * Provides helpers over ValueIterable sequences: wrapping an iterator, testing membership,
 * generating from a seed, joining to text, mapping and copying to a list. The helpers walk the
 * sequence's iterator directly. generateSequence returns the shared empty sequence for a null
 * seed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceBase {
    public static ValueIterable asSequence(Iterator it) {
        // getClass() serves as a null check and throws NullPointerException for a null iterator.
        it.getClass();
        IteratorSequence iteratorSequence = new IteratorSequence(it, 3);
        return new OnceSequence(iteratorSequence);
    }

    public static boolean contains(ValueIterable sequence, Object obj) {
        int i = 0;
        Iterator it = sequence.iterator();
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }

            Object next = it.next();
            // i tracks the element index, as indexOf would; it turns negative only after int
            // overflow, which is reported instead of giving a wrong position. Equality is tested
            // null-aware.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            } else if (MiscUtils.equalsNullSafe(obj, next)) {
                break;
            } else {
                i++;
            }
        }

        // i is -1 only when the loop ran out of elements without a match.
        return i >= 0;
    }

    public static ValueIterable generateSequence(UnaryFunction function, Object obj) {
        function.getClass();
        if (obj == null) {
            // A null seed returns the empty sequence without calling function at all.
            return NoElementSequence.instance;
        }
        return new GeneratedSequence(new ComponentFactory2(obj, 21), function);
    }

    public static String joinToString(ValueIterable sequence, String str) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            int i = 0;
            for (Iterator it = sequence.iterator(); it.hasNext();) {
                Object something = it.next();
                int i2 = i + 1;
                // The separator goes before every element after the first, so elements shown as a,
                // b, c with separator - give a-b-c.
                if (i > 0) {
                    sb.append(str);
                }
                CoreHelpers.appendElement(sb, something, null);
                i = i2;
            }
            sb.append("");
            return sb.toString();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static MappedSequence map(ValueIterable sequence, UnaryFunction function) {
        sequence.getClass();
        return new MappedSequence(sequence, function, 1);
    }

    public static List toList(ValueIterable sequence) {
        sequence.getClass();
        Iterator it = sequence.iterator();
        // An empty sequence gives the shared NoElementList and a single element gives a
        // singletonList; only two or more elements allocate an ArrayList, so callers cannot assume
        // the list is mutable.
        if (!it.hasNext()) {
            return NoElementList.instance;
        }

        Object next = it.next();
        if (!it.hasNext()) {
            return java.util.Collections.singletonList(next);
        }

        ArrayList arrayList = new ArrayList();
        arrayList.add(next);

        while (it.hasNext()) {
            arrayList.add(it.next());
        }

        return arrayList;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
