/*
 * Receives a session token response: Gson fills sessionToken from the key "session_token", and
 * fills error and msg from keys of the same names. A key missing from the JSON leaves its field
 * null, so code reading getSessionToken has to allow for null.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;

public class LiveRoomSessionTokenResult {
    private String error;
    private String msg;
    @SerializedName("session_token")
    private String sessionToken;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public String toString() {
        return "LiveRoomSessionTokenResult{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                ", sessionToken='" + sessionToken + '\'' +
                '}';
    }
}
