/*
 * Walks the elements of an ObjectArray, using the index bookkeeping of MapIterator2.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayItemIterator extends MapIterator2 implements Iterator, FieldSetBase {

    public ArrayItemIterator(ObjectArray objectArray) {
        super(objectArray);
    }

    @Override
    public final Object next() {
        checkForComodification();
        int i = this.index;
        ObjectArray objectArray = this.map;
        // lastIndex keeps the slot just returned, and advanceToNextValid moves index on before
        // returning. At or past length, the error reporter signals that no element is left.
        if (i < objectArray.length) {
            this.index = i + 1;
            this.lastIndex = i;
            Object obj = objectArray.elements[i];
            advanceToNextValid();
            return obj;
        }
        ErrorReporter.throwNoSuchElement();
        return null;
    }
}
