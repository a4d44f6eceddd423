package unnamed

/**
 * Adds no members of its own. It only fixes the BaseListLoader type to Any.
 */
class ObjectListLoader : BaseListLoader<Any>()
