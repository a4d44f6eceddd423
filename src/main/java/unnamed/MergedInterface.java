/*
 * Combines ValueHolder and ChangeNotifier into one type without adding members.
 */
package unnamed;

public interface MergedInterface extends ValueHolder, ChangeNotifier {
}
