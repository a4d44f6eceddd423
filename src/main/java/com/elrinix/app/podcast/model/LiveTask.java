/*
 * Holds one live room session: Gson fills the fields from JSON, using the @SerializedName key
 * where one is given and the field name otherwise, and the Parcelable half lets the object cross
 * Android component boundaries. Static helpers only read an instance: complete() checks that the
 * fields needed to show a session are present, and isPublic, isUnlisted and isGR compare the raw
 * privateType string against the PrivateType wire values. freeRemaining and standardRemaining
 * derive ticket counts from pairs of stored counts. The Parcel constructor and writeToParcel must
 * move fields in exactly the same order, because a Parcel carries no field names.
 */
package com.elrinix.app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveTask implements Parcelable {
    /**
     * Strings the status field is compared against; in the shown code only the test constructor
     * assigns one, STATUS_SCHEDULE.
     */
    public static final String STATUS_SCHEDULE = "schedule";
    public static final String STATUS_LIVE = "live";
    public static final String STATUS_FINISHED = "finished";
    public static final String STATUS_DELETED = "deleted";
    public static final String STATUS_EXPIRED = "expired";

    /**
     * Returns true only when title, shareLink, notice and liveTaskId are all non-empty and podcast
     * is non-null; TextUtils.isEmpty treats null and "" alike, so an empty title fails just as a
     * missing one does. Unlike isPublic, this method has no null guard, so the argument must not
     * be null.
     */
    public static boolean complete(LiveTask liveTask) {
        if (TextUtils.isEmpty(liveTask.getTitle())) {
            return false;
        }
        if (TextUtils.isEmpty(liveTask.getShareLink())) {
            return false;
        }
        if (TextUtils.isEmpty(liveTask.getNotice())) {
            return false;
        }
        if (TextUtils.isEmpty(liveTask.getLiveTaskId())) {
            return false;
        }
        // The nested Podcast object is checked only for presence; none of its own fields are
        // inspected here.
        if (liveTask.getPodcast() == null) {
            return false;
        }
        return true;
    }

    /**
     * From here on, annotated fields read JSON keys that differ from the Java names, so renaming a
     * field leaves the key unchanged, but changing the annotation string breaks the mapping.
     */
    @SerializedName("agora_channel_id")
    private String agoraChannelId;

    @SerializedName("live_access_token")
    private String liveAccessToken;

    @SerializedName("rtm_publisher_member_id")
    private String rtmPublisherMemberId;

    @SerializedName("rtm_member_id")
    private String rtmMemberId;

    @SerializedName("rtm_access_token")
    private String rtmAccessToken;

    /**
     * No annotation, so Gson looks for the key "notice"; renaming this field, or title, logo,
     * status and the other unannotated ones, changes the JSON key it is filled from.
     */
    private String notice;

    @SerializedName("system_notice")
    private String systemNotice;

    private String title;

    /**
     * Maps each privacy mode to the exact string stored in privateType, which comes from the JSON
     * key "private".
     */
    public enum PrivateType {
        /**
         * PUBLIC is "no" and UNLISTED is "yes" because the field answers whether the room is
         * private; GR uses "group-recording". The comparisons are case-sensitive, so "No" matches
         * none of them.
         */
        PUBLIC("no"), UNLISTED("yes"), GR("group-recording");

        PrivateType(String val) {
            this.value = val;
        }

        private final String value;

        /**
         * Static instead of an instance getter, so callers pass the constant; a null argument
         * throws NullPointerException.
         */
        public static String getValue(PrivateType p) {
            return p.value;
        }
    }

    /**
     * Returns false for a null task. The comparison is called on the constant, so a null
     * privateType also gives false instead of throwing; for example, "no" gives true and "yes"
     * gives false.
     */
    public static boolean isPublic(LiveTask liveTask) {
        if (liveTask == null) {
            return false;
        }
        return PrivateType.getValue(PrivateType.PUBLIC).equals(liveTask.getPrivateType());
    }

    /**
     * Same pattern as isPublic, matching "yes".
     */
    public static boolean isUnlisted(LiveTask liveTask) {
        if (liveTask == null) {
            return false;
        }
        return PrivateType.getValue(PrivateType.UNLISTED).equals(liveTask.getPrivateType());
    }

    /**
     * Same pattern as isPublic, matching "group-recording".
     */
    public static boolean isGR(LiveTask liveTask) {
        if (liveTask == null) {
            return false;
        }
        return PrivateType.getValue(PrivateType.GR).equals(liveTask.getPrivateType());
    }

    private String logo;

    /**
     * Holds the raw status string; nothing here checks it against the STATUS_ constants, so any
     * value the JSON carries is kept.
     */
    private String status;

    private boolean explicit;

    @SerializedName("live_task_id")
    private String liveTaskId;

    @SerializedName("channel_id")
    private String channelId;

    /**
     * Kept as a long, and the Parcel code reads and writes it with readLong and writeLong to
     * match.
     */
    @SerializedName("start_time")
    private long startTime;

    private int duration;

    @SerializedName("total_user_count")
    private int totalUserCount;

    @SerializedName("current_show_user_count")
    private int currentShowUserCount;

    @SerializedName("free_ticket_count")
    private int freeTicketCount;

    @SerializedName("free_ticket_used")
    private int freeTicketUsed;

    @SerializedName("ticket_price_golden_bean")
    private int ticketPriceGoldenBean;

    @SerializedName("standard_ticket_count")
    private int standardTicketCount;

    @SerializedName("standard_ticket_used")
    private int standardTicketUsed;

    private Podcast podcast;

    @SerializedName("share_link")
    private String shareLink;

    private String category;

    @SerializedName("user_profile")
    private UserProfile userProfile;
    @SerializedName("super_chats")
    private List<SuperChat> superChats;

    @SerializedName("super_chat_golden_bean_price")
    private int superChatGoldenBeanPrice;

    @SerializedName("live_room_total_love")
    private int liveRoomTotalLove;

    /**
     * The Java name differs in wording from its key "live_room_this_month_rank", as do
     * userLiveRoomLove and likeValueItems below, so search by the annotation string when tracing a
     * JSON key.
     */
    @SerializedName("live_room_this_month_rank")
    private int liveRoomRankMonth;

    @SerializedName("user_total_love_in_this_live_room")
    private int userLiveRoomLove;

    /**
     * Read from "love_items" as a list of string lists; no structure beyond that is enforced here.
     */
    @SerializedName("love_items")
    private List<List<String>> likeValueItems;

    @SerializedName("engagement_activities")
    private EngagementActivities engagementActivities;

    @SerializedName("max_duration")
    private int maxDuration;

    /**
     * Has no getter or setter; it is filled only by Gson or the Parcel constructor and is read
     * only by writeToParcel and toString.
     */
    private String audition;

    @SerializedName("background_image")
    private String backgroundImage;

    /**
     * Read from "is_follow"; the accessors are isFollow() and setFollow(), not isIsFollow.
     */
    @SerializedName("is_follow")
    private boolean isFollow;

    @SerializedName("engagement_score_level")
    private int engagementScoreLevel;

    /**
     * Expected to hold one of the PrivateType strings; anything else makes all three privacy
     * checks return false.
     */
    @SerializedName("private")
    private String privateType;

    /**
     * An int level read from "live_room_level", despite the field being named a title.
     */
    @SerializedName("live_room_level")
    private int hostLevelTitle;

    @SerializedName("replay_webview_url")
    private String replayWebViewUrl;

    @SerializedName("owner_user_id")
    private int ownerUserId;

    @SerializedName("owner_user_id_tag")
    private String ownerUserIdTag;

    private String object;

    private String greets;

    private boolean featured;

    @SerializedName("enable_fan_club")
    private boolean enableFanClub;

    /**
     * Subtracts with no clamping: 10 free tickets with 3 used gives 7, but if used ever exceeds
     * count the result is negative.
     */
    public int freeRemaining() {
        return freeTicketCount - freeTicketUsed;
    }

    /**
     * Same arithmetic for standard tickets, for example 50 minus 50 used gives 0.
     */
    public int standardRemaining() {
        return standardTicketCount - standardTicketUsed;
    }

    public String getAgoraChannelId() {
        return agoraChannelId;
    }

    public String getLiveAccessToken() {
        return liveAccessToken;
    }

    public String getRtmPublisherMemberId() {
        return rtmPublisherMemberId;
    }

    public String getRtmMemberId() {
        return rtmMemberId;
    }

    public String getRtmAccessToken() {
        return rtmAccessToken;
    }

    public String getNotice() {
        return notice;
    }

    public String getSystemNotice() {
        return systemNotice;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getStatus() {
        return status;
    }

    public boolean isExplicit() {
        return explicit;
    }

    public String getLiveTaskId() {
        return liveTaskId;
    }

    public String getChannelId() {
        return channelId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }

    public int getCurrentShowUserCount() {
        return currentShowUserCount;
    }

    public int getFreeTicketCount() {
        return freeTicketCount;
    }

    public int getFreeTicketUsed() {
        return freeTicketUsed;
    }

    public int getTicketPriceGoldenBean() {
        return ticketPriceGoldenBean;
    }

    public int getStandardTicketCount() {
        return standardTicketCount;
    }

    public int getStandardTicketUsed() {
        return standardTicketUsed;
    }

    public Podcast getPodcast() {
        return podcast;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getCategory() {
        return category;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public List<SuperChat> getSuperChats() {
        return superChats;
    }

    public int getSuperChatGoldenBeanPrice() {
        return superChatGoldenBeanPrice;
    }

    public int getLiveRoomTotalLove() {
        return liveRoomTotalLove;
    }

    public int getLiveRoomRankMonth() {
        return liveRoomRankMonth;
    }

    public int getUserLiveRoomLove() {
        return userLiveRoomLove;
    }

    public List<List<String>> getLikeValueItems() {
        return likeValueItems;
    }

    public EngagementActivities getEngagementActivities() {
        return engagementActivities;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public int getEngagementScoreLevel() {
        return engagementScoreLevel;
    }

    public String getPrivateType() {
        return privateType;
    }

    public int getHostLevelTitle() {
        return hostLevelTitle;
    }

    public String getReplayWebViewUrl() {
        return replayWebViewUrl;
    }

    public int getOwnerUserId() {
        return ownerUserId;
    }

    public String getOwnerUserIdTag() {
        return ownerUserIdTag;
    }

    public String getObject() {
        return object;
    }

    public String getGreets() {
        return greets;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isEnableFanClub() {
        return enableFanClub;
    }

    public void setAgoraChannelId(String agoraChannelId) {
        this.agoraChannelId = agoraChannelId;
    }

    public void setLiveAccessToken(String liveAccessToken) {
        this.liveAccessToken = liveAccessToken;
    }

    public void setRtmPublisherMemberId(String rtmPublisherMemberId) {
        this.rtmPublisherMemberId = rtmPublisherMemberId;
    }

    public void setRtmMemberId(String rtmMemberId) {
        this.rtmMemberId = rtmMemberId;
    }

    public void setRtmAccessToken(String rtmAccessToken) {
        this.rtmAccessToken = rtmAccessToken;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setSystemNotice(String systemNotice) {
        this.systemNotice = systemNotice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setExplicit(boolean explicit) {
        this.explicit = explicit;
    }

    public void setLiveTaskId(String liveTaskId) {
        this.liveTaskId = liveTaskId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTotalUserCount(int totalUserCount) {
        this.totalUserCount = totalUserCount;
    }

    public void setCurrentShowUserCount(int currentShowUserCount) {
        this.currentShowUserCount = currentShowUserCount;
    }

    public void setFreeTicketCount(int freeTicketCount) {
        this.freeTicketCount = freeTicketCount;
    }

    public void setFreeTicketUsed(int freeTicketUsed) {
        this.freeTicketUsed = freeTicketUsed;
    }

    public void setTicketPriceGoldenBean(int ticketPriceGoldenBean) {
        this.ticketPriceGoldenBean = ticketPriceGoldenBean;
    }

    public void setStandardTicketCount(int standardTicketCount) {
        this.standardTicketCount = standardTicketCount;
    }

    public void setStandardTicketUsed(int standardTicketUsed) {
        this.standardTicketUsed = standardTicketUsed;
    }

    public void setPodcast(Podcast podcast) {
        this.podcast = podcast;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void setSuperChats(List<SuperChat> superChats) {
        this.superChats = superChats;
    }

    public void setSuperChatGoldenBeanPrice(int superChatGoldenBeanPrice) {
        this.superChatGoldenBeanPrice = superChatGoldenBeanPrice;
    }

    public void setLiveRoomTotalLove(int liveRoomTotalLove) {
        this.liveRoomTotalLove = liveRoomTotalLove;
    }

    public void setLiveRoomRankMonth(int liveRoomRankMonth) {
        this.liveRoomRankMonth = liveRoomRankMonth;
    }

    public void setUserLiveRoomLove(int userLiveRoomLove) {
        this.userLiveRoomLove = userLiveRoomLove;
    }

    public void setLikeValueItems(List<List<String>> likeValueItems) {
        this.likeValueItems = likeValueItems;
    }

    public void setEngagementActivities(EngagementActivities engagementActivities) {
        this.engagementActivities = engagementActivities;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    /**
     * The parameter is named follow, so the assignment needs no this qualifier.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setEngagementScoreLevel(int engagementScoreLevel) {
        this.engagementScoreLevel = engagementScoreLevel;
    }

    public void setPrivateType(String privateType) {
        this.privateType = privateType;
    }

    public void setHostLevelTitle(int hostLevelTitle) {
        this.hostLevelTitle = hostLevelTitle;
    }

    public void setReplayWebViewUrl(String replayWebViewUrl) {
        this.replayWebViewUrl = replayWebViewUrl;
    }

    public void setOwnerUserId(int ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setOwnerUserIdTag(String ownerUserIdTag) {
        this.ownerUserIdTag = ownerUserIdTag;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setGreets(String greets) {
        this.greets = greets;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setEnableFanClub(boolean enableFanClub) {
        this.enableFanClub = enableFanClub;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, including audition, which is otherwise visible
        // only through the Parcel.
        return "LiveTask{" +
                "agoraChannelId='" + agoraChannelId + '\'' +
                ", liveAccessToken='" + liveAccessToken + '\'' +
                ", rtmPublisherMemberId='" + rtmPublisherMemberId + '\'' +
                ", rtmMemberId='" + rtmMemberId + '\'' +
                ", rtmAccessToken='" + rtmAccessToken + '\'' +
                ", notice='" + notice + '\'' +
                ", systemNotice='" + systemNotice + '\'' +
                ", title='" + title + '\'' +
                ", logo='" + logo + '\'' +
                ", status='" + status + '\'' +
                ", explicit=" + explicit +
                ", liveTaskId='" + liveTaskId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", startTime=" + startTime +
                ", duration=" + duration +
                ", totalUserCount=" + totalUserCount +
                ", currentShowUserCount=" + currentShowUserCount +
                ", freeTicketCount=" + freeTicketCount +
                ", freeTicketUsed=" + freeTicketUsed +
                ", ticketPriceGoldenBean=" + ticketPriceGoldenBean +
                ", standardTicketCount=" + standardTicketCount +
                ", standardTicketUsed=" + standardTicketUsed +
                ", podcast=" + podcast +
                ", shareLink='" + shareLink + '\'' +
                ", category='" + category + '\'' +
                ", userProfile=" + userProfile +
                ", superChats=" + superChats +
                ", superChatGoldenBeanPrice=" + superChatGoldenBeanPrice +
                ", liveRoomTotalLove=" + liveRoomTotalLove +
                ", liveRoomRankMonth=" + liveRoomRankMonth +
                ", userLiveRoomLove=" + userLiveRoomLove +
                ", likeValueItems=" + likeValueItems +
                ", engagementActivities=" + engagementActivities +
                ", maxDuration=" + maxDuration +
                ", audition='" + audition + '\'' +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", isFollow=" + isFollow +
                ", engagementScoreLevel=" + engagementScoreLevel +
                ", privateType='" + privateType + '\'' +
                ", hostLevelTitle=" + hostLevelTitle +
                ", replayWebViewUrl='" + replayWebViewUrl + '\'' +
                ", ownerUserId='" + ownerUserId + '\'' +
                ", ownerUserIdTag='" + ownerUserIdTag + '\'' +
                ", object='" + object + '\'' +
                ", greets='" + greets + '\'' +
                ", featured='" + featured + '\'' +
                ", enableFanClub='" + enableFanClub + '\'' +
                '}';
    }

    /**
     * These are for test
     */
    public LiveTask(int videoId) {
        // Only title and status are set; for videoId 7 the title is "test : 7". Every other field
        // keeps its Java default: null, 0 or false.
        title = "test : " + videoId;
        this.status = STATUS_SCHEDULE;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<LiveTask> CREATOR = new Creator<LiveTask>() {

        @Override
        public LiveTask createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes values in the order
            // writeToParcel produced them.
            return new LiveTask(source);
        }

        @Override
        public LiveTask[] newArray(int size) {
            // Returns an array filled with nulls; the framework fills its slots.
            return new LiveTask[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. Inserting, removing or reordering a read
     * without the matching write shifts every later value and fills fields with the wrong data.
     */
    public LiveTask(Parcel source) {
        this.agoraChannelId = source.readString();
        this.liveAccessToken = source.readString();
        this.rtmPublisherMemberId = source.readString();
        this.rtmMemberId = source.readString();
        this.rtmAccessToken = source.readString();
        this.notice = source.readString();
        this.systemNotice = source.readString();
        this.title = source.readString();
        this.logo = source.readString();
        this.status = source.readString();
        // Tests != 0 while the other boolean reads test == 1; both give the same result because
        // the writer emits only 0 or 1.
        this.explicit = source.readByte() != 0;
        this.liveTaskId = source.readString();
        this.channelId = source.readString();
        this.startTime = source.readLong();
        this.duration = source.readInt();
        this.totalUserCount = source.readInt();
        this.currentShowUserCount = source.readInt();
        this.freeTicketCount = source.readInt();
        this.freeTicketUsed = source.readInt();
        this.ticketPriceGoldenBean = source.readInt();
        this.standardTicketCount = source.readInt();
        this.standardTicketUsed = source.readInt();
        this.shareLink = source.readString();
        this.category = source.readString();
        // Uses UserProfile's class loader so the framework can resolve the class name that
        // writeParcelable stored; a null profile written on the other side comes back as null.
        this.userProfile = source.readParcelable(UserProfile.class.getClassLoader());
        this.liveRoomTotalLove = source.readInt();
        this.liveRoomRankMonth = source.readInt();
        this.userLiveRoomLove = source.readInt();
        this.maxDuration = source.readInt();
        this.audition = source.readString();
        this.backgroundImage = source.readString();
        // Booleans travel as a single byte, 1 for true and 0 for false.
        this.isFollow = source.readByte() == 1;
        this.engagementScoreLevel = source.readInt();
        this.privateType = source.readString();
        this.replayWebViewUrl = source.readString();
        this.ownerUserId = source.readInt();
        this.ownerUserIdTag = source.readString();
        this.object = source.readString();
        this.superChatGoldenBeanPrice = source.readInt();
        this.hostLevelTitle = source.readInt();
        this.greets = source.readString();
        this.featured = source.readByte() == 1;
        this.enableFanClub = source.readByte() == 1;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor; append any new field at the
        // same position in both methods.
        dest.writeString(this.agoraChannelId);
        dest.writeString(this.liveAccessToken);
        dest.writeString(this.rtmPublisherMemberId);
        dest.writeString(this.rtmMemberId);
        dest.writeString(this.rtmAccessToken);
        dest.writeString(this.notice);
        dest.writeString(this.systemNotice);
        dest.writeString(this.title);
        dest.writeString(this.logo);
        dest.writeString(this.status);
        dest.writeByte((byte) (this.explicit ? 1 : 0));
        dest.writeString(this.liveTaskId);
        dest.writeString(this.channelId);
        dest.writeLong(this.startTime);
        dest.writeInt(this.duration);
        dest.writeInt(this.totalUserCount);
        dest.writeInt(this.currentShowUserCount);
        dest.writeInt(this.freeTicketCount);
        dest.writeInt(this.freeTicketUsed);
        dest.writeInt(this.ticketPriceGoldenBean);
        dest.writeInt(this.standardTicketCount);
        dest.writeInt(this.standardTicketUsed);
        dest.writeString(this.shareLink);
        dest.writeString(this.category);
        // Writes the class name before the profile's own data and passes flags through to it; a
        // null profile is written as null.
        dest.writeParcelable(this.userProfile, flags);
        dest.writeInt(this.liveRoomTotalLove);
        dest.writeInt(this.liveRoomRankMonth);
        dest.writeInt(this.userLiveRoomLove);
        dest.writeInt(this.maxDuration);
        dest.writeString(this.audition);
        dest.writeString(this.backgroundImage);
        dest.writeByte(this.isFollow ? (byte) 1 : 0);
        dest.writeInt(this.engagementScoreLevel);
        dest.writeString(this.privateType);
        dest.writeString(this.replayWebViewUrl);
        dest.writeInt(this.ownerUserId);
        dest.writeString(this.ownerUserIdTag);
        dest.writeString(this.object);
        dest.writeInt(this.superChatGoldenBeanPrice);
        dest.writeInt(this.hostLevelTitle);
        dest.writeString(this.greets);
        dest.writeByte(this.featured ? (byte) 1 : 0);
        dest.writeByte(this.enableFanClub ? (byte) 1 : 0);
    }
}
