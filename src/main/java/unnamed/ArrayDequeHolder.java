/*
 * Holds one ArrayDeque made at construction: argument 1 uses the default-capacity constructor, and
 * any other value asks for initial capacity zero.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ArrayDequeHolder {
    public final ArrayDeque queue;

    public ArrayDequeHolder(int i) {
        switch (i) {
            case 1:
                this.queue = new ArrayDeque<>();
                return;
            default:
                this.queue = new ArrayDeque<>(0);
                return;
        }
    }
}
