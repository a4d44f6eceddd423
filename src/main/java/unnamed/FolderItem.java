package unnamed;

/** One row of the following tab's folder dropdown: a folder (id -1: all podcasts), its name, whether it is the current one. */
public final class FolderItem {
    public final int folderId;
    public final String label;
    public final boolean selected;

    public FolderItem(int folderId, String label, boolean selected) {
        this.folderId = folderId;
        this.label = label;
        this.selected = selected;
    }
}
