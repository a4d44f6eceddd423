/*
 * Edit-podcast response matching the sample below: msg, error, a podcast_id string and an
 * EditPdcFormData object under form_data.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.EditPdcFormData;

public class EditPdcBean {

    // { "msg":"","error":"","podcast_id":"MDF7xe",
    //     "form_data":{..}
    //}

    private String msg;

    private String error;

    /**
     * Field names equal the JSON keys in the sample, and the accessors getPodcast_id and
     * getForm_data carry the same spelling, so any rename must update keys and accessors together.
     */
    private String podcast_id;

    /**
     * Null when the key is missing; the nested values live in EditPdcFormData.
     */
    private EditPdcFormData form_data;

    public String getError() {
        return error;
    }

    public EditPdcFormData getForm_data() {
        return form_data;
    }

    public String getMsg() {
        return msg;
    }

    public String getPodcast_id() {
        return podcast_id;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setForm_data(EditPdcFormData form_data) {
        this.form_data = form_data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPodcast_id(String podcast_id) {
        this.podcast_id = podcast_id;
    }

    @Override
    public String toString() {
        return "EditPdcBean{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                ", podcast_id='" + podcast_id + '\'' +
                ", form_data=" + form_data +
                '}';
    }
}
