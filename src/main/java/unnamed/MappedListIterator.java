/*
 * ListIterator over a mapped list view. The wrapped iterator supplies positions and raw elements,
 * and transform applies the owning list's function to each element handed out. Index queries pass
 * straight through, while add and set always throw, so the view cannot be changed through this
 * iterator.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappedListIterator extends ListIteratorDelegate implements ListIterator {
    public final int mode;
    public final AbstractList source;
    
    public MappedListIterator(AbstractList abstractlist, ListIterator listiterator, int i) {
        super(listiterator);
        mode = i;
        source = abstractlist;
    }
    
    @Override
    public final Object transform(Object obj) {
        // mode picks how source is cast: 0 means Transformer2 and any other value means
        // TransformedList; a mode that doesn't match the actual list type throws
        // ClassCastException.
        switch(mode) {
            default:
                obj = ((TransformedList)source).function.apply(obj);
                break;
            case 0:
                obj = ((Transformer2)source).function.apply(obj);
                break;
        }
        return obj;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        return transform(((ListIterator) iterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) iterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
