package com.elrinix.app.podcast.service;

/** The type of FollowingPdcFragment's requestHelper field; the fragment only creates it. */
public final class RequestHelper {
    public RequestHelper() {
    }
}
