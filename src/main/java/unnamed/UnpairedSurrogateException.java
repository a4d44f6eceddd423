/*
 * Raised with a message that gives the index of a lone UTF-16 surrogate and the input size.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
  public UnpairedSurrogateException(int index, int size) {
    super("Unpaired surrogate at index " + index + " of " + size);
  }
}
