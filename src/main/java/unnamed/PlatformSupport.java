/*
 * Picks a random-source implementation once, when the class loads, based on the platform API
 * level.
 */
package unnamed;

public abstract class PlatformSupport {

  public static final RandomBase impl;

  public PlatformSupport() {}

  public abstract int computeValue(int bound);

  public PlatformSupport(int ignored) {}

  static {
    // Platform levels below 34 use the legacy implementation.
    Integer apiLevel = PlatformInfo.apiLevel;
    // An unknown (null) level gets ThreadLocalRandomSource.
    if (apiLevel != null && apiLevel < 34) {
      impl = new LegacyRandomSource();
    } else {
      impl = new ThreadLocalRandomSource();
    }

  }
}
