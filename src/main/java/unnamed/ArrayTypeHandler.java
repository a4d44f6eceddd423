/*
 * Contract for tagged array handlers that create arrays and report their sizes.
 */
package unnamed;

public interface ArrayTypeHandler {

    String getTag();

    int getTypeSize();

    Object newArray(int maxSize);

    int sizeOf(Object array);
}
