package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog

// Names the fan club screens' Kotlin sources use for classes the tree holds under other names.

/** A LiveData observer handing each value to a Function1 (kind kept for the caller). */
typealias LiveDataObserver = LiveDataObserver2
typealias FunctionObserver = LiveDataObserver2

/** The sub-comments sheet's helpers: observers, list listeners, clicks and binding. */
typealias SubCommentsCallback = FanClubCommentCallback
typealias SubCommentsListener = FanClubListListener
typealias DialogLayoutBinding = LayoutBinding2
typealias BottomDialog = BottomSheetDialog

/** The comment sheets' show listener. */
typealias BottomSheetShowListener4 = DialogShowListener

/** The posts I follow: observers of the posts fragment and its posted refresh. */
typealias FanClubPostsHandler = FanClubPostsObserver
typealias RefreshTask = TaggedRunnable

/** One host's fan club view model and its members list model. */
typealias FanClubViewModel3 = FanClubViewModel

/** The posts-I-follow view model, under the name FanClubPostsLoader's third kind uses. */
typealias FanClubState = SharedViewModel
typealias FanClubMembersViewModel = ChannelMembersViewModel
