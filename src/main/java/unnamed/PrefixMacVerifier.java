/*
 * Verifies and computes MAC tags over a set of keyed MAC primitives, so that keys can rotate. Each
 * computed tag starts with the primary key's identifier bytes, followed by that key's MAC; for
 * LEGACY keys the data first gets MacKeyManager.NO_PREFIX_BYTES appended. Verification splits the
 * first 5 bytes off the tag and tries every primitive registered under that prefix against the
 * rest. If none accepts, it tries each primitive in the raw group against the whole tag, and
 * reports "invalid MAC" when all fail.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/** Implementation of MAC with key rotation. */
public final class PrefixMacVerifier implements MacPrimitive {
  /**
   * Holds the primitives grouped by output prefix plus the primary entry; both verify and
   * computeMac read it, and the constructor never changes it.
   */
  public final FragmentForYouBinding primitiveSet;
  public final JobKey computeMonitor;
  public final JobKey verifyMonitor;

  public PrefixMacVerifier(FragmentForYouBinding primitiveSet){
    JobKey monitor = w92.b;
    this.primitiveSet = primitiveSet;
    // Both branches store the same monitor; the extra calls run only when the set's annotation
    // entries are non-empty.
    if (!((AnnotationSet) primitiveSet.annotations).entries.isEmpty()) {
      GlobalConfigHolder.getInstance().getCurrent();
      w92.k(primitiveSet);
      this.computeMonitor = monitor;
      this.verifyMonitor = monitor;
    } else {
      this.computeMonitor = monitor;
      this.verifyMonitor = monitor;
    }
  }

  @Override
  public void verify(final byte[] tag, final byte[] data) {
    // Tags carry a 5-byte key prefix
    if (tag.length <= 5) {
      // A tag of 5 bytes or fewer has no MAC body after the prefix, so it is rejected before any
      // key is tried.
      ErrorReporter.throwSecurityError("tag too short");
      return;
    }
    // For a 21-byte tag, prefix is bytes 0 to 4 and macNoPrefix is the remaining 16 bytes.
    byte[] prefix = Arrays.copyOf(tag, 5);
    byte[] macNoPrefix =
        Arrays.copyOfRange(tag, 5, tag.length);

    // Try non-raw keys
    for (Primitive primitive : (List<Primitive>) primitiveSet.getPrimitives(prefix)) {
      // LEGACY keys compute their MAC over data plus NO_PREFIX_BYTES, so verification must rebuild
      // that same input; other types use data as is.
      byte[] dataCopy;
      if (primitive.outputPrefixType.equals(OutputPrefixType.LEGACY)) {
        dataCopy = com.google.crypto.tink.subtle.Bytes.concat(data, MacKeyManager.NO_PREFIX_BYTES);
      } else {
        dataCopy = data;
      }
      try {
        MacPrimitive mac = (MacPrimitive) primitive.primitive;
        mac.verify(macNoPrefix, dataCopy);
        return;
      } catch (GeneralSecurityException e) {
        // A failure here is only logged, because another key may share the same 5-byte prefix and
        // the raw keys are still to be tried.
        MacKeyManager.logger.info("tag prefix matches a key, but cannot verify: " + e);
      }
    }

    // Try raw keys
    for (Primitive primitive : (List<Primitive>) primitiveSet.getPrimitives(w92.a)) {
      // Raw keys write no prefix, so they check the full tag, including the first 5 bytes, against
      // the unchanged data.
      try {
        MacPrimitive mac = (MacPrimitive) primitive.primitive;
        mac.verify(tag, data);
        return;
      } catch (GeneralSecurityException e) {
        continue;
      }
    }
    // Reached only when no prefixed key and no raw key accepted the tag.
    ErrorReporter.throwSecurityError("invalid MAC");
  }

  @Override
  public byte[] computeMac(final byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
    // New tags always use the primary entry; the other keys in the set serve only for
    // verification.
    Primitive primary = (Primitive) primitiveSet.primary;
    byte[] pData = data;
    if (primary.outputPrefixType.equals(OutputPrefixType.LEGACY)) {
      pData = com.google.crypto.tink.subtle.Bytes.concat(data, MacKeyManager.NO_PREFIX_BYTES);
    }
    try {
      MacPrimitive mac = (MacPrimitive) primary.primitive;
      // The identifier is copied before concatenation, so the returned array shares no storage
      // with the primary entry.
      byte[] output =
              com.google.crypto.tink.subtle.Bytes.concat(
                      Arrays.copyOf(primary.identifier, primary.identifier.length),
                      mac.computeMac(pData));
      return output;
    } catch (GeneralSecurityException e) {
      throw e;
    }
  }
}
