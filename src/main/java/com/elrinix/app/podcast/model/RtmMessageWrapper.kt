/*
 * Holds one real-time chat or room message as a mutable record that Gson turns to and from JSON,
 * together with a companion of tag and code constants. Fields marked @Transient stay local and
 * never travel on the wire. Even so, the hand-written equals, hashCode and toString take in every
 * property, local ones included. Two messages are equal only when all 44 properties match, with
 * image bytes compared by content and any nested reply compared through its own equals.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class RtmMessageWrapper(
    var idTag: String? = "",
    var nickname: String? = "",
    var photo: String? = "",
    var isVip: Boolean? = false,
    var text: String? = "",
    var type: String? = "",
    var mediaId: String? = "",
    var imgPath: String? = "",

    @Transient
    var imgBytes: ByteArray? = null,
    var giftType: String? = null,
    var giftName: String? = null,

    @Transient
    var giftImg: String? = null,
    var giftCount: Long? = null,
    var followersCount: Int? = 0,
    var userId: String? = "",
    var agoraChannelId: String? = "",
    var roomTitle: String? = "",
    var roomLogo: String? = "",
    var roomNotice: String? = "",
    var roomCategory: String? = "",
    var loveCount: Int = 0,
    var followingCount: Int = 0,
    var podcastId: String? = "",
    var isAdmin: Boolean = false,
    var goldenBeanCount: Int? = 0,

    @Transient
    var msgType: Int = -1,

    @Transient
    var isHost: Boolean? = false,
    @Transient
    var isRead: Boolean = false,

    @Transient
    var receiverId: Int? = null,
    var receiverName: String? = null,
    var blockUserId: String? = null,
    var muteUserId: String? = null,
    var adminUserId: String? = null,
    @SerializedName("channel_id")
    var channelId: String? = "",
    var atTargetUser: AtTargetUser? = null,
    var coHostSignature: String? = null,

    //观众信息相关
    var audienceUserId: Int? = null,
    var audienceIdTag: String? = null,
    var audienceNickname: String? = null,
    var audiencePhoto: String? = null,
    var replyMsg: RtmMessageWrapper? = null,
    var isInFanClubOfLiveRoom: Boolean? = false,
    var volume: Int = 100,
    var targetUserId: String = ""
) {


    // Constants for callers; nothing inside this class reads them.
    companion object {
        const val BROADCAST_HEART_BEAT = "broadcastHeartBeat"

        /**
         * Int codes. Every value in both groups is distinct, so a when over them can tell each
         * case apart. The default msgType of -1 matches none of them.
         */
        const val OTHER_MSG_TEXT = 0
        const val MY_MSG_TEXT = 1
        const val ANNOUNCEMENT_MSG_TEXT = 2
        const val GIFT_MSG = 3
        const val FOLLOW_MSG = 4
        const val STATE_MSG_TEXT = 5
        const val SUPER_CHAT_TEXT = 6
        const val GIFT_TIPS_TEXT = 7
        const val JOIN_FAN_CLUB_MSG_TYPE = 8
        const val MY_MSG_IMG_V2 = 20
        const val OTHER_MSG_IMG_V2 = 21

        /**
         * A new Int code must not reuse any value already taken in 0 to 8 or 11 to 21.
         */
        const val MY_REPLY_MSG = 11
        const val OTHER_REPLY_MSG = 12
        const val VIEW_TYPE_SHARED_LIVE_SHOW = 13
        const val VIEW_TYPE_FOLLOWED_HOST = 14
        const val VIEW_TYPE_JOINED_FAN_CLUB = 15
        const val VIEW_TYPE_LIKED_LIVE_SHOW = 16
        const val VIEW_TYPE_USER_ENTER = 17
        const val VIEW_TYPE_SEND_GIFT = 18
        const val VIEW_TYPE_FOLLOWED_AND_JOIN_FAN_CLUB_TIPS = 19

        /**
         * String tags. Kotlin String equality is exact and case-sensitive, and this set mixes
         * camelCase and snake_case, so each tag only matches text spelled exactly the same way.
         */
        const val JOIN_FAN_CLUB_MSG = "join_fan_club_msg"
        const val JOINED_FAN_CLUB_SUCCESS_MSG = "joined_fan_club_success_msg"
        const val FOLLOWED_AND_JOIN_FAN_CLUB_TIPS = "followed_and_join_fan_club_tips"
        const val CALL_IN_STATE_INIT = "callInStateInit"
        const val CALL_IN_STATE_JOIN_AS_SPEAKER = "joinAsSpeaker"
        const val CALL_IN_STATE_JOIN_AS_SPEAKER_LATER = "joinAsSpeakerLater"
        const val CALL_IN_STATE_INVITE_AS_SPEAKER = "inviteAsSpeaker"
        const val CALL_IN_STATE_HANDS_UP = "handsUp"
        const val CALL_IN_STATE_HANDS_DOWN = "handsDown"
        const val CONNECT_MSG = "connect"
        const val HANG_UP_MSG = "hangup"
        const val ENTER = "enter"
        const val MUTE_MSG = "mute"
        const val UN_MUTE_MSG = "unmute"
        const val BLOCK_TEXT_MSG = "block"
        const val UN_BLOCK_TEXT_MSG = "unblock"
        const val SET_AS_ADMIN = "set_as_admin"
        const val UNSET_AS_ADMIN = "unset_as_admin"
        const val REWARD_MSG = "reward"
        const val NORMAL_TEXT_MSG = "msg"
        const val FOLLOWED_HOST_MSG = "followedHostMsg"
        const val NORMAL_IMG_MSG_V2 = "image_msg_v2"
        const val SHARED_LIVE_SHOW_MSG = "sharedLiveShow"
        const val SEND_LIVE_HEART_MSG = "send_live_heart_msg"
        const val FOLLOW_GUIDE = "follow_guide"
        const val ROOM_INFO_UPDATED = "roomInfoUpdated"
        const val SYSTEM_NOTICE = "systemNotice"
        const val TO_SET_INPUT_VOLUME = "setInputVolume"
        const val SUPER_CHAT_MSG = "superChat"
        const val GROUP_RECORDING_UPDATE = "group_recording_update"

    }

    // Written by hand because a data class's generated equals compares ByteArray by reference.
    // Here imgBytes goes through contentEquals instead, which also treats two nulls as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RtmMessageWrapper) return false

        // Nullable numbers and flags are compared as boxed values, so a field holding null differs
        // from one holding 0 or false.
        if (isVip != other.isVip) return false
        if (giftCount != other.giftCount) return false
        if (followersCount != other.followersCount) return false
        if (loveCount != other.loveCount) return false
        if (followingCount != other.followingCount) return false
        if (isAdmin != other.isAdmin) return false
        if (goldenBeanCount != other.goldenBeanCount) return false
        // msgType, isHost, isRead and receiverId are transient yet still take part. A freshly
        // parsed copy is therefore unequal to a local copy that differs only in these local
        // fields.
        if (msgType != other.msgType) return false
        if (isHost != other.isHost) return false
        if (isRead != other.isRead) return false
        if (receiverId != other.receiverId) return false
        if (audienceUserId != other.audienceUserId) return false

        if (isInFanClubOfLiveRoom != other.isInFanClubOfLiveRoom) return false
        if (volume != other.volume) return false

        if (idTag != other.idTag) return false
        if (nickname != other.nickname) return false
        if (photo != other.photo) return false
        if (text != other.text) return false
        if (type != other.type) return false
        if (mediaId != other.mediaId) return false
        if (imgPath != other.imgPath) return false
        // Replacing imgBytes with a different array holding the same bytes keeps the message
        // equal.
        if (!imgBytes.contentEquals(other.imgBytes)) return false
        if (giftType != other.giftType) return false
        if (giftName != other.giftName) return false
        if (giftImg != other.giftImg) return false
        if (userId != other.userId) return false
        if (agoraChannelId != other.agoraChannelId) return false
        if (roomTitle != other.roomTitle) return false
        if (roomLogo != other.roomLogo) return false
        if (roomNotice != other.roomNotice) return false
        if (roomCategory != other.roomCategory) return false
        if (podcastId != other.podcastId) return false
        if (receiverName != other.receiverName) return false
        if (blockUserId != other.blockUserId) return false
        if (muteUserId != other.muteUserId) return false
        if (adminUserId != other.adminUserId) return false
        if (channelId != other.channelId) return false
        if (atTargetUser != other.atTargetUser) return false
        if (coHostSignature != other.coHostSignature) return false
        if (audienceIdTag != other.audienceIdTag) return false
        if (audienceNickname != other.audienceNickname) return false
        if (audiencePhoto != other.audiencePhoto) return false
        // Recurses into the nested reply, so equality walks the whole reply chain to its end.
        if (replyMsg != other.replyMsg) return false
        if (targetUserId != other.targetUserId) return false


        // Reached only when all 44 properties match.
        return true
    }

    // Folds the same 44 properties as equals with the multiply-by-31 scheme, so equal messages
    // always get equal hashes. Worked start: isVip false hashes to 1237 and a null giftCount adds
    // 0, so result is 31 × 1237 = 38347 after the second step.
    override fun hashCode(): Int {
        var result = isVip?.hashCode() ?: 0
        result = 31 * result + (giftCount?.hashCode() ?: 0)
        // Nullable Ints add their raw value or 0, so null and 0 hash alike while equals still
        // tells them apart.
        result = 31 * result + (followersCount ?: 0)
        result = 31 * result + loveCount
        result = 31 * result + followingCount
        result = 31 * result + isAdmin.hashCode()
        result = 31 * result + (goldenBeanCount ?: 0)
        result = 31 * result + msgType
        result = 31 * result + (isHost?.hashCode() ?: 0)
        result = 31 * result + isRead.hashCode()
        result = 31 * result + (receiverId ?: 0)
        result = 31 * result + (audienceUserId ?: 0)
        result = 31 * result + (isInFanClubOfLiveRoom?.hashCode() ?: 0)
        result = 31 * result + volume

        result = 31 * result + (idTag?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        result = 31 * result + (imgPath?.hashCode() ?: 0)
        // contentHashCode pairs with the contentEquals check, so arrays with the same bytes hash
        // alike.
        result = 31 * result + (imgBytes?.contentHashCode() ?: 0)
        result = 31 * result + (giftType?.hashCode() ?: 0)
        result = 31 * result + (giftName?.hashCode() ?: 0)
        result = 31 * result + (giftImg?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (agoraChannelId?.hashCode() ?: 0)
        result = 31 * result + (roomTitle?.hashCode() ?: 0)
        result = 31 * result + (roomLogo?.hashCode() ?: 0)
        result = 31 * result + (roomNotice?.hashCode() ?: 0)
        result = 31 * result + (roomCategory?.hashCode() ?: 0)
        result = 31 * result + (podcastId?.hashCode() ?: 0)
        result = 31 * result + (receiverName?.hashCode() ?: 0)
        result = 31 * result + (blockUserId?.hashCode() ?: 0)
        result = 31 * result + (muteUserId?.hashCode() ?: 0)
        result = 31 * result + (adminUserId?.hashCode() ?: 0)
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + (atTargetUser?.hashCode() ?: 0)
        result = 31 * result + (coHostSignature?.hashCode() ?: 0)
        result = 31 * result + (audienceIdTag?.hashCode() ?: 0)
        result = 31 * result + (audienceNickname?.hashCode() ?: 0)
        result = 31 * result + (audiencePhoto?.hashCode() ?: 0)
        result = 31 * result + (replyMsg?.hashCode() ?: 0)
        // targetUserId is non-null, so it needs no null fallback.
        result = 31 * result + targetUserId.hashCode()

        // Every field is a var, so setting any of them afterwards changes this value. A message
        // should not be changed while it is a key in a hash-based collection.
        return result
    }

    // Lists all 44 properties in declaration order. imgBytes prints each byte through
    // contentToString rather than the array identity, and replyMsg prints its own full text
    // inline.
    override fun toString(): String {
        return "RtmMessageWrapper(idTag=$idTag, nickname=$nickname, photo=$photo, isVip=$isVip, text=$text, type=$type, mediaId=$mediaId, imgPath=$imgPath, imgBytes=${imgBytes?.contentToString()}, giftType=$giftType, giftName=$giftName, giftImg=$giftImg, giftCount=$giftCount, followersCount=$followersCount, userId=$userId, agoraChannelId=$agoraChannelId, roomTitle=$roomTitle, roomLogo=$roomLogo, roomNotice=$roomNotice, roomCategory=$roomCategory, loveCount=$loveCount, followingCount=$followingCount, podcastId=$podcastId, isAdmin=$isAdmin, goldenBeanCount=$goldenBeanCount, msgType=$msgType, isHost=$isHost, isRead=$isRead, receiverId=$receiverId, receiverName=$receiverName, blockUserId=$blockUserId, muteUserId=$muteUserId, adminUserId=$adminUserId, channelId=$channelId, atTargetUser=$atTargetUser, coHostSignature=$coHostSignature, audienceUserId=$audienceUserId, audienceIdTag=$audienceIdTag, audienceNickname=$audienceNickname, audiencePhoto=$audiencePhoto, replyMsg=$replyMsg, isInFanClubOfLiveRoom=$isInFanClubOfLiveRoom, volume=$volume, targetUserId=$targetUserId)"
    }


}
