package unnamed;

public enum IdentityFunction implements ActivityResultHandler {
  INSTANCE;

  @Override
  public Object call(Object value) {
    return value;
  }
}
