/*
 * A single-method contract that hashes a byte array and a value into a MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

public interface KeyedDigestable {
   void hashInto(byte[] bytes, Object values, MessageDigest algorithm);

}
