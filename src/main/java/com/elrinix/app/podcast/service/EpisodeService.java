package com.elrinix.app.podcast.service;

/** The type of FollowingPdcFragment's episodeService field; the fragment calls nothing on it. */
public final class EpisodeService {
}
