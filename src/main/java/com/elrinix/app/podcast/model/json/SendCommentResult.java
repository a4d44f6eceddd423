/*
 * Holds the reply to a comment submission as three strings: an error value, a message and the new
 * comment's id. Each is readable and settable, and toString prints all three.
 */
package com.elrinix.app.podcast.model.json;

public class SendCommentResult {
	String error;
	String msg;
	String comment_id;

	public String getComment_id() {
		return comment_id;
	}

	public String getError() {
		return error;
	}

	public String getMsg() {
		return msg;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "SendCommentResult{" +
				"error='" + error + '\'' +
				", msg='" + msg + '\'' +
				", comment_id='" + comment_id + '\'' +
				'}';
	}
}
