/*
 * Carries the server's answer about one live task, together with the caller's standing in it: new
 * user, blocked, admin and co-host flags, plus the lists of admin and blocked user ids. Gson fills
 * it from JSON through the @SerializedName keys, and it can also be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor walk the fields in one
 * fixed order, from error through object, so the two must be changed together. The nested LiveTask
 * is parceled through its own Parcelable code.
 */
package com.elrinix.app.podcast.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elrinix.app.podcast.model.LiveTask;

import java.util.ArrayList;

public class LiveTaskResult implements Parcelable {
    private String error;
    private String message;
    @SerializedName("live_task")
    private LiveTask liveTask;

    @SerializedName("is_new_user")
    private boolean isNewUser;
    private int total;
    @SerializedName("is_blocked")
    private boolean isBlocked ;
    @SerializedName("is_admin")
    private boolean isAdmin ;
    @SerializedName("is_co_host")
    private boolean isCoHost ;
    @SerializedName("admin_user_ids")
    private ArrayList<Integer> adminUserIds;
    @SerializedName("blocked_user_ids")
    private ArrayList<Integer> blockedUserIds;
    private String object;

    public LiveTaskResult() {
    }
    /**
     * Wraps an existing task and leaves every other field at its default, such as null lists and
     * false flags; writeToParcel turns those null lists into empty ones.
     */
    public LiveTaskResult(LiveTask liveTask){
        this.liveTask = liveTask;
    }
    public LiveTaskResult(Parcel in) {
        error = in.readString();
        message = in.readString();
        // The LiveTask class loader lets the parcel find the nested task's class when rebuilding
        // it.
        liveTask = in.readParcelable(LiveTask.class.getClassLoader());
        isNewUser = in.readByte() != 0;
        total = in.readInt();
        isBlocked = in.readByte() != 0;
        isAdmin = in.readByte() != 0;
        isCoHost = in.readByte() != 0;
        // readList appends into the list it is given, so a fresh ArrayList is created first; both
        // lists are read back with this class's loader, which is enough for Integer values.
        adminUserIds = new ArrayList<Integer>();
        in.readList(adminUserIds,getClass().getClassLoader());
        blockedUserIds = new ArrayList<Integer>();
        in.readList(blockedUserIds,getClass().getClassLoader());
        object = in.readString();
    }

    public static final Creator<LiveTaskResult> CREATOR = new Creator<LiveTaskResult>() {
        @Override
        public LiveTaskResult createFromParcel(Parcel in) {
            return new LiveTaskResult(in);
        }

        @Override
        public LiveTaskResult[] newArray(int size) {
            return new LiveTaskResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Integer> getAdminUserIds() {
        return adminUserIds;
    }

    public ArrayList<Integer> getBlockedUserIds() {
        return blockedUserIds;
    }

    public String getError() {
        return error;
    }

    public LiveTask getLiveTask() {
        return liveTask;
    }

    public String getMessage() {
        return message;
    }

    public String getObject() {
        return object;
    }

    public int getTotal() {
        return total;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isCoHost() {
        return isCoHost;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setAdminUserIds(ArrayList<Integer> adminUserIds) {
        this.adminUserIds = adminUserIds;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public void setBlockedUserIds(ArrayList<Integer> blockedUserIds) {
        this.blockedUserIds = blockedUserIds;
    }

    public void setCoHost(boolean coHost) {
        isCoHost = coHost;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setLiveTask(LiveTask liveTask) {
        this.liveTask = liveTask;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "LiveTaskResult{" +
                "error='" + error + '\'' +
                ", message='" + message + '\'' +
                ", liveTask=" + liveTask +
                ", isNewUser=" + isNewUser +
                ", total=" + total +
                ", isBlocked=" + isBlocked +
                ", isAdmin=" + isAdmin +
                ", blockedUserIds=" + blockedUserIds +
                ", adminUserIds=" + adminUserIds +
                ", isCoHost=" + isCoHost +
                ", object='" + object + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error);
        dest.writeString(message);
        // writeParcelable records the task's class name before its data, and readParcelable uses
        // that name with the given loader to rebuild it.
        dest.writeParcelable(liveTask, flags);
        dest.writeByte((byte) (isNewUser ? 1 : 0));
        dest.writeInt(total);
        dest.writeByte((byte) (isBlocked ? 1 : 0));
        dest.writeByte((byte) (isAdmin ? 1 : 0));
        dest.writeByte((byte) (isCoHost ? 1 : 0));
        // A null list is written as an empty one, so the constructor's readList always has a list
        // to read, but null does not survive the trip. For example, a result built with
        // LiveTaskResult(task) has null adminUserIds; after parceling and unparceling,
        // getAdminUserIds returns an empty list.
        if (adminUserIds==null)
            dest.writeList(new ArrayList<Integer>());
        else
            dest.writeList(adminUserIds);
        if (blockedUserIds==null)
            dest.writeList(new ArrayList<Integer>());
        else
            dest.writeList(blockedUserIds);
        dest.writeString(object);
    }
}
