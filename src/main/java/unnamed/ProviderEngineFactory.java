/*
 * Contract for building an object from an algorithm name and a java.security.Provider.
 */
package unnamed;

import java.security.Provider;

public interface ProviderEngineFactory {
    Object create(String algorithm, Provider provider);
}
