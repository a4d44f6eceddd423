/*
 * Declares a final subclass of GeneralUtils that adds no members.
 */
package unnamed;

public final class ListWrapper extends GeneralUtils {
}
