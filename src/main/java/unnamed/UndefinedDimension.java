/*
 * A single shared, stateless BuildInfo whose only behavior is its fixed toString text.
 */
package unnamed;

public final class UndefinedDimension extends BuildInfo {

    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    @Override
    public String toString() {
        return "Dimension.Undefined";
    }
}
