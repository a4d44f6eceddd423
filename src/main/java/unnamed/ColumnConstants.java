/*
 * Holds one shared ColumnDefinition constant that uses the STRING data type for both of its type
 * arguments.
 */
package unnamed;

public abstract class ColumnConstants {

    public static final ColumnDefinition STRING_COLUMN = new ColumnDefinition(DataTypes.STRING, DataTypes.STRING, "");

}
