/*
 * Abstract random-access int list; subclasses supply indexed reads through getInt and appends
 * through addInt.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class IntList extends BaseList implements RandomAccess, ModifiableList {
    public abstract int getInt(int index);
    public abstract void addInt(int value);
}
