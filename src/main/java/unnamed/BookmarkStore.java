package unnamed;

/** The store of the bookmark table (episode bookmarks, keyed by epi_id). */
public final class BookmarkStore extends DbHolder {
}
