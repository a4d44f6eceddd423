/*
 * DEFAULT is fixed at 0, and StaticSetup.init runs when this class is first initialized.
 */
package unnamed;

public abstract class NoneConstantBase extends SharedBase {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
    StaticSetup.init();
  }
}
