/*
 * Holds one podcast both as a Gson-parsed server record and as a row of the xUtils Podcast table.
 * Fields marked @Column are stored, while fields marked @Transient exist only in memory after
 * parsing. The static complete() and timeout() checks tell callers two things about a cached copy:
 * whether the object marker makes it a full record, and whether last_update_time is still within
 * the refresh interval. The user profile is kept twice, as a parsed UserProfile and as a JSON
 * string in the userProfile column, and each of the two setters rebuilds the other. Identity for
 * equals, hashCode and hashed collections rests on id and idTag alone.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.reflect.TypeToken;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.elrinix.app.podcast.app.PbConf;

import java.io.Serializable;
import java.util.List;

import unnamed.AppUtils5;
import unnamed.Logger3;

@Table(name = "Podcast")
public class Podcast implements Serializable, MultiItemEntity {

    /**
     * Row types for multi-item list adapters. getItemType() returns PODCAST_TYPE (0) when id is
     * set and OTHER_TYPE (1) when id is null, which lets an adapter tell entries without an id
     * apart.
     */
    public static final int PODCAST_TYPE = 0;
    public static final int OTHER_TYPE = 1;
    /**
     * Values for the object field. complete() accepts only COMPLETE_OBJ, so a podcast marked
     * PREVIEW_OBJ, null or any other string counts as not complete.
     */
    public static final String COMPLETE_OBJ ="PodcastObject";
    public static final String PREVIEW_OBJ ="PodcastPreviewObject";


    @Id()
    @NoAutoIncrement
    private String id;
    /**
     * The second half of the identity that equals() and hashCode() compare, alongside id.
     */
    @SerializedName("id_tag")
    @Column(column = "id_tag")
    private String idTag;
    @Column(column = "title")
    private String title;
    @Column(column = "desc")
    private String desc;
    @Column(column = "logo")
    private String logo;
    @SerializedName("large_logo")
    @Column(column = "large_logo")
    private String largeLogo;
    @SerializedName("is_follow")
    @Column(column = "is_follow")
    private int isFollow;
    @SerializedName("follower_count")
    @Column(column = "follower_count")
    private int followerCount;
    @Column(column = "is_local")
    @SerializedName("is_local")
    private boolean isLocal;
    @Column(column = "object")
    private String object;
    @Column(column = "patron")
    private int patron;
    @SerializedName("patron_desc")
    @Column(column = "patron_desc")
    private String patronDesc;
    @SerializedName("patron_url")
    @Column(column = "patron_url")
    private String patronUrl;
    @SerializedName("last_publish_time")
    @Column(column = "last_publish_time")
    private long lastPublishTime;
    /**
     * Starts as the time the object was constructed, so a newly built instance passes timeout()
     * until the refresh interval has elapsed. The column's declared default of 0 would instead
     * read to timeout() as long expired.
     */
    @Column(column = "last_update_time", defaultValue = "0")
    private long last_update_time = System.currentTimeMillis();
    @Column(column = "should_delete_after_playing")
    private boolean should_delete_after_playing;
    @Column(column = "sorted_order")
    private long sortedOrder;
    @Column(column = "unplayed_count")
    private int unplayed_count;
    @Column(column = "be_liked_count")
    private int be_liked_count;
    @Column(column = "author")
    private String author;
    @Column(column = "comments_count")
    @SerializedName("comments_count")
    private int commentsCount;

    @Transient
    @SerializedName("episode_has_more")
    private boolean episode_has_more = true;
    @Transient
    @SerializedName("show_ads_type")
    private String showAdsType;
    @Transient
    @SerializedName("episode_count")
    private int episodeCount;
    @Transient
    @SerializedName("category_id")
    private String categoryId;
    @Transient
    @SerializedName("category_name")
    private String categoryName;
    @Transient
    @SerializedName("share_link")
    private String shareLink;
    @Transient
    private String feed;
    @Transient
    @SerializedName("show_ads")
    private boolean showAds;
    @Transient
    private List<Episode> episodes;
    @Transient
    @SerializedName("season_list")
    private List<Integer> seasonList;
    @Transient
    private PodcastSetting podcastSettings;
    /**
     * The parsed form of the profile; its stored twin is userProfileJson. setUserProfile and
     * setUserProfileJson each update both fields together.
     */
    @Transient
    @SerializedName("user_profile")
    private UserProfile userProfile;
    @Column(column = "userProfile")
    private String userProfileJson;
    @Transient
    private String defaultOrder = "d";
    @Transient
    @SerializedName("enable_live_stream")
    private boolean enableLiveStream = false;

    @Transient
    private PodcastAddon addon;
    @Transient
    private boolean isMyOwn;
    @Column(column = "hits_count")
    @SerializedName("hits_count")
    private int hitsCount;
    @Column(column = "is_premium")
    @SerializedName("is_premium")
    private boolean premium;
    @Column(column = "user_is_premium_subscriber")
    @SerializedName("user_is_premium_subscriber")
    private boolean premiumSubscriber;
    @Transient
    @SerializedName("enable_programmatic_ads")
    private boolean enableProgrammaticAds;
    @Column(column = "premium_purchase_url")
    @SerializedName("premium_purchase_url")
    private String premiumPurchaseUrl;
    @Transient
    @SerializedName("premium_v2")
    private PremiumV2 premiumV2;


    /**
     * Returns false for a null podcast instead of throwing. Otherwise it returns true only when
     * object equals COMPLETE_OBJ exactly, with the constant on the left so that a null object
     * field gives false rather than an exception.
     */
    public static boolean complete(Podcast podcast) {
        boolean ret = podcast == null ? false : COMPLETE_OBJ.equals(podcast.getObject());
        Logger3.debug("ret = %b", ret);
        return ret;
    }

    /**
     * A null podcast counts as timed out. Otherwise the age is the current time minus
     * last_update_time, compared with >= against PbConf.podcastRefreshInterval, so with
     * last_update_time = T the result turns true at exactly T plus the interval. A
     * last_update_time in the future gives a negative age and stays fresh.
     */
    public static boolean timeout(Podcast podcastObj) {
        return podcastObj == null ||  System.currentTimeMillis() - podcastObj.getLast_update_time() >=  PbConf.podcastRefreshInterval;
    }


    public PodcastAddon getAddon() {
        return addon;
    }

    public String getAuthor() {
        return author;
    }

    public int getBe_liked_count() {
        return be_liked_count;
    }


    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /** The older adapters' name for {@link #getCategoryName()}. */
    public String getCategory_name() {
        return categoryName;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public String getDefaultOrder() {
        return defaultOrder;
    }

    public String getDesc() {
        return desc;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public String getFeed() {
        return feed;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    /** The older adapters' name for {@link #getFollowerCount()}. */
    public int getFollower_count() {
        return followerCount;
    }

    public int getHitsCount() {
        return hitsCount;
    }

    public String getId() {
        return id;
    }

    public String getIdTag() {
        return idTag;
    }

    public int getIsFollow() {
        return isFollow;
    }

    @Override
    public int getItemType() {
        return id == null ? OTHER_TYPE : PODCAST_TYPE;
    }

    public String getLargeLogo() {
        return largeLogo;
    }

    public long getLastPublishTime() {
        return this.lastPublishTime;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public String getLogo() {
        return logo;
    }

    public String getObject() {
        return object;
    }

    public int getPatron() {
        return patron;
    }

    public String getPatronDesc() {
        return patronDesc;
    }

    public String getPatronUrl() {
        return patronUrl;
    }

    public PodcastSetting getPodcastSettings() {
        return podcastSettings;
    }

    public String getPremiumPurchaseUrl() {
        return premiumPurchaseUrl;
    }

    public PremiumV2 getPremiumV2() {
        return premiumV2;
    }

    public List<Integer> getSeasonList() {
        return seasonList;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShowAdsType() {
        return showAdsType;
    }

    public long getSortedOrder() {
        return sortedOrder;
    }

    public String getTitle() {
        return title;
    }

    public int getUnplayed_count() {
        return unplayed_count;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public String getUserProfileJson() {
        return userProfileJson;
    }

    /**
     * Two podcasts are equal when both id and idTag match, compared with TextUtils.equals so that
     * null matches null. Titles, counts and every other field are ignored. The classes must match
     * exactly, so a subclass instance is never equal to a plain Podcast.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Podcast podcast = (Podcast) o;

        if (!TextUtils.equals(id, podcast.id)) return false;
        return TextUtils.equals(idTag, podcast.idTag);

    }

    /**
     * Mirrors equals() by combining only id and idTag, with null counting as 0; for example, both
     * null gives 31*0+0 = 0. Both fields have setters, so changing either one while the object is
     * in a HashSet or is a HashMap key leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = 31 * result + (idTag == null ? 0 : idTag.hashCode());
        return result;
    }


    public boolean isEnableLiveStream() {
        return enableLiveStream;
    }

    public boolean isEnableProgrammaticAds() {
        return enableProgrammaticAds;
    }

    public boolean isEpisode_has_more() {
        return episode_has_more;
    }

    public boolean isLocal() {
        return this.isLocal;
    }

    public boolean isMyOwn() {
        return isMyOwn;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isPremiumSubscriber() {
        return premiumSubscriber;
    }

    public boolean isShould_delete_after_playing() {
        return should_delete_after_playing;
    }

    public boolean isShowAds() {
        return showAds;
    }

    /**
     * Reads the same isLocal field as isLocal(), under the is_local spelling.
     */
    public boolean is_local() {
        return isLocal;
    }

    public void setAddon(PodcastAddon addon) {
        this.addon = addon;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBe_liked_count(int be_liked_count) {
        this.be_liked_count = be_liked_count;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setDefaultOrder(String defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnableLiveStream(boolean enableLiveStream) {
        this.enableLiveStream = enableLiveStream;
    }

    public void setEnableProgrammaticAds(boolean enableProgrammaticAds) {
        this.enableProgrammaticAds = enableProgrammaticAds;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setEpisode_has_more(boolean episode_has_more) {
        this.episode_has_more = episode_has_more;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setHitsCount(int hitsCount) {
        this.hitsCount = hitsCount;
    }

    /**
     * Changing id also changes what getItemType() returns and the identity that equals() and
     * hashCode() use.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIdTag(String idTag) {
        this.idTag = idTag;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setLargeLogo(String largeLogo) {
        this.largeLogo = largeLogo;
    }

    public void setLastPublishTime(long lastPublishTime) {
        this.lastPublishTime = lastPublishTime;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMyOwn(boolean myOwn) {
        this.isMyOwn = myOwn;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setPatron(int patron) {
        this.patron = patron;
    }

    public void setPatronDesc(String patronDesc) {
        this.patronDesc = patronDesc;
    }

    public void setPatronUrl(String patronUrl) {
        this.patronUrl = patronUrl;
    }

    public void setPodcastSettings(PodcastSetting podcastSettings) {
        this.podcastSettings = podcastSettings;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setPremiumPurchaseUrl(String premiumPurchaseUrl) {
        this.premiumPurchaseUrl = premiumPurchaseUrl;
    }

    public void setPremiumSubscriber(boolean premiumSubscriber) {
        this.premiumSubscriber = premiumSubscriber;
    }

    public void setPremiumV2(PremiumV2 premiumV2) {
        this.premiumV2 = premiumV2;
    }

    public void setSeasonList(List<Integer> seasonList) {
        this.seasonList = seasonList;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShould_delete_after_playing(boolean should_delete_after_playing) {
        this.should_delete_after_playing = should_delete_after_playing;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    public void setShowAdsType(String showAdsType) {
        this.showAdsType = showAdsType;
    }

    public void setSortedOrder(long sortedOrder) {
        this.sortedOrder = sortedOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnplayed_count(int unplayed_count) {
        this.unplayed_count = unplayed_count;
    }

    /**
     * Keeps the stored JSON in step with the object. A null profile clears userProfileJson; any
     * other profile is turned into the string that AppUtils5.toJson returns. If that call throws,
     * the error is only logged: userProfile already holds the new object while userProfileJson
     * keeps its previous value.
     */
    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
        if(userProfile == null) {
            this.userProfileJson = null;
            return;
        }
        try {
            Logger3.debug("=====userProfile=====");
            this.userProfileJson = AppUtils5.toJson(userProfile);
        } catch (Exception e) {
            Logger3.error("error: %s", e);
        }
    }

    /**
     * The reverse of setUserProfile(). Null or empty text clears userProfile; otherwise the string
     * is parsed into a UserProfile with the Gson returned by AppUtils5.getJsonParser(). A parse
     * exception is logged and swallowed, and userProfile then keeps whatever it held before the
     * call.
     */
    public void setUserProfileJson(String userProfileJson) {
        this.userProfileJson = userProfileJson;

        if(TextUtils.isEmpty(userProfileJson)) {
            this.userProfile = null;
            return;
        }

        try {

            Logger3.debug("set user profile");

            final Gson helper = AppUtils5.getJsonParser();
            final TypeToken token = TypeToken.get(UserProfile.class);
            this.userProfile = (UserProfile) helper.fromJson(userProfileJson, token);

        } catch (Exception e) {
            Logger3.error("error: %s", e);
        }
    }


    /**
     * Prints the episodes list and the nested objects through their own toString(), so the length
     * of the output grows with the number of episodes.
     */
    @Override
    public String toString() {
        return "Podcast{" +
                "id='" + id + '\'' +
                ", id_tag='" + idTag + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", logo='" + logo + '\'' +
                ", large_logo='" + largeLogo + '\'' +
                ", is_follow=" + isFollow +
                ", follower_count=" + followerCount +
                ", is_local=" + isLocal +
                ", object='" + object + '\'' +
                ", patron=" + patron +
                ", patron_desc='" + patronDesc + '\'' +
                ", patron_url='" + patronUrl + '\'' +
                ", last_publish_time=" + lastPublishTime +
                ", last_update_time=" + last_update_time +
                ", should_delete_after_playing=" + should_delete_after_playing +
                ", sorted_order=" + sortedOrder +
                ", unplayed_count=" + unplayed_count +
                ", be_liked_count=" + be_liked_count +
                ", episode_has_more=" + episode_has_more +
                ", showAdsType='" + showAdsType + '\'' +
                ", episode_count=" + episodeCount +
                ", category_id='" + categoryId + '\'' +
                ", category_name='" + categoryName + '\'' +
                ", feed='" + feed + '\'' +
                ", showAds=" + showAds +
                ", episodes=" + episodes +
                ", podcast_settings=" + podcastSettings +
                ", user_profile=" + userProfile +
                ", userProfile='" + userProfileJson + '\'' +
                ", author='" + author + '\'' +
                ", hitsCount=" + hitsCount +
                ", defaultOrder='" + defaultOrder + '\'' +
                ", commentsCount=" + commentsCount +
                ", premium=" + premium +
                ", premiumSubscriber=" + premiumSubscriber +
                ", premiumPurchaseUrl='" + premiumPurchaseUrl + '\'' +
                ", addon=" + addon +
                ", isMyOwn=" + isMyOwn +
                ", enableLiveStream=" + enableLiveStream +
                ", premiumV2=" + premiumV2 +
                ", shareLink='" + shareLink + '\'' +
                ", seasonList='" + seasonList + '\'' +
                '}';
    }
}
