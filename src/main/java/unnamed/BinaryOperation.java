/*
 * Declares one operation that combines two untyped objects into an untyped result.
 */
package unnamed;

public interface BinaryOperation {
	Object apply2(Object first, Object second);
}
