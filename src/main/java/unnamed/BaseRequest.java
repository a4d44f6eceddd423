/*
 * Declares an empty abstract subtype of AbstractBase that adds no members.
 */
package unnamed;

public abstract class BaseRequest extends AbstractBase {
}
