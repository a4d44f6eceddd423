package com.elrinix.app.podcast.service;

/** The type of FollowingPdcFragment's podcastService field; the fragment calls nothing on it. */
public final class PodcastService {
}
