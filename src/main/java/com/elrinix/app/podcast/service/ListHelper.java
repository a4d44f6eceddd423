package com.elrinix.app.podcast.service;

/** The type of FollowingPdcFragment's listHelper field; the fragment only creates it. */
public final class ListHelper {
    public ListHelper() {
    }
}
