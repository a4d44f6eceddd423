package unnamed;

/** Posted when a list's selection changes: whether every item is now selected. */
public final class SelectAllEvent {
    public final boolean allSelected;

    public SelectAllEvent(boolean allSelected) {
        this.allSelected = allSelected;
    }
}
