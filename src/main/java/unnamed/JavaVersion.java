/*
 * Works out the major version of the running Java once, from the java.version property, and
 * handles both the old 1.x scheme and the newer one.
 */
package unnamed;

public abstract class JavaVersion {

  public static final int JAVA_MAJOR_VERSION;

  static {
    String version = System.getProperty("java.version");
    int jdk;
    try {
      // Example: "1.8.0_292" yields 8 from its second part, while "11.0.2" yields 11 from its
      // first.
      String[] parts = version.split("\\.", 3);
      jdk = Integer.parseInt(parts[0]);
      if (jdk == 1 && parts.length > 1) {
        jdk = Integer.parseInt(parts[1]);
      }
    } catch (NumberFormatException e) {
      jdk = -1;
    }
    // Fall back to the leading digits of the version string
    if (jdk == -1) {
      try {
        StringBuilder sb = new StringBuilder();
        // Example: "17-ea" fails the split parse and yields 17 from its leading digits.
        for (int i = 0; i < version.length(); i++) {
          char c = version.charAt(i);
          if (!Character.isDigit(c)) {
            break;
          }
          sb.append(c);
        }
        jdk = Integer.parseInt(sb.toString());
      } catch (NumberFormatException e2) {
        jdk = -1;
      }
    }
    // An unknown version counts as 6
    JAVA_MAJOR_VERSION = jdk != -1 ? jdk : 6;
  }

  public static boolean isAtLeastJava9() {
    return JAVA_MAJOR_VERSION >= 9;
  }
}
