package unnamed;

/**
 * Receives a long-pressed menu entry's index and the item the menu was opened for.
 */
public interface ItemChildLongClickListener {
    void onItemLongClick(int index, Object item);
}
