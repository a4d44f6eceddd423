/*
 * Holds one recommended topic, both as a row of the xUtils table RecommendTopic and as a plain
 * data object read and written through getters and setters. The id is the table key and the name
 * is stored under the column name. A list of logos sits beside four single logo strings that are
 * declared transient. A free-form object string is also kept.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

@Table(name = "RecommendTopic")
public class RecommendTopic {

    @Id
    @NoAutoIncrement
    private String id;

    @Column(column = "name")
    private String name;

    private List<String> logo;

    /**
     * These four are transient, so Java serialization and Gson's default settings skip them; this
     * class sets them only through their setters.
     */
    private transient String logo1;
    private transient String logo2;
    private transient String logo3;
    private transient String logo4;

    private String object;

    public String getId() {
        return id;
    }

    public List<String> getLogo() {
        return logo;
    }

    public String getLogo1() {
        return logo1;
    }

    public String getLogo2() {
        return logo2;
    }

    public String getLogo3() {
        return logo3;
    }

    public String getLogo4() {
        return logo4;
    }

    public String getName() {
        return name;
    }

    public String getObject() {
        return object;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(List<String> logo) {
        this.logo = logo;
    }

    public void setLogo1(String logo1) {
        this.logo1 = logo1;
    }

    public void setLogo2(String logo2) {
        this.logo2 = logo2;
    }

    public void setLogo3(String logo3) {
        this.logo3 = logo3;
    }

    public void setLogo4(String logo4) {
        this.logo4 = logo4;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObject(String object) {
        this.object = object;
    }

    @Override
    public String toString() {
        // Prints every field, including the transient logos, and prints the list through its own
        // toString.
        return "RecommendTopic{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", logo=" + logo +
                ", logo1='" + logo1 + '\'' +
                ", logo2='" + logo2 + '\'' +
                ", logo3='" + logo3 + '\'' +
                ", logo4='" + logo4 + '\'' +
                ", object='" + object + '\'' +
                '}';
    }

}
