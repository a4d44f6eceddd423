/*
 * Two-way conversion between an object and a byte array.
 */
package unnamed;

public interface Serializer {
    byte[] serialize(Object obj);

    Object deserialize(byte[] bytes);
}
