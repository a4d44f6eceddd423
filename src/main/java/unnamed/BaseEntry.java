/*
 * Abstract class that adds no members to those of AppUtils3.
 */
package unnamed;

public abstract class BaseEntry extends AppUtils3 {
}
