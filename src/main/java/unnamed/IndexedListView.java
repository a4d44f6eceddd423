/*
 * Read-only list view over a backing view collection. The backing kind decides what get returns:
 * kind 0 yields entry objects over the map's entries array, and any other kind yields the stored
 * values. Size and the partial flag come straight from the backing collection.
 */
package unnamed;

public final class IndexedListView extends ListViewBase {
  public final ViewCollection backing;

  public IndexedListView(ViewCollection backing) {
    this.backing = backing;
  }

  @Override
  public final Object get(int index) {
    switch (backing.kind) {
      case 0: 
        EntryArray list0 = ((ArrayMapView)(backing.source)).entries;
        // Indexes are checked against count, not the array length, so slots at count or beyond
        // cannot be read.
        AppUtils.checkElementIndex(index, list0.count);
        return new ArrayEntry(list0, index);
      default: 
        EntryArray list = ((ArrayMapView)(backing.source)).entries;
        AppUtils.checkElementIndex(index, list.count);
        return list.values[index];
    }
  }

  @Override
  public final int size() {
    return backing.size();
  }

  @Override
  public final boolean isPartial() {
    return backing.isPartial();
  }
}
