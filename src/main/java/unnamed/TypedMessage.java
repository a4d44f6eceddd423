/*
 * Carries an int code, passing the fixed value 7 to its superclass.
 */
package unnamed;

public final class TypedMessage extends AbstractAppUtils {
    public final int code;

    public TypedMessage(int num) {
        super(7);
        this.code = num;
    }
}
