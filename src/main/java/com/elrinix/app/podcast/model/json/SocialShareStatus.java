/*
 * Holds two integer values, one for Facebook and one for Twitter, with getters only and no
 * setters.
 */
package com.elrinix.app.podcast.model.json;

public class SocialShareStatus {

	private int facebook;
	private int twitter;

	public int getFacebook() {
		return facebook;
	}

	public int getTwitter() {
		return twitter;
	}
}
