/*
 * Holds a shared column definition with two string types and an empty-string default.
 */
package unnamed;

public abstract class StringPairDefaults {
    public static final ColumnDefinition DEFAULT_STRING_PAIR = new ColumnDefinition(DataTypes.STRING, DataTypes.STRING, "");
}
