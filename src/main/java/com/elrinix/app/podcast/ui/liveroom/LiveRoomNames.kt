package com.elrinix.app.podcast.ui.liveroom

import androidx.lifecycle.MutableLiveData
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.model.json.FollowedUserListResult
import com.elrinix.app.podcast.model.json.UserProfileInfo
import unnamed.LiveAudioViewModel
import unnamed.LiveShowsViewModel2

/**
 * The names the older live room screens (block, admin and live show lists) use for the live room
 * view model and its LiveData: LiveAudioViewModel and LiveShowsViewModel2 under those names.
 */
typealias LiveRoomViewModel = LiveAudioViewModel
typealias LiveShowViewModel = LiveShowsViewModel2

/** The blocked user ids of the room. */
@Suppress("UNCHECKED_CAST")
fun LiveRoomViewModel.blockedUserIdList() = blockedUserIdsData as MutableLiveData<MutableList<Int>>?

/** The fetched profiles of blocked users, by user id. */
@Suppress("UNCHECKED_CAST")
fun LiveRoomViewModel.userProfileMap() = blockMapData as MutableLiveData<MutableMap<Int, UserProfile>>?

fun LiveRoomViewModel.currentUserProfileInfo(): MutableLiveData<UserProfileInfo?> = userProfileInfoData

/** Whether the user is a member of the room right now. */
fun LiveRoomViewModel.isUserOnline(userId: String?): Boolean = memberMap?.containsKey(userId) == true

fun LiveRoomViewModel.isUserInRoom(userId: String?): Boolean = isUserOnline(userId)

fun LiveRoomViewModel.fetchUserProfiles(userIds: List<Int>): FollowedUserListResult? = requestUserProfiles(ArrayList(userIds))

/** The room's admins. */
@Suppress("UNCHECKED_CAST")
val LiveRoomViewModel.adminList get() = adminUsersData as MutableLiveData<MutableList<UserProfile>>?

val LiveRoomViewModel.userProfileInfo: MutableLiveData<UserProfileInfo?> get() = userProfileInfoData

/** A category's live task list, its last page result, its loading flag and its next page load. */
fun LiveShowViewModel.getLiveTasks(categoryId: String) = getCurrentShowListLiveData(categoryId)

fun LiveShowViewModel.getLiveTaskResult(categoryId: String) = getShowLiveData(categoryId)

fun LiveShowViewModel.getLoading(categoryId: String) = getLoadingLiveData(categoryId)

fun LiveShowViewModel.loadLiveTasks(categoryId: String, offset: Int, limit: Int) = loadShows(offset, limit, categoryId)

/** Whether the current user follows a host, by user id. */
@Suppress("UNCHECKED_CAST")
fun LiveShowViewModel.getFollowingMap() = getErrorStates() as androidx.collection.ArrayMap<Any?, Any?>
