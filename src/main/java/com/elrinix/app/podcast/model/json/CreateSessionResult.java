/*
 * Session creation response: error, msg, a session_id mapped to sessionId, and an
 * ice_credential_expiration value mapped to expiration.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;

public class CreateSessionResult {

    private String error;

    @SerializedName("ice_credential_expiration")
    private long expiration;

    private String msg;

    /**
     * Null when the key is absent from the response.
     */
    @SerializedName("session_id")
    private String sessionId;

    public String getError() {
        return error;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getMsg() {
        return msg;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    @Override
    public String toString() {
        return "CreateSessionResult{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", expiration=" + expiration +
                '}';
    }
}
