/*
 * One page of followers, each a Podcast, with has_more, limit and offset as in the sample below;
 * this class defines no toString.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Podcast;

import java.util.List;

public class FollowerPage {
	// {“has_more": true, "followers":[...],"limit":20, "offset":20}

	private boolean has_more;

	/**
	 * Field names equal the sample's keys, and has_more keeps that spelling in isHas_more and
	 * setHas_more, so a rename must change all of them.
	 */
	private List<Podcast> followers;

	private int limit;

	private int offset;

	public List<Podcast> getFollowers() {
		return followers;
	}

	public int getLimit() {
		return limit;
	}

	public int getOffset() {
		return offset;
	}

	public boolean isHas_more() {
		return has_more;
	}

	public void setFollowers(List<Podcast> followers) {
		this.followers = followers;
	}

	public void setHas_more(boolean has_more) {
		this.has_more = has_more;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
}
