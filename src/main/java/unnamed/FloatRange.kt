package unnamed

/**
 * The outcome of uploading one group recording track: a code (0 saved, negative a failure, or the
 * HTTP status of a failed upload) and a message for the user, if any.
 */
data class FloatRange(val code: Int, val message: String?)
