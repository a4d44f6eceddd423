/*
 * Carries one user's profile, including counts, listening totals, live-room call-in and mute
 * flags, and fan-club details. It is filled from JSON by Gson, where @SerializedName maps
 * snake_case keys onto camel-case fields. It is also passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the fields in one fixed order.
 * Identity rests on the numeric id alone: equals and hashCode ignore every other field.
 */
package com.elrinix.app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserProfile implements Parcelable {
    /**
     * The only field that equals and hashCode read.
     */
    private int id;
    private String id_tag;
    private String nickname;
    private String photo;
    private boolean is_vip;
    private int episode_count;
    /**
     * Kept as a String, while followersCount is an int.
     */
    private String following_count;
    private String object;
    /**
     * A String, not a boolean; this class does not interpret its value.
     */
    private String is_private;
    @SerializedName("followers_count")
    private int followersCount;
    @SerializedName("total_listen_length")
    private long totalListenLength;
    @SerializedName("total_save_length")
    private long totalSaveLength;
    private boolean isSpeakerActive;
    private boolean isCallIn;
    private boolean isInvited;
    private boolean isMuteByOthers;
    /**
     * Declared here but written and read last in the parcel; the order of fields in the class does
     * not set the parcel order.
     */
    @SerializedName("user_total_love_in_this_live_room")
    private int userTotalLove;
    private String callInState;
    private String bio;
    @SerializedName("engagement_score_level")
    private int engagementScoreLevel;
    @SerializedName("is_in_live_room_fan_club")
    private boolean isInFanClubOfLiveRoom;
    @SerializedName("live_room_fan_club_golden_bean_price")
    private int fanClubGoldenBeanPrice;
    @SerializedName("live_room_fan_club_name")
    private String fanClubName;
    @SerializedName("live_room_fan_club_expire_timestamp")
    private long fanClubExpireTs;
    /**
     * No-argument constructor, used when fields are filled afterwards, as Gson can do when such a
     * constructor exists.
     */
    public UserProfile(){}

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A parcel carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later read
     * onto the wrong field.
     */
    public UserProfile(Parcel in) {
        this.id = in.readInt();
        this.id_tag = in.readString();
        this.nickname = in.readString();
        this.photo = in.readString();
        // Booleans come back from one byte: 1 gives true and any other value gives false.
        this.is_vip = in.readByte() == 1;
        this.episode_count = in.readInt();
        this.following_count = in.readString();
        this.object = in.readString();
        this.is_private = in.readString();
        this.followersCount = in.readInt();
        this.totalListenLength = in.readLong();
        this.totalSaveLength = in.readLong();
        this.isSpeakerActive = in.readByte() == 1;
        this.isCallIn = in.readByte() == 1;
        this.isInvited = in.readByte() == 1;
        this.isMuteByOthers = in.readByte() == 1;
        this.callInState = in.readString();
        this.bio = in.readString();
        this.engagementScoreLevel = in.readInt();
        this.isInFanClubOfLiveRoom = in.readByte() == 1;
        this.fanClubGoldenBeanPrice = in.readInt();
        this.fanClubName = in.readString();
        this.fanClubExpireTs = in.readLong();
        // Read last because writeToParcel writes it last.
        this.userTotalLove = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses instanceof rather than getClass, so a subclass instance with the same id also
        // counts as equal.
        if (!(obj instanceof UserProfile)) return false;
        UserProfile o = (UserProfile) obj;
        // Example: two profiles with id 7 but different nicknames are equal.
        return this.id == o.id;
    }

    public String getBio() {
        return bio;
    }

    public String getCallInState() {
        return callInState;
    }

    public int getEngagementScoreLevel() {
        return engagementScoreLevel;
    }

    public int getEpisode_count() {
        return episode_count;
    }

    public long getFanClubExpireTs() {
        return fanClubExpireTs;
    }

    public int getFanClubGoldenBeanPrice() {
        return this.fanClubGoldenBeanPrice;
    }

    public String getFanClubName() {
        return this.fanClubName;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public int getId() {
        return id;
    }

    public String getId_tag() {
        return id_tag;
    }

    public String getIs_private() {
        return is_private;
    }

    public String getNickname() {
        return nickname;
    }

    public String getObject() {
        return object;
    }

    public String getPhoto() {
        return this.photo;
    }

    public long getTotalListenLength() {
        return totalListenLength;
    }

    public long getTotalSaveLength() {
        return totalSaveLength;
    }

    public int getUserTotalLove() {
        return userTotalLove;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps hashing in step with equals: equal ids give equal
        // hashes.
        return this.id;
    }

    public boolean isCallIn() {
        return isCallIn;
    }

    public boolean isInFanClubOfLiveRoom() {
        return this.isInFanClubOfLiveRoom;
    }

    public boolean isInvited() {
        return isInvited;
    }

    /**
     * isIs_vip and is_vip both return the same field.
     */
    public boolean isIs_vip() {
        return is_vip;
    }

    public boolean isMuteByOthers() {
        return isMuteByOthers;
    }

    public boolean isSpeakerActive() {
        return isSpeakerActive;
    }

    public boolean is_vip() {
        return is_vip;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setCallIn(boolean callIn) {
        isCallIn = callIn;
    }

    public void setCallInState(String callInState) {
        this.callInState = callInState;
    }

    public void setEngagementScoreLevel(int engagementScoreLevel) {
        this.engagementScoreLevel = engagementScoreLevel;
    }

    public void setEpisode_count(int episode_count) {
        this.episode_count = episode_count;
    }

    public void setFanClubExpireTs(long fanClubExpireTs) {
        this.fanClubExpireTs = fanClubExpireTs;
    }

    public void setFanClubGoldenBeanPrice(int fanClubGoldenBeanPrice) {
        this.fanClubGoldenBeanPrice = fanClubGoldenBeanPrice;
    }

    public void setFanClubName(String fanClubName) {
        this.fanClubName = fanClubName;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public void setFollowing_count(String following_count) {
        this.following_count = following_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_tag(String id_tag) {
        this.id_tag = id_tag;
    }

    public void setInFanClubOfLiveRoom(boolean inFanClubOfLiveRoom) {
        this.isInFanClubOfLiveRoom = inFanClubOfLiveRoom;
    }

    public void setInvited(boolean invited) {
        isInvited = invited;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public void setMuteByOthers(boolean muteByOthers) {
        isMuteByOthers = muteByOthers;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSpeakerActive(boolean speakerActive) {
        isSpeakerActive = speakerActive;
    }

    public void setTotalListenLength(long totalListenLength) {
        this.totalListenLength = totalListenLength;
    }

    public void setTotalSaveLength(long totalSaveLength) {
        this.totalSaveLength = totalSaveLength;
    }

    public void setUserTotalLove(int userTotalLove) {
        this.userTotalLove = userTotalLove;
    }

    @Override
    public String toString() {
        return "UserProfile{" +
                "id=" + id +
                ", id_tag='" + id_tag + '\'' +
                ", nickname='" + nickname + '\'' +
                ", photo='" + photo + '\'' +
                ", is_vip=" + is_vip +
                ", episode_count=" + episode_count +
                ", following_count='" + following_count + '\'' +
                ", object='" + object + '\'' +
                ", is_private='" + is_private + '\'' +
                ", followersCount=" + followersCount +
                ", totalListenLength=" + totalListenLength +
                ", totalSaveLength=" + totalSaveLength +
                ", isSpeakerActive=" + isSpeakerActive +
                ", isCallIn=" + isCallIn +
                ", isInvited=" + isInvited +
                ", isMuteByOthers=" + isMuteByOthers +
                ", userTotalLove=" + userTotalLove +
                ", callInState=" + callInState +
                ", bio=" + bio +
                ", engagementScoreLevel=" + engagementScoreLevel +
                ", isInFanClubOfLiveRoom=" + isInFanClubOfLiveRoom +
                ", fanClubGoldenBeanPrice=" + fanClubGoldenBeanPrice +
                ", fanClubName=" + fanClubName +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout that the Parcel constructor reads back, and the two
        // lists must stay in step.
        dest.writeInt(this.id);
        dest.writeString(this.id_tag);
        dest.writeString(this.nickname);
        dest.writeString(this.photo);
        // Each boolean becomes one byte, 1 for true and 0 for false, matching the == 1 test when
        // reading.
        dest.writeByte((byte) (this.is_vip ? 1 : 0));
        dest.writeInt(this.episode_count);
        dest.writeString(this.following_count);
        dest.writeString(this.object);
        dest.writeString(this.is_private);
        dest.writeInt(this.followersCount);
        dest.writeLong(this.totalListenLength);
        dest.writeLong(this.totalSaveLength);
        dest.writeByte((byte) (this.isSpeakerActive ? 1 : 0));
        dest.writeByte((byte) (this.isCallIn ? 1 : 0));
        dest.writeByte((byte) (this.isInvited ? 1 : 0));
        dest.writeByte((byte) (this.isMuteByOthers ? 1 : 0));
        // Parcel.writeString accepts null and readString returns null for it, so unset strings
        // survive the round trip.
        dest.writeString(this.callInState);
        dest.writeString(this.bio);
        dest.writeInt(this.engagementScoreLevel);
        dest.writeByte((byte) (this.isInFanClubOfLiveRoom ? 1 : 0));
        dest.writeInt(this.fanClubGoldenBeanPrice);
        dest.writeString(this.fanClubName);
        dest.writeLong(this.fanClubExpireTs);
        dest.writeInt(this.userTotalLove);
    }

    /**
     * Android looks up this static CREATOR field to rebuild profiles. createFromParcel hands the
     * parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for unmarshalling
            // arrays of profiles.
            return new UserProfile[size];
        }
    };
}
