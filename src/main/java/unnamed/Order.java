/*
 * Sorts entries by order value, breaks ties by index, and prints both.
 */
package unnamed;

public final class Order implements Comparable {
    public int index;
    public int order;

    @Override
    public final int compareTo(Object other) {
        Order otherOrder = (Order) other;
        int i = this.order;
        int i2 = otherOrder.order;
        if (i != i2) {
            return i - i2;
        }
        // When the order values are equal, index decides: order 2 with index 5 sorts before order
        // 2 with index 7.
        return this.index - otherOrder.index;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Order{order=");
        sb.append(this.order);
        sb.append(", index=");
        sb.append(this.index);
        sb.append('}');
        return sb.toString();
    }
}
