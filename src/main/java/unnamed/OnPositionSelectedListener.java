package unnamed;

/**
 * Told which entry of a list the user picked: its position and the item at that position.
 */
public interface OnPositionSelectedListener {
    void onPositionSelected(int position, Object item);
}
