/*
 * Wraps a nested Settings object that holds three string switches: allow_notification, is_private
 * and allow_comments_notification. The Settings constructor sets only allow_notification, so the
 * other two stay null until their setters run. The wrapper itself only stores and returns the
 * Settings instance it was given.
 */
package com.elrinix.app.podcast.model;

import com.elrinix.app.podcast.model.json.ProductListResult;

import com.google.gson.reflect.TypeToken;

public class UserSettings {
    private Settings settings;

    public UserSettings(Settings settings) {
        this.settings = settings;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public static class Settings {
        /**
         * Package-private String fields rather than booleans; nothing in this class checks or
         * converts their values.
         */
        String allow_notification;
        String is_private;
        String allow_comments_notification;

        public Settings(String allow_notification) {
            this.allow_notification = allow_notification;
        }

        public String getAllow_comments_notification() {
            return allow_comments_notification;
        }

        public String getAllow_notification() {
            return allow_notification;
        }

        public String getIs_private() {
            return is_private;
        }

        public void setAllow_comments_notification(String allow_comments_notification) {
            this.allow_comments_notification = allow_comments_notification;
        }

        public void setAllow_notification(String allow_notification) {
            this.allow_notification = allow_notification;
        }

        public void setIs_private(String is_private) {
            this.is_private = is_private;
            new TypeToken<ProductListResult>() {
            }.getType();
        }
    }
}
