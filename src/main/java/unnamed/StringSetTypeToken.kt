package unnamed

import androidx.collection.ArraySet

/**
 * An empty subclass that fixes the type argument of i25 to ArraySet<String>.
 */
class StringSetTypeToken : i25<ArraySet<String>>()
