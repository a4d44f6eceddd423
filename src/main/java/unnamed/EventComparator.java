/*
 * Compares objects in one of two ways, chosen by mode, and the type of target depends on that
 * mode. Mode 0 orders Firebase Change events using the event generator's index, applied to each
 * change's child key and node. Every other mode orders objects by the integer rank from yl4.f.
 */
package unnamed;

import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.view.Change;
import com.google.firebase.database.core.view.EventGenerator;
import com.google.firebase.database.snapshot.NamedNode;

import java.util.Comparator;

public final class EventComparator implements Comparator {
    public final int mode;
    public final Object target;

    public EventComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Change change = (Change) obj;
                Change change2 = (Change) obj2;
                // Mode 0 accepts only changes that carry a child key, and the hard assert fails
                // otherwise.
                Utilities.hardAssert(change.getChildKey() != null && change2.getChildKey() != null);
                NamedNode namedNode = new NamedNode(change.getChildKey(), change.getIndexedNode().getNode());
                NamedNode namedNode2 = new NamedNode(change2.getChildKey(), change2.getIndexedNode().getNode());
                return ((EventGenerator) this.target).index.compare(namedNode, namedNode2);
            }
            default: {
                yl4 ranker = (yl4) this.target;
                // The rank difference gives the result, so ranks 3 and 5 give -2 and the first
                // object sorts earlier.
                int diff = ranker.f(obj) - ranker.f(obj2);
                // Equal ranks fall back to ordering by class name.
                return diff == 0 ? obj.getClass().getName().compareTo(obj2.getClass().getName()) : diff;
            }
        }
    }
}
