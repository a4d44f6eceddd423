/*
 * Holds the reply to a new episode check, read by Gson from JSON. It has a message, two matching
 * groups of presigned URL, key and content type (one for media and one for a logo), an
 * app_upgrade_source value, an error and a link. The class implements Serializable, so the whole
 * object can go through Java serialization; every field is a String, which is itself serializable.
 */
package com.elrinix.app.podcast.model.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewEpisodeCheckResult implements Serializable {
    private String msg;
    private String media_presigned_url;
    private String media_key;
    private String media_content_type;
    private String logo_presigned_url;
    private String logo_key;
    private String logo_content_type;

    /**
     * Only this field maps a snake_case key to a camelCase name, so it alone can be renamed in
     * Java without changing what is decoded.
     */
    @SerializedName("app_upgrade_source")
    private String appUpgradeSource;

    /**
     * error and link are matched by field name, as msg is.
     */
    private String error;
    private String link;

    public String getAppUpgradeSource() {
        return appUpgradeSource;
    }

    public String getError() {
        return error;
    }

    public String getLink() {
        return link;
    }

    public String getLogo_content_type() {
        return logo_content_type;
    }

    public String getLogo_key() {
        return logo_key;
    }

    public String getLogo_presigned_url() {
        return logo_presigned_url;
    }

    public String getMedia_content_type() {
        return media_content_type;
    }

    public String getMedia_key() {
        return media_key;
    }

    public String getMedia_presigned_url() {
        return media_presigned_url;
    }

    public String getMsg() {
        return msg;
    }


    public void setAppUpgradeSource(String appUpgradeSource) {
        this.appUpgradeSource = appUpgradeSource;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLogo_content_type(String logo_content_type) {
        this.logo_content_type = logo_content_type;
    }

    public void setLogo_key(String logo_key) {
        this.logo_key = logo_key;
    }

    public void setLogo_presigned_url(String logo_presigned_url) {
        this.logo_presigned_url = logo_presigned_url;
    }

    public void setMedia_content_type(String media_content_type) {
        this.media_content_type = media_content_type;
    }

    public void setMedia_key(String media_key) {
        this.media_key = media_key;
    }

    public void setMedia_presigned_url(String media_presigned_url) {
        this.media_presigned_url = media_presigned_url;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "NewEpisodeCheckResult{" +
                "msg='" + msg + '\'' +
                ", media_presigned_url='" + media_presigned_url + '\'' +
                ", media_key='" + media_key + '\'' +
                ", media_content_type='" + media_content_type + '\'' +
                ", logo_presigned_url='" + logo_presigned_url + '\'' +
                ", logo_key='" + logo_key + '\'' +
                ", logo_content_type='" + logo_content_type + '\'' +
                ", appUpgradeSource='" + appUpgradeSource + '\'' +
                ", error='" + error + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
