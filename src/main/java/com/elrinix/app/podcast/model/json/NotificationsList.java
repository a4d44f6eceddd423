package com.elrinix.app.podcast.model.json;

/**
 * Reply of the notifications request; only error and msg are read.
 */
public class NotificationsList extends CommonBean {
}
