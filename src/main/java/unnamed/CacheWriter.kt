/*
 * Wraps the live-room network calls (gift rewards, privacy toggle, room info, task detail, like
 * values, rank lists, follower profiles) as blocking execute() calls that run on the calling
 * thread. Most methods return the response body, which can be null, and only getLiveTaskDetail and
 * readLastLiveTaskData catch failures. The other calls let IOException reach the caller. Rank
 * lists and follower profiles are first looked up in Analytics.getInstance() as JSON strings. On a
 * miss they are fetched and written back with 300 as the first put argument. AppUtils5 and the
 * TypeToken subclasses turn the JSON into model objects and back.
 */
package unnamed

import android.util.ArrayMap
import com.elrinix.app.podcast.model.FollowingUser
import com.elrinix.app.podcast.model.LastLiveTaskData
import com.elrinix.app.podcast.model.LiveRoomGift
import com.elrinix.app.podcast.model.RewardResult
import com.elrinix.app.podcast.model.RoomInfoResult
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.FollowedUserListResult
import com.elrinix.app.podcast.model.json.LikeValueList
import com.elrinix.app.podcast.model.json.LiveTaskResult
import java.io.IOException
import java.util.Locale

object CacheWriter {
    /**
     * Key under which readLastLiveTaskData expects the last live task, stored as JSON.
     */
    const val LIVE_TASK_DATA_KEY = "last_live_task_data"

    @Throws(IOException::class)
    fun reward(gift: LiveRoomGift, liveTaskLogId: String?, userId: String?): RewardResult? {
        Logger3.d("reward param: ${gift.type}, ${1}, $liveTaskLogId, $userId")
        // The request always carries a fixed 1 as its second argument, which the log line above
        // repeats literally.
        val response = ApiClient.api.requestReward(
            gift.type,
            1,
            liveTaskLogId,
            userId
        )

        return response.execute().body()
    }

    @Throws(IOException::class)
    fun updateLivePrivate(channelId: String, isPrivate: Boolean): CommonBean? {
        // The server takes the flag as the strings "yes" or "no", not as a boolean.
        val response = ApiClient.api.reqUpdateLivePrivate(
            channelId,
            if (isPrivate) "yes" else "no"
        )
        val result = response.execute().body()
        // This result is logged through the printer under its own tag rather than through
        // Logger3.d.
        val printer = Logger3.printer
        printer.tag("LIVE-AUDIO-MODEL")
        printer.log("update live private = $result")
        return result
    }

    @Throws(IOException::class)
    fun getLiveRoomInfo(channelId: String,liveTaskId: String): RoomInfoResult? {
        val response = ApiClient.api.reqLiveRoomInfo(channelId, liveTaskId)
        val result = response.execute().body()
        Logger3.d("request live room info: channelId = $channelId, liveTaskId = $liveTaskId, result = ${result?.liveTask?.liveTaskId}")
        return result
    }

    /**
     * Any exception is turned into a LiveTaskResult whose error holds the localized message, so
     * callers never see a throw. A successful call with a null body still returns null.
     */
    fun getLiveTaskDetail(channelId: String, liveTaskId: String): LiveTaskResult? {
        val assembleResult = try {
            val response = ApiClient.api.reqLiveTaskDetail(channelId, liveTaskId)
            (response.execute().body())
        } catch (e: Exception) {
            Logger3.e("error: $e")
            LiveTaskResult().apply {
                error = e.localizedMessage
            }
        }
        Logger3.d("request live task detail: response = $assembleResult")
        return assembleResult
    }

    /**
     * Returns null when nothing is stored under LIVE_TASK_DATA_KEY. It also returns null when
     * parsing or the non-null cast fails, because the catch covers both.
     */
    fun readLastLiveTaskData(): LastLiveTaskData? {
        return try {
            val data = Analytics.getInstance().get(LIVE_TASK_DATA_KEY)
            Logger3.d("read last live task data: $data")
            if (data != null) {
                AppUtils5.fromJson<LastLiveTaskData?>(data, LastLiveTaskTypeToken().type) as LastLiveTaskData
            } else {
                null
            }
        } catch (e: Exception) {
            Logger3.e("error: $e")
            null
        }
    }

