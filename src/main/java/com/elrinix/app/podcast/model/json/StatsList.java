/*
 * Groups statistics for four time windows (yesterday, last 7 days, last 30 days and all time),
 * each as a StatsLastXDays, plus a list of top episodes. Getters and setters store and return the
 * given references directly, so a caller that changes the returned list changes this object's
 * list. toString prints the windows from shortest to longest, then the episode list.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.StatsLastXDays;
import com.elrinix.app.podcast.model.StatsTopXEpisode;

import java.util.List;

public class StatsList {

    private StatsLastXDays alltime;
    private StatsLastXDays last30days;
    private StatsLastXDays last7days;
    /**
     * Unlike the other fields, this one is a List. It stays null until set, and nothing here
     * limits its length to ten.
     */
    private List<StatsTopXEpisode> top10episode;
    private StatsLastXDays yesterday;

    public StatsLastXDays getAlltime() {
        return this.alltime;
    }

    public void setAlltime(StatsLastXDays alltime) {
        this.alltime = alltime;
    }

    public StatsLastXDays getLast30days() {
        return this.last30days;
    }

    public void setLast30days(StatsLastXDays last30days) {
        this.last30days = last30days;
    }

    public StatsLastXDays getLast7days() {
        return this.last7days;
    }

    public void setLast7days(StatsLastXDays last7days) {
        this.last7days = last7days;
    }

    public List<StatsTopXEpisode> getTop10episode() {
        return this.top10episode;
    }

    public void setTop10episode(List<StatsTopXEpisode> top10episode) {
        this.top10episode = top10episode;
    }

    public StatsLastXDays getYesterday() {
        return this.yesterday;
    }

    public void setYesterday(StatsLastXDays yesterday) {
        this.yesterday = yesterday;
    }

	@Override
	public String toString() {
		return "StatsList{" +
				"yesterday=" + yesterday +
				", last7days=" + last7days +
				", last30days=" + last30days +
				", alltime=" + alltime +
				", top10episode=" + top10episode +
				'}';
	}
}
