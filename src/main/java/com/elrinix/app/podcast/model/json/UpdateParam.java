/*
 * Carries an id, an id_tag and a last_update string together. All three are set through the only
 * constructor and can be changed later through the setters.
 */
package com.elrinix.app.podcast.model.json;

public class UpdateParam {
    private String id;
    private String id_tag;
    private String last_update;

    /**
     * There is no no-argument constructor, so every instance needs all three values up front; each
     * is stored as given, null included.
     */
    public UpdateParam (String id, String id_tag, String last_update) {
        this.id = id;
        this.id_tag = id_tag;
        this.last_update = last_update;
    }
    public String getId() {
        return id;
    }

    public String getId_tag() {
        return id_tag;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_tag(String id_tag) {
        this.id_tag = id_tag;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    @Override
    public String toString() {
        return "UpdateParam{" +
                "id='" + id + '\'' +
                "id_tag ='" + id_tag + '\'' +
                ", last_update='" + last_update + '\'' +
                '}';
    }
}
