/*
 * One page of comments: the Comment list, the paging values limit, offset and has_more, and a list
 * of rights strings.
 */
package com.elrinix.app.podcast.model.json;

import com.elrinix.app.podcast.model.Comment;

import java.util.List;

public class CommentResult {

    private List<Comment> comments;

    /**
     * The snake_case name serves as the JSON key if the input is read by field name, and the
     * accessors isHas_more and setHas_more follow it, so a rename must touch all three.
     */
    private boolean has_more;

    /**
     * limit and offset are plain ints that default to 0; they are kept as received and not checked
     * against the size of comments.
     */
    private int limit;

    private int offset;

    private List<String> rights;

    public List<Comment> getComments() {
        return comments;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public List<String> getRights() {
        return rights;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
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

    public void setRights(List<String> rights) {
        this.rights = rights;
    }

    @Override
    public String toString() {
        return "CommentResult{" +
                "comments=" + comments +
                ", limit=" + limit +
                ", offset=" + offset +
                ", has_more=" + has_more +
                ", rights=" + rights +
                '}';
    }
}
