/*
 * Gson fills this holder from a token reply, and the app reads and changes it through the getters
 * and setters. Because it extends CommonBean, error and msg arrive with the token fields and
 * CommonBean.isOk can judge the reply. Fields whose JSON key differs from the Java name carry
 * SerializedName.
 */
package com.elrinix.app.podcast.model;

import com.elrinix.app.podcast.model.json.CommonBean;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth token reply of login, signup and refresh. The snake-case fields use their own names as
 * JSON keys. updateTime and noAdsTime are kept on the device only (when the token was saved).
 */
public class TokenInfo extends CommonBean {

    private String access_token;

    /**
     * A primitive int, so it reads 0 when the key is missing.
     */
    private int expires_in;

    private String token_type;

    private String scope;

    private String refresh_token;

    private long updateTime;

    /**
     * Primitive booleans such as this read false when their key is missing from the reply.
     */
    @SerializedName("no_ads")
    private boolean noAds;

    private long noAdsTime;

    @SerializedName("change_user_profile")
    private boolean changeUserProfile;

    @SerializedName("change_user_profile_v2")
    private boolean changeUserProfileV2;

    @SerializedName("email_verified")
    private boolean emailVerified;

    private String email;

    private String nickname;

    @SerializedName("redirect_to")
    private String redirectTo;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Named getNoAds rather than isNoAds, unlike the other boolean getters here.
     */
    public boolean getNoAds() {
        return noAds;
    }

    public void setNoAds(boolean noAds) {
        this.noAds = noAds;
    }

    public long getNoAdsTime() {
        return noAdsTime;
    }

    public void setNoAdsTime(long noAdsTime) {
        this.noAdsTime = noAdsTime;
    }

    public boolean isChangeUserProfile() {
        return changeUserProfile;
    }

    public void setChangeUserProfile(boolean changeUserProfile) {
        this.changeUserProfile = changeUserProfile;
    }

    public boolean isChangeUserProfileV2() {
        return changeUserProfileV2;
    }

    public void setChangeUserProfileV2(boolean changeUserProfileV2) {
        this.changeUserProfileV2 = changeUserProfileV2;
    }

    /**
     * emailVerified has only a getter, so it holds only what the reply set.
     */
    public boolean isEmailVerified() {
        return emailVerified;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * redirectTo likewise has no setter here.
     */
    public String getRedirectTo() {
        return redirectTo;
    }

    @Override
    public String toString() {
        // The text leaves out access_token, refresh_token, email and nickname; error and msg are
        // CommonBean's protected fields, read directly.
        return "TokenInfo{" +
                "token_type='" + token_type + '\'' +
                ", scope='" + scope + '\'' +
                ", expires_in=" + expires_in +
                ", updateTime=" + updateTime +
                ", error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
