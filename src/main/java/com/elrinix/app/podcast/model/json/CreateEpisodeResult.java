/*
 * Response to creating an episode: msg, error, the new episode_id, an id_tag and a share_url, kept
 * in package-private snake_case fields.
 */
package com.elrinix.app.podcast.model.json;

public class CreateEpisodeResult {

    String msg;

    String error;

    /**
     * Snake_case names double as accessor suffixes (getEpisode_id, getShare_url), so a rename must
     * change the field, getter and setter together.
     */
    String episode_id;

    String id_tag;

    String share_url;

    public String getEpisode_id() {
        return episode_id;
    }

    public String getError() {
        return error;
    }

    public String getId_tag() {
        return id_tag;
    }

    public String getMsg() {
        return msg;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setEpisode_id(String episode_id) {
        this.episode_id = episode_id;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setId_tag(String id_tag) {
        this.id_tag = id_tag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    @Override
    public String toString() {
        // Prints only msg, error and episode_id; id_tag and share_url do not appear in this
        // output.
        return "CreateEpisodeResult{" +
                "msg='" + msg + '\'' +
                ", error='" + error + '\'' +
                ", episode_id='" + episode_id + '\'' +
                '}';
    }
}
