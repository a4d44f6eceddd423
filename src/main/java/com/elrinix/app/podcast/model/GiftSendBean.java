/*
 * Holds one gift-sending event: which gift and how many, who sent it to whom, the sender's display
 * details, the channel and the price. There are two ways to build one: from a count alone, or from
 * a LiveTask and a LiveRoomGift. The second way fills in channel, gift id, name and price, and the
 * sender and receiver fields are then set through setters. equals and hashCode both depend on
 * giftId, both user ids and giftCount. A bean stored in a HashSet or used as a HashMap key can no
 * longer be found after addGifCount or setGiftCount changes its count.
 */
package com.elrinix.app.podcast.model;

import java.util.Objects;

public class GiftSendBean {

    private String giftId;
    private String giftName;
    private int giftCount;
    private int sendUserId;
    private String userPhoto;
    private String sendNickname;
    private int receiveUserId;
    /**
     * Only stored and exposed through isPlay/setPlay; nothing in this class reads it.
     */
    private boolean isPlay;
    private String channelId;
    /**
     * Boxed, so it stays null until a constructor or setPrice supplies a value.
     */
    private Long price;
    private String receiverName;

    /**
     * Adds to the current count, for example 3 plus 2 gives 5; a negative argument lowers it, and
     * int arithmetic wraps past Integer.MAX_VALUE.
     */
    public void addGifCount(int count) {
        giftCount = getGiftCount() + count;
    }

    /**
     * Sets only the count; ids stay 0 and giftId, the strings and price stay null until their
     * setters run.
     */
    public GiftSendBean(int giftCount) {
        this.giftCount = giftCount;
    }

    /**
     * The gift's type becomes giftId. Sender and receiver ids stay 0 until setSendUserId and
     * setReceiveUserId run.
     */
    public GiftSendBean(LiveTask task,LiveRoomGift gift, int giftCount){
        channelId = task.getChannelId();
        giftId = gift.getType();
        giftName = gift.getName();
        this.giftCount = giftCount;
        this.price = gift.getPrice();
    }

    @Override
    public boolean equals(Object o) {
        // Expects this bean's giftId to be set; null or another type does not match. A bean with
        // the same gift but a different count does not match.
        if (this == o) return true;
        if (!(o instanceof GiftSendBean)) return false;
        GiftSendBean another = (GiftSendBean) o;
        return this.giftId.equals(another.getGiftId()) && this.sendUserId == another.sendUserId && this.receiveUserId == another.receiveUserId && this.giftCount == another.giftCount;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so beans that are equal hash alike; Objects.hash
        // also accepts a null giftId.
        return Objects.hash(giftId, sendUserId, receiveUserId, giftCount);
    }

    public String getChannelId() {
        return channelId;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public Long getPrice() {
        return price;
    }

    public int getReceiveUserId() {
        return receiveUserId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getSendNickname() {
        return sendNickname;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setReceiveUserId(int receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSendNickname(String sendNickname) {
        this.sendNickname = sendNickname;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    @Override
    public String toString() {
        return "GiftSendBean{" +
                "giftId='" + giftId + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftCount=" + giftCount +
                ", sendUserId=" + sendUserId +
                ", userPhoto='" + userPhoto + '\'' +
                ", sendNickname='" + sendNickname + '\'' +
                ", receiveUserId=" + receiveUserId +
                ", isPlay=" + isPlay +
                ", channelId='" + channelId + '\'' +
                ", price=" + price +
                ", receiverName='" + receiverName + '\'' +
                '}';
    }

}
