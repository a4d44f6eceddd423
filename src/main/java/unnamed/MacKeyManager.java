/*
 * Checks a keyset of MAC keys and wraps it as a verifying primitive. wrap walks every entry list
 * in the keyset's store. For each entry whose key is a BaseHolder, it compares the prefix built
 * from the entry's identifier with that key's output prefix and throws GeneralSecurityException on
 * the first mismatch. Only when all entries pass does it return a PrefixMacVerifier over the same
 * keyset; one shared INSTANCE serves callers.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

public final class MacKeyManager implements KeyWrapper {
    public static final Logger logger = Logger.getLogger(MacKeyManager.class.getName());
    public static final byte[] ZERO_BYTE = {0};
    public static final MacKeyManager INSTANCE = new MacKeyManager();

    @Override
    public final Class getPrimitiveType() {
        return MacPrimitive.class;
    }

    @Override
    public final Class getInputType() {
        return MacPrimitive.class;
    }

    @Override
    public final Object wrap(FragmentForYouBinding fragmentForYouBinding) throws GeneralSecurityException {
        // Every MAC key's output prefix must match the identifier stored for its entry.
        Iterator it = ((ConcurrentMap) fragmentForYouBinding.store).values().iterator();
        while (it.hasNext()) {
            for (KeysetEntry keysetEntry : (List<KeysetEntry>) it.next()) {
                GeneralUtils generalUtils = keysetEntry.key;
                // Entries whose key is not a BaseHolder are skipped by this check.
                if (generalUtils instanceof BaseHolder) {
                    BaseHolder baseHolder = (BaseHolder) generalUtils;
                    byte[] bArr = keysetEntry.identifier;
                    // A copy of the identifier array is handed to copyFrom, so the entry's own
                    // array is not passed on.
                    ConfigOptions configOptionsA = ConfigOptions.copyFrom(Arrays.copyOf(bArr, bArr.length));
                    if (!configOptionsA.equals(baseHolder.getOutputPrefix())) {
                        throw new GeneralSecurityException("Mac Key with parameters " + baseHolder.getParameters() + " has wrong output prefix (" + baseHolder.getOutputPrefix() + ") instead of (" + configOptionsA + ")");
                    }
                }
            }
        }
        return new PrefixMacVerifier(fragmentForYouBinding);
    }
}
