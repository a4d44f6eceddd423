/*
 * A summary of one live room. Gson fills it from JSON using the @SerializedName keys, and it
 * travels between Android components as a Parcelable. The Parcel constructor reads fields back in
 * the same order that writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor. Nested schedule and user profile objects go through writeParcelable, while the
 * podcast goes through writeValue. freeRemaining and standardRemaining derive ticket availability
 * from each pair of count and used fields.
 */
package com.elrinix.app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveRoomPreview implements Parcelable {

    /**
     * Three string values for status; the status field is a plain String, and nothing in this
     * class checks that it holds one of them.
     */
    public static final String LIVE_ROOM_STATUS_SCHEDULE = "schedule";
    public static final String LIVE_ROOM_STATUS_LIVE = "live";
    public static final String LIVE_ROOM_STATUS_FINISHED = "finished";

    @SerializedName("channel_id")
    private String channelId;
    private String title;    
    private String category;    
    private String logo;
    private String status;    
    @SerializedName("start_time")
    private int startTime;    
    private int duration;    
    private String notice;    
    @SerializedName("total_user_count")
    private int totalUserCount;    
    @SerializedName("current_show_user_count")
    private int curShowUserCount;
    @SerializedName("live_task_id")
    private String liveTaskId;
    /**
     * Nested Parcelable; it is written and read with its own class loader, so a null schedule
     * comes back as null.
     */
    @SerializedName("schedule_live")
    private LiveRoomSchedule schedule;
    @SerializedName("free_ticket_count")
    private int freeTicketCount;
    @SerializedName("free_ticket_used")
    private int freeTicketUsed;
    @SerializedName("standard_ticket_count")
    private int standardTicketCount;
    @SerializedName("standard_ticket_used")
    private int standardTicketUsed;
    @SerializedName("ticket_price_golden_bean")
    private int ticketPriceGoldenBean;
    @SerializedName("user_profile")
    private UserProfile userProfile;
    @SerializedName("share_link")
    private String shareLink;
    /**
     * Written with writeValue and read back with readValue plus a cast, unlike the two nested
     * objects above that use writeParcelable.
     */
    private Podcast podcast;
    private boolean explicit;
    @SerializedName("live_room_this_month_rank")
    private int liveRoomRankMonth;
    @SerializedName("live_room_level")
    private int hostLevelTitle;

    /**
     * Leaves every field at its default, for building an instance through setters.
     */
    public LiveRoomPreview(){}

    /**
     * Reads the 23 values in exactly the order writeToParcel writes them. Reading one out of order
     * shifts every later field onto the wrong data, so a new field must be added at the same
     * position in both methods.
     */
    public LiveRoomPreview(Parcel in) {
        channelId = in.readString();
        title = in.readString();
        category = in.readString();
        logo = in.readString();
        status = in.readString();
        startTime = in.readInt();
        duration = in.readInt();
        notice = in.readString();
        totalUserCount = in.readInt();
        curShowUserCount = in.readInt();
        liveTaskId = in.readString();
        freeTicketCount = in.readInt();
        freeTicketUsed = in.readInt();
        standardTicketCount = in.readInt();
        standardTicketUsed = in.readInt();
        ticketPriceGoldenBean = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        explicit = in.readByte() != 0;
        shareLink = in.readString();
        // Each nested object needs its own class's loader so that Parcel can find its CREATOR when
        // rebuilding it.
        schedule =  in.readParcelable(LiveRoomSchedule.class.getClassLoader());
        userProfile = in.readParcelable(UserProfile.class.getClassLoader());
        liveRoomRankMonth = in.readInt();
        hostLevelTitle = in.readInt();
        podcast = (Podcast) in.readValue(Podcast.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(title);
        dest.writeString(category);
        dest.writeString(logo);
        dest.writeString(status);
        dest.writeInt(startTime);
        dest.writeInt(duration);
        dest.writeString(notice);
        dest.writeInt(totalUserCount);
        dest.writeInt(curShowUserCount);
        dest.writeString(liveTaskId);
        dest.writeInt(freeTicketCount);
        dest.writeInt(freeTicketUsed);
        dest.writeInt(standardTicketCount);
        dest.writeInt(standardTicketUsed);
        dest.writeInt(ticketPriceGoldenBean);
        dest.writeByte((byte) (explicit ? 1 : 0));
        dest.writeString(shareLink);
        dest.writeParcelable(schedule,flags);
        dest.writeParcelable(userProfile,flags);
        dest.writeInt(liveRoomRankMonth);
        dest.writeInt(hostLevelTitle);
        dest.writeValue(podcast);
    }

    /**
     * Android locates this public static field by name to rebuild instances; newArray supplies
     * typed arrays for parcelled lists.
     */
    public static final Creator<LiveRoomPreview> CREATOR = new Creator<LiveRoomPreview>() {
        @Override
        public LiveRoomPreview createFromParcel(Parcel in) {
            return new LiveRoomPreview(in);
        }

        @Override
        public LiveRoomPreview[] newArray(int size) {
            return new LiveRoomPreview[size];
        }
    };

    /**
     * Count minus used; for example, 10 free tickets with 3 used gives 7. The result is not
     * clamped, so a used value above the count gives a negative number.
     */
    public int freeRemaining(){
        return freeTicketCount - freeTicketUsed;
    }

    /**
     * Works the same way as freeRemaining: for example, 50 standard tickets with 50 used gives 0.
     */
    public int standardRemaining(){
        return standardTicketCount - standardTicketUsed;
    }    
    public String getCategory() {
        return category;
    }    
    public String getChannelId() {
        return channelId;
    }    
    public int getCurShowUserCount() {
        return curShowUserCount;
    }    
    public int getDuration() {
        return duration;
    }    
    public int getFreeTicketCount() {
        return freeTicketCount;
    }    
    public int getFreeTicketUsed() {
        return freeTicketUsed;
    }    
    public int getHostLevelTitle() {
        return hostLevelTitle;
    }    
    public int getLiveRoomRankMonth() {
        return liveRoomRankMonth;
    }    
    public String getLiveTaskId() {
        return liveTaskId;
    }    
    public String getLogo() {
        return logo;
    }    
    public String getNotice() {
        return notice;
    }    
    public Podcast getPodcast() {
        return podcast;
    }    
    public LiveRoomSchedule getSchedule() {
        return schedule;
    }    
    public String getShareLink() {
        return shareLink;
    }    
    public int getStandardTicketCount() {
        return standardTicketCount;
    }    
    public int getStandardTicketUsed() {
        return standardTicketUsed;
    }    
    public int getStartTime() {
        return startTime;
    }    
    public String getStatus() {
        return status;
    }    
    public int getTicketPriceGoldenBean() {
        return ticketPriceGoldenBean;
    }    
    public String getTitle() {
        return title;
    }
    
    public int getTotalUserCount() {
        return totalUserCount;
    }
    
    public UserProfile getUserProfile() {
        return userProfile;
    }    
    public boolean isExplicit() {
        return explicit;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCurShowUserCount(int curShowUserCount) {
        this.curShowUserCount = curShowUserCount;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExplicit(boolean explicit) {
        this.explicit = explicit;
    }

    public void setFreeTicketCount(int freeTicketCount) {
        this.freeTicketCount = freeTicketCount;
    }

    public void setFreeTicketUsed(int freeTicketUsed) {
        this.freeTicketUsed = freeTicketUsed;
    }

    public void setHostLevelTitle(int hostLevelTitle) {
        this.hostLevelTitle = hostLevelTitle;
    }

    public void setLiveRoomRankMonth(int liveRoomRankMonth) {
        this.liveRoomRankMonth = liveRoomRankMonth;
    }

    public void setLiveTaskId(String liveTaskId) {
        this.liveTaskId = liveTaskId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPodcast(Podcast podcast) {
        this.podcast = podcast;
    }

    public void setSchedule(LiveRoomSchedule schedule) {
        this.schedule = schedule;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setStandardTicketCount(int standardTicketCount) {
        this.standardTicketCount = standardTicketCount;
    }

    public void setStandardTicketUsed(int standardTicketUsed) {
        this.standardTicketUsed = standardTicketUsed;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTicketPriceGoldenBean(int ticketPriceGoldenBean) {
        this.ticketPriceGoldenBean = ticketPriceGoldenBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalUserCount(int totalUserCount) {
        this.totalUserCount = totalUserCount;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public String toString() {
        // Nested schedule, userProfile and podcast appear through their own toString, or as "null"
        // when unset.
        return "LiveRoomPreview{" +
                "channelId='" + channelId + '\'' +
                ", title='" + title + '\'' +
                ", category='" + category + '\'' +
                ", logo='" + logo + '\'' +
                ", status='" + status + '\'' +
                ", startTime=" + startTime +
                ", duration=" + duration +
                ", notice='" + notice + '\'' +
                ", totalUserCount=" + totalUserCount +
                ", curShowUserCount=" + curShowUserCount +
                ", liveTaskId='" + liveTaskId + '\'' +
                ", schedule=" + schedule +
                ", freeTicketCount=" + freeTicketCount +
                ", freeTicketUsed=" + freeTicketUsed +
                ", standardTicketCount=" + standardTicketCount +
                ", standardTicketUsed=" + standardTicketUsed +
                ", ticketPriceGoldenBean=" + ticketPriceGoldenBean +
                ", userProfile=" + userProfile +
                ", shareLink='" + shareLink + '\'' +
                ", podcast=" + podcast +
                ", explicit=" + explicit +
                ", liveRoomRankMonth=" + liveRoomRankMonth +
                ", hostLevelTitle=" + hostLevelTitle +
                '}';
    }
}
