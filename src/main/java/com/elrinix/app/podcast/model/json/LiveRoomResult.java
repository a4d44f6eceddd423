/*
 * Wraps the response to a live room request. Gson decodes the room itself under the key "liveroom"
 * into a LiveRoom, next to error and message strings, the is_new_user and is_blocked flags, a
 * total count and an object string. Fields without @SerializedName, such as liveroom, total and
 * object, match JSON keys of the same name, so renaming them changes what is decoded. Keys absent
 * from the JSON leave their fields at Java defaults: null, 0 or false.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;

public class LiveRoomResult {
    private String error;
    private String message;
    private LiveRoom liveroom;
    @SerializedName("is_new_user")
    private boolean isNewUser;
    private int total;
    @SerializedName("is_blocked")
    private boolean isBlocked;
    private String object;

    public String getError() {
        return error;
    }

    public LiveRoom getLiveroom() {
        return liveroom;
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

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setLiveroom(LiveRoom liveroom) {
        this.liveroom = liveroom;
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
        // liveroom is appended through LiveRoom.toString, so the whole nested room appears in this
        // output.
        return "LiveRoomResult{" +
                "error='" + error + '\'' +
                ", message='" + message + '\'' +
                ", liveroom=" + liveroom +
                ", isNewUser=" + isNewUser +
                ", total=" + total +
                ", isBlocked=" + isBlocked +
                ", object='" + object + '\'' +
                '}';
    }
}
