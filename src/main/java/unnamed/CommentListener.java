package unnamed;

/**
 * Adds no members of its own to DataSource2.
 */
public interface CommentListener extends DataSource2 {}
