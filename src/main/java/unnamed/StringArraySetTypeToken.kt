package unnamed

import androidx.collection.ArraySet

/**
 * The concrete type argument stays in the superclass signature despite erasure.
 */
class StringArraySetTypeToken : GenericTypeHolder<ArraySet<String>>()
