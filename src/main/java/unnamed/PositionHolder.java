/*
 * Abstract holder of a value and an int position, with a static helper that moves a holder's
 * position forward by one.
 */
package unnamed;

public abstract class PositionHolder {
    public static void advance(PositionHolder positionHolder) {
        positionHolder.setPosition(positionHolder.getPosition() + 1);
    }

    public abstract Object getValue();

    public abstract void setPosition(int position);

    public abstract int getPosition();

}
