/*
 * A contract for objects that feed themselves into a MessageDigest, with equals and hashCode
 * redeclared and a shared UTF-8 charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestHashable {
  Charset UTF8 = Charset.forName("UTF-8");

  /** Updates {@code digest} with this object. */
  void updateDigest(MessageDigest digest);

  @Override public boolean equals(Object o);

  @Override public int hashCode();
}
