package com.elrinix.app.podcast.model.json;

/**
 * Reply of the podcast comments request; only error and msg are read.
 */
public class PodcastCommentsResult extends CommonBean {
}
