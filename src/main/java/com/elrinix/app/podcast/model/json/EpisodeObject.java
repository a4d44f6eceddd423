/*
 * Single-episode response holding one Episode plus msg and error, with getters, setters and a
 * toString of all three.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Episode;

public class EpisodeObject {
	private String error;

	/**
	 * Stays null unless it is set or filled from input.
	 */
	private Episode episode;

	private String msg;

	public Episode getEpisode() {
		return episode;
	}

	public void setEpisode(Episode episode) {
		this.episode = episode;
	}

	public String getError() {
		return error;
	}

	public String getMsg() {
		return msg;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "EpisodeObject{" + "msg='" + msg + '\'' + ", error='" + error
			  + '\'' + ", episode=" + episode + '}';
	}
}
