/*
 * Combines keyset entries, each holding a byte prefix and an x9 primitive, into one x9. Method a
 * always uses the primary entry and puts its prefix before that entry's output. Method b tries the
 * entries matching the first 5 bytes on the remaining bytes, then the entries listed under
 * MiscUtils.EMPTY_BYTES on the whole input, and returns the first success.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class KeysetAead implements x9 {

    public final FragmentForYouBinding keysetHandle;
    public final JobKey encryptErrorSink;
    public final JobKey decryptErrorSink;

    /**
     * Both sinks become MiscUtils.stateKey in either branch; only a non-empty keyset calls
     * MiscUtils.registerKeysets.
     */
    public KeysetAead(FragmentForYouBinding keysetHandle) {
        JobKey multiRoleHelper2 = MiscUtils.stateKey;
        this.keysetHandle = keysetHandle;
        if (!((KeysetProperties) keysetHandle.properties).entries.isEmpty()) {
            final GlobalConfigHolder localConfig = GlobalConfigHolder.getInstance();
            final PrimitiveFactory primitiveFactory = localConfig.getCurrent();
            MiscUtils.registerKeysets(keysetHandle);
            primitiveFactory.getClass();
            this.encryptErrorSink = multiRoleHelper2;
            this.decryptErrorSink = multiRoleHelper2;
            return;
        }
        this.encryptErrorSink = multiRoleHelper2;
        this.decryptErrorSink = multiRoleHelper2;
    }

    @Override
    public final byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        JobKey sink = this.encryptErrorSink;
        byte[][] parts = new byte[2][];
        KeysetEntry keysetEntry = (KeysetEntry) this.keysetHandle.primary;
        try {
            byte[] prefix = keysetEntry.prefix;
            // Output is the prefix followed by the primitive's result; for example, a 5-byte
            // prefix and 40 bytes of output give 45 bytes.
            parts[0] = Arrays.copyOf(prefix, prefix.length);
            parts[1] = ((x9) keysetEntry.primitive).a(plaintext, associatedData);
            byte[] concat = com.google.crypto.tink.subtle.Bytes.concat(parts);
            int i = keysetEntry.keyId;
            int length = plaintext.length;
            sink.getClass();
            return concat;
        } catch (GeneralSecurityException e) {
            sink.getClass();
            // A failure of the primary primitive reaches the caller unchanged.
            throw e;
        }
    }

    @Override
    public final byte[] b(byte[] ciphertext, byte[] associatedData) {
        FragmentForYouBinding handle = this.keysetHandle;
        JobKey sink = this.decryptErrorSink;
        // Inputs of 5 bytes or fewer skip the prefix lookup; a 45-byte input is split into a
        // 5-byte prefix and 40 bytes for each matching entry.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (KeysetEntry entry : (List<KeysetEntry>) handle.getEntries(prefix)) {
                try {
                    byte[] result = ((x9) entry.primitive).b(ciphertextNoPrefix, associatedData);
                    sink.getClass();
                    return result;
                } catch (GeneralSecurityException e) {
                    // A failure is only logged, so another entry with the same prefix, or the
                    // second loop, can still succeed.
                    ConverterFactory.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // These entries get the full input, without splitting it.
        for (KeysetEntry entry : (List<KeysetEntry>) handle.getEntries(MiscUtils.EMPTY_BYTES)) {
            try {
                byte[] result = ((x9) entry.primitive).b(ciphertext, associatedData);
                sink.getClass();
                return result;
            } catch (GeneralSecurityException e2) {
                // try the next key
            }
        }
        // When every entry has failed, ErrorReporter.log throws a GeneralSecurityException
        // ("decryption failed"), so callers get the exception and the null is never returned.
        sink.getClass();
        ErrorReporter.log("decryption failed");
        return null;
    }
}
