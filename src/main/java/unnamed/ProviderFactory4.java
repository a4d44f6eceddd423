package unnamed;

import java.security.Provider;

/**
 * Makes a crypto engine (Mac, KeyAgreement, Cipher...) for an algorithm name; a null provider
 * takes the default provider lookup.
 */
public interface ProviderFactory4 {
    Object createEngine(String algorithm, Provider provider);
}
