/*
 * Four message levels whose declaration order sets their ordinal values.
 */
package unnamed;

public enum MessageLevel {
    CT_UNKNOWN,
    CT_INFO,
    CT_WARNING,
    CT_ERROR;
}
