/*
 * Holds premium details for one podcast. Gson fills it from the premium_v2 JSON object, and it can
 * be stored as a row of the premium_v2 table under a numeric id key. setupWith fills an instance
 * from a Podcast, taking the podcast's id and the four detail fields of that podcast's own nested
 * PremiumV2. The rest of the class is plain accessors plus a toString that prints every field.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;


@Table(name = "premium_v2")
public class PremiumV2 implements Serializable {
    @Id
    private long id;
    @SerializedName("podcast_id")
    @Column(column = "podcast_id")
    private String podcastId;
    @SerializedName("podcast_id_tag")
    @Column(column = "podcast_id_tag")
    private String podcastIdTag;
    /**
     * A boxed Integer, so it stays null when the JSON has no golden_bean_price key.
     * estimatedEpisodeCount, an int, reads 0 in that situation.
     */
    @SerializedName("golden_bean_price")
    @Column(column = "golden_bean_price")
    private Integer goldenBeanPrice;
    @SerializedName("season_status")
    @Column(column = "season_status")
    private String seasonStatus;
    @SerializedName("publishing_frequency")
    @Column(column = "publishing_frequency")
    private String publishing_frequency;
    /**
     * The JSON key estimate_episodes_count differs from the field name, so renaming either side
     * needs this annotation kept in step.
     */
    @SerializedName("estimate_episodes_count")
    @Column(column = "estimate_episodes_count")
    private int estimatedEpisodeCount;

    public int getEstimatedEpisodeCount() {
        return estimatedEpisodeCount;
    }

    public Integer getGoldenBeanPrice() {
        return goldenBeanPrice;
    }

    public long getId() {
        return id;
    }

    public String getPodcastId() {
        return podcastId;
    }

    public String getPodcastIdTag() {
        return podcastIdTag;
    }

    public String getPublishing_frequency() {
        return publishing_frequency;
    }

    public String getSeasonStatus() {
        return seasonStatus;
    }

    public void setEstimatedEpisodeCount(int estimatedEpisodeCount) {
        this.estimatedEpisodeCount = estimatedEpisodeCount;
    }

    public void setGoldenBeanPrice(Integer goldenBeanPrice) {
        this.goldenBeanPrice = goldenBeanPrice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public void setPodcastIdTag(String podcastIdTag) {
        this.podcastIdTag = podcastIdTag;
    }

    public void setPublishing_frequency(String publishing_frequency) {
        this.publishing_frequency = publishing_frequency;
    }

    public void setSeasonStatus(String seasonStatus) {
        this.seasonStatus = seasonStatus;
    }

    /**
     * podcastId is always overwritten with pd.getId(), even when that is null. The four detail
     * fields are copied only when pd carries a PremiumV2; otherwise they keep their current
     * values. id and podcastIdTag are left untouched, and a null pd throws NullPointerException on
     * the first line.
     */
    public void setupWith(Podcast pd) {
        this.podcastId = pd.getId();
        if(pd.getPremiumV2()!=null) {
            this.estimatedEpisodeCount = pd.getPremiumV2().estimatedEpisodeCount;
            this.goldenBeanPrice = pd.getPremiumV2().goldenBeanPrice;
            this.seasonStatus = pd.getPremiumV2().seasonStatus;
            this.publishing_frequency = pd.getPremiumV2().publishing_frequency;
        }

    }


    @Override
    public String toString() {
        return new StringBuilder("PremiumV2{id=").append(id)
                .append(", podcastId='").append(podcastId)
                .append("', podcastIdTag='").append(podcastIdTag)
                .append("', goldenBeanPrice=").append(goldenBeanPrice)
                .append(", seasonStatus='").append(seasonStatus)
                .append("', publishing_frequency='").append(publishing_frequency)
                .append("', estimatedEpisodeCount=")
                .append(estimatedEpisodeCount)
                .append('}').toString();
    }

}