    @Throws(IOException::class)
    fun increaseLikeValue(channelId: String, type: String) {
        // The body is only logged; callers get no result, and failures surface only as
        // IOException.
        val result = ApiClient.api.reqIncreaseLikeValue(channelId, type).execute().body()
        Logger3.d("request increase like value type = $type, result = $result")
    }

    fun getLikeValueList(type: Int, channelId: String): LikeValueList? {
        // Type 0 maps to "SHOW" and any other value to "MONTH". For example, type 0 with channel
        // "abc" gives the key "top_like_value_key_SHOWabc".
        val myType = if (type == 0) "SHOW" else "MONTH"
        val key = "top_like_value_key_${myType + channelId}"
        val valueList = Analytics.getInstance().get(key)?.let {
            AppUtils5.fromJson<LikeValueList>(it, LikeValueListTypeToken().type)
        }
        // call server
        val result = valueList ?: ApiClient.api.reqRankList(channelId, myType, 20).execute().body().also {
            // Null or empty lists are not cached, so such channels hit the server again on every
            // call.
            if (it != null && (it.list?.size ?: 0) > 0) {
                Logger3.d("save like value list to cache: ${it.list?.size}")
                Analytics.getInstance().put(
                    300,
                    key,
                    AppUtils5.toJson(it)
                )
            }
        }
        Logger3.d("request like value list: result = $result, type = $type")
        return result
    }

    /**
     * Splits the users into cache hits and misses and fetches all misses in one batch request. It
     * always returns a non-null result, possibly with an empty followers list.
     */
    fun getFollowedUserProfiles(
        channelId: String,
        followedUsers: ArrayList<FollowingUser>
    ): FollowedUserListResult? {
        val existLivProfilesMap = ArrayMap<Int, UserProfile>()

        val needReqFollowedUserList = mutableListOf<FollowingUser>()
        for (followedUser in followedUsers) {
            // 优先从缓存中读取
            val key = String.format(Locale.US, "live_profile_user_id_%d_%s", followedUser.id, channelId)
            Logger3.d("req live profile cache key: get key = $key")
            val cacheValue = Analytics.getInstance().get(key)
            if (cacheValue == null) {
                // 没有缓存，则要重新请求网络
                needReqFollowedUserList.add(followedUser)
            } else {
                val userProfile = AppUtils5.fromJson<UserProfile>(cacheValue, UserProfileTypeToken().type)
                existLivProfilesMap[followedUser.id] = userProfile
            }
        }

        if (needReqFollowedUserList.size > 0) {
            Logger3.d("req live profile cache is null - request: ${needReqFollowedUserList.size}")
            // The whole FollowingUser objects are serialized as the ids parameter, not just their
            // ids.
            val ids = AppUtils5.toJson(needReqFollowedUserList)
            val result = ApiClient.api.requestLiveRoomMulProfile(ids, channelId).execute().body()
            // On failure, only the profiles already found in the cache are returned and nothing is
            // written.
            if (CommonBean.isOk(result)) {
                result?.followers?.forEach {
                    // 保存缓存
                    existLivProfilesMap[it.id] = it

                    val key = String.format(Locale.US, "live_profile_user_id_%d_%s", it.id, channelId)
                    Logger3.d("req live profile cache key: save key = $key")
                    Analytics.getInstance().put(300, key, AppUtils5.toJson(it))
                }
            } else {
                Logger3.e("req live profile network error = ${result?.error}")
            }
        }

        // 拼接返回结果
        val profiles = mutableListOf<UserProfile>()
        val response = FollowedUserListResult().apply {
            followers = profiles
        }
        if (existLivProfilesMap.size > 0) {
            // 只返回当前这次查询的结果，而不是查询后缓存的全部结果
            for (followedUser in followedUsers) {
                val existProfile = existLivProfilesMap[followedUser.id]
                if (existProfile != null) {
                    profiles.add(existProfile)
                }
            }
        }
        return response
    }


}
