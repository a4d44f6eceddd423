package unnamed

import com.elrinix.app.podcast.model.LiveCategory

/**
 * The names the live tab (LiveFragment) uses for LiveShowsViewModel2's per-category maps: the
 * shown lists, the last page results and the loading flags; a category's shown name.
 */
val LiveShowsViewModel2.showsByCategory get() = currentShowLists
val LiveShowsViewModel2.stateByCategory get() = showLiveData
val LiveShowsViewModel2.hasMoreByCategory get() = loadingStates
val LiveCategory.category: String get() = name
