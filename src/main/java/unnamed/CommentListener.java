package unnamed;

/**
 * A type reference (KTypeWrapper); it adds no members. The marker it extended now names the
 * DataSource2 enum, so it extends nothing.
 */
public interface CommentListener {}
