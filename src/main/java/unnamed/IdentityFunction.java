/*
 * Singleton handler that returns its input unchanged.
 */
package unnamed;

public enum IdentityFunction implements ActivityResultHandler {
  INSTANCE;

  @Override
  public Object callForResult(Object value) {
    return value;
  }
}
