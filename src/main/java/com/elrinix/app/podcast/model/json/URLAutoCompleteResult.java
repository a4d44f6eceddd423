/*
 * Wraps one list of strings under data, which is readable through getData and printed by toString.
 */
package com.elrinix.app.podcast.model.json;

import java.util.List;

public class URLAutoCompleteResult {
	List<String> data;

	public List<String> getData() {
		return data;
	}

	@Override
	public String toString() {
		return "URLAutoCompleteResult{" +
				"data=" + data +
				'}';
	}
}
