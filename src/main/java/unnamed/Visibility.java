/*
 * Four visibility levels; by ordinal, PUBLIC is 0 and PRIVATE is 3.
 */
package unnamed;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
