/*
 * Three choices for what backs a cache: a sparse array, a hash map or nothing.
 */
package unnamed;

public enum CacheType {
    SPARSE_ARRAY,

    HASH_MAP,

    NO_CACHE
}
