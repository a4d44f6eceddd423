/*
 * Holds a live room's full detail as decoded by Gson from JSON, extending the preview data of
 * LiveRoomPreview with channel, access token, messaging member, notice, love total and fan club
 * fields. Each @SerializedName ties a field to its snake_case JSON key, so a Java field can be
 * renamed without effect, but changing a key string changes what gets decoded. The object can also
 * be passed between Android components as a Parcelable. The superclass writes and reads its own
 * part first, then this class appends its fields, and the Parcel constructor must read them back
 * in exactly the order writeToParcel wrote them.
 */
package com.elrinix.app.podcast.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrinix.app.podcast.model.LiveRoomPreview;

public class LiveRoom extends LiveRoomPreview {

    @SerializedName("object")
    private String objectType;
    @SerializedName("system_notice")
    private String systemNotice;
    @SerializedName("total_love")
    private long totalLove;
    @SerializedName("agora_channel_id")
    private String agoraChannelId;
    @SerializedName("live_access_token")
    private String liveAccessToken;
    @SerializedName("rtm_access_token")
    private String rtmAccessToken;
    @SerializedName("rtm_member_id")
    private String rtmMemberId;
    @SerializedName("rtm_publisher_member_id")
    private String rtmPublisherMemberId;
    @SerializedName("fan_club_user_count")
    private int fanClubUserCount;
    @SerializedName("enable_fan_club")
    private boolean enableFanClub;
    @SerializedName("fan_club_golden_bean_price")
    private int fanClubGoldenBeanPrice;

    /**
     * Rebuilds a room from a parcel: super(in) reads the preview part first, then each read here
     * mirrors one write in writeToParcel. Reading a long where an int was written, or swapping two
     * strings, shifts every later value, so a new field has to be added at the same position in
     * both methods.
     */
    public LiveRoom(Parcel in) {
        super(in);
        agoraChannelId = in.readString();
        liveAccessToken = in.readString();
        objectType = in.readString();
        rtmMemberId = in.readString();
        rtmPublisherMemberId = in.readString();
        rtmAccessToken = in.readString();
        systemNotice = in.readString();
        totalLove = in.readLong();
        fanClubUserCount = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        enableFanClub = in.readByte() != 0;
        fanClubGoldenBeanPrice = in.readInt();
    }

    /**
     * Android looks up CREATOR on the concrete class named in the parcel, so declaring it here
     * makes a parcel written from a LiveRoom come back as a LiveRoom through the constructor
     * above.
     */
    public static final Parcelable.Creator<LiveRoom> CREATOR = new Parcelable.Creator<LiveRoom>() {
        @Override
        public LiveRoom createFromParcel(Parcel in) {
            return new LiveRoom(in);
        }

        @Override
        public LiveRoom[] newArray(int size) {
            // Returns an array of the requested length with every slot null, as Parcelable.Creator
            // requires.
            return new LiveRoom[size];
        }
    };

    public String getAgoraChannelId() {
        return agoraChannelId;
    }

    public int getFanClubGoldenBeanPrice() {
        return fanClubGoldenBeanPrice;
    }

    public int getFanClubUserCount() {
        return fanClubUserCount;
    }

    public String getLiveAccessToken() {
        return liveAccessToken;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getRtmAccessToken() {
        return rtmAccessToken;
    }

    public String getRtmMemberId() {
        return rtmMemberId;
    }

    public String getRtmPublisherMemberId() {
        return rtmPublisherMemberId;
    }

    public String getSystemNotice() {
        return systemNotice;
    }

    public long getTotalLove() {
        return totalLove;
    }

    public boolean isEnableFanClub() {
        return enableFanClub;
    }

    public void setAgoraChannelId(String agoraChannelId) {
        this.agoraChannelId = agoraChannelId;
    }

    public void setEnableFanClub(boolean enableFanClub) {
        this.enableFanClub = enableFanClub;
    }

    public void setFanClubGoldenBeanPrice(int fanClubGoldenBeanPrice) {
        this.fanClubGoldenBeanPrice = fanClubGoldenBeanPrice;
    }

    public void setFanClubUserCount(int fanClubUserCount) {
        this.fanClubUserCount = fanClubUserCount;
    }

    public void setLiveAccessToken(String liveAccessToken) {
        this.liveAccessToken = liveAccessToken;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setRtmAccessToken(String rtmAccessToken) {
        this.rtmAccessToken = rtmAccessToken;
    }

    public void setRtmMemberId(String rtmMemberId) {
        this.rtmMemberId = rtmMemberId;
    }

    public void setRtmPublisherMemberId(String rtmPublisherMemberId) {
        this.rtmPublisherMemberId = rtmPublisherMemberId;
    }

    public void setSystemNotice(String systemNotice) {
        this.systemNotice = systemNotice;
    }

    public void setTotalLove(long totalLove) {
        this.totalLove = totalLove;
    }

    @Override
    public String toString() {
        return "LiveRoom{" +
                ", room preview='" + super.toString() + '\'' +
                ", agoraChannelId='" + agoraChannelId + '\'' +
                ", liveAccessToken='" + liveAccessToken + '\'' +
                ", rtmAccessToken='" + rtmAccessToken + '\'' +
                ", objectType='" + objectType + '\'' +
                ", rtmMemberId='" + rtmMemberId + '\'' +
                ", rtmPublisherMemberId='" + rtmPublisherMemberId + '\'' +
                ", systemNotice='" + systemNotice + '\'' +
                ", fanClubUserCount='" + fanClubUserCount + '\'' +
                ", fanClubGoldenBeanPrice='" + fanClubGoldenBeanPrice + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must go first because the Parcel constructor calls super(in) before
        // it reads anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeString(agoraChannelId);
        dest.writeString(liveAccessToken);
        dest.writeString(objectType);
        dest.writeString(rtmMemberId);
        dest.writeString(rtmPublisherMemberId);
        dest.writeString(rtmAccessToken);
        dest.writeString(systemNotice);
        // totalLove goes out as a long, and the two fan club numbers go out as ints, to match the
        // readLong and readInt calls in the constructor; a type mismatch here would misalign every
        // value after it.
        dest.writeLong(totalLove);
        dest.writeInt(fanClubUserCount);
        dest.writeByte(enableFanClub ? (byte) 1 : (byte) 0);
        dest.writeInt(fanClubGoldenBeanPrice);
    }

    /**
     * No-argument constructor for building an instance through setters or letting Gson create one;
     * every field keeps its Java default, such as null strings, 0 for the counts and false for
     * enableFanClub.
     */
    public LiveRoom() {
    }
}
