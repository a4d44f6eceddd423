/*
 * Declares a single lookup that maps a string key to a result.
 */
package unnamed;

public interface AppIdLookup {
    LookupResult zza(String key);
}
