/*
 * Carries four counters for a recent span of days (plays, likes, follows and comments), with a
 * getter and setter for each and a toString that prints all four.
 */
package com.elrinix.app.podcast.model;

public class StatsLastXDays {
    /**
     * Int fields default to 0, so any counter that is never set reads as zero.
     */
    private int play, like, follow,comments;

    public int getComments() {
        return comments;
    }

    public int getFollow() {
        return follow;
    }

    public int getLike() {
        return like;
    }

    public int getPlay() {
        return play;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setPlay(int play) {
        this.play = play;
    }

    @Override
    public String toString() {
        return "StatsLastXDays{" +
                "play=" + play +
                ", like=" + like +
                ", follow=" + follow +
                ", comments=" + comments +
                '}';
    }
}
