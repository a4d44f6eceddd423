package unnamed

/** Opens the live info editor (the category choice) for the basic live info page. */
fun interface LiveInfoHelper {
    fun editLiveInfo()
}
