package unnamed

/**
 * Binds the type argument to List<String>, which stays readable from the generic superclass at
 * runtime.
 */
class StringListTypeHolder : i25<List<String>>()
