/*
 * A planned live session: id, display text, start time, duration, ticket counts and ticket price.
 * Gson reads it from JSON through the @SerializedName keys, and the other fields use their own
 * names. As a Parcelable it travels inside LiveRoomPreview through writeParcelable. The Parcel
 * constructor must read its ten values in the same order writeToParcel writes them.
 */
package com.elrinix.app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveRoomSchedule implements Parcelable {

    private long id;
    private String logo;
    private String title;
    private String notice;
    private String category;
    @SerializedName("start_time")
    private long startTime;
    private int duration;
    @SerializedName("free_ticket_count")
    private int freeTicketCount;
    @SerializedName("standard_ticket_count")
    private int standardTicketCount;
    @SerializedName("ticket_price_golden_bean")
    private int ticketPriceGoldenBean;

    /**
     * Leaves all fields at their defaults, for building an instance through setters.
     */
    public LiveRoomSchedule(){}

    /**
     * Reads the values in the order writeToParcel writes them: id, logo, title, notice, category,
     * startTime, duration, then the three ticket ints. Changing the order in only one of the two
     * methods corrupts every later field.
     */
    public LiveRoomSchedule(Parcel in) {
        id = in.readLong();
        logo = in.readString();
        title = in.readString();
        notice = in.readString();
        category = in.readString();
        startTime = in.readLong();
        duration = in.readInt();
        freeTicketCount = in.readInt();
        standardTicketCount = in.readInt();
        ticketPriceGoldenBean = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(logo);
        dest.writeString(title);
        dest.writeString(notice);
        dest.writeString(category);
        dest.writeLong(startTime);
        dest.writeInt(duration);
        dest.writeInt(freeTicketCount);
        dest.writeInt(standardTicketCount);
        dest.writeInt(ticketPriceGoldenBean);
    }

    /**
     * The public static CREATOR that LiveRoomPreview's readParcelable call uses to rebuild a
     * schedule.
     */
    public static final Creator<LiveRoomSchedule> CREATOR = new Creator<LiveRoomSchedule>() {
        @Override
        public LiveRoomSchedule createFromParcel(Parcel in) {
            return new LiveRoomSchedule(in);
        }

        @Override
        public LiveRoomSchedule[] newArray(int size) {
            return new LiveRoomSchedule[size];
        }
    };
    
    public String getCategory() {
        return category;
    }
    
    public int getDuration() {
        return duration;
    }
    
    public int getFreeTicketCount() {
        return freeTicketCount;
    }
    
    public long getId() {
        return id;
    }
    
    public String getLogo() {
        return logo;
    }
    
    public String getNotice() {
        return notice;
    }
    
    public int getStandardTicketCount() {
        return standardTicketCount;
    }
    
    public long getStartTime() {
        return startTime;
    }
    
    public int getTicketPriceGoldenBean() {
        return ticketPriceGoldenBean;
    }
    
    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFreeTicketCount(int freeTicketCount) {
        this.freeTicketCount = freeTicketCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setStandardTicketCount(int standardTicketCount) {
        this.standardTicketCount = standardTicketCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTicketPriceGoldenBean(int ticketPriceGoldenBean) {
        this.ticketPriceGoldenBean = ticketPriceGoldenBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The id field is not included in this text; only the display, time and ticket fields are.
        return "LiveRoomSchedule{" +
                "logo='" + logo + '\'' +
                ", title='" + title + '\'' +
                ", notice='" + notice + '\'' +
                ", category='" + category + '\'' +
                ", startTime=" + startTime +
                ", duration=" + duration +
                ", freeTicketCount=" + freeTicketCount +
                ", standardTicketCount=" + standardTicketCount +
                ", ticketPriceGoldenBean=" + ticketPriceGoldenBean +
                '}';
    }
}
