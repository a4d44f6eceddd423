/*
 * Holds one playlist row, which the xUtils DbUtils annotations map to the PlayListObject table.
 * The name, serverId, createTime, orderIndex, status and sortType fields are stored as columns.
 * episodeCount, downloadedCount and lastEpisodeLogo are Transient, so they are never written and
 * stay at their defaults after a load until a caller sets them.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

@Table(name = "PlayListObject")
public class PlayListObject {

    /**
     * These are the values meant for sortType. Nothing here checks that sortType holds one of
     * them, and a new instance starts at 0, which is OLD_TO_NEW.
     */
    public static final int OLD_TO_NEW = 0;
    public static final int NEW_TO_OLD = 1;

    /**
     * This is the primary key, and it is 0 on a new instance until it is assigned.
     */
    @Id
    private  int id;
    @Column(column = "name")
    private String   name ;
    @Column(column = "serverId")
    private String  serverId ;
    @Column(column = "create_time")
    private long createTime ;
    @Column(column = "order_index")
    private int orderIndex ;
    /**
     * status doubles as the auto-delete flag read by autoDeletePlayed. Only the exact string "1"
     * turns it on.
     */
    @Column(column = "status")
    private String  status;
    @Column(column = "sort_type")
    private  int sortType ;
    /**
     * The three Transient fields below are derived per load and are not persisted.
     */
    @Transient
    private int episodeCount ;
    @Transient
    private int downloadedCount;
    @Transient
    private String lastEpisodeLogo ;


    /**
     * createTime is stamped in epoch milliseconds. serverId and status stay null, and sortType
     * stays 0.
     */
    public PlayListObject(String name) {
        this.name = name;
        this.createTime = System.currentTimeMillis() ;
        this.episodeCount = 0 ;

    }
    public PlayListObject() {

    }

    /**
     * Calling equals on the literal means a null status returns false instead of throwing. Any
     * value other than "1", such as "0" or "true", also returns false.
     */
    public boolean autoDeletePlayed(){
        return "1".equals(status) ;
    }


    public long getCreateTime() {
        return createTime;
    }

    public int getDownloadedCount() {
        return downloadedCount;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public int getId() {
        return id;
    }

    public String getLastEpisodeLogo() {
        return lastEpisodeLogo;
    }

    public String getName() {
        return name;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public String getServerId() {
        return serverId;
    }

    public int getSortType() {
        return sortType;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDownloadedCount(int downloadedCount) {
        this.downloadedCount = downloadedCount;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastEpisodeLogo(String lastEpisodeLogo) {
        this.lastEpisodeLogo = lastEpisodeLogo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PlayListObject{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", serverId='" + serverId + '\'' +
                ", createTime=" + createTime +
                ", orderIndex=" + orderIndex +
                ", status='" + status + '\'' +
                ", sortType=" + sortType +
                ", episodeCount=" + episodeCount +
                ", downloadedCount=" + downloadedCount +
                ", lastEpisodeLogo='" + lastEpisodeLogo + '\'' +
                '}';
    }






}
