package com.evroza.postermaker.data.model;

/**
 * A screen the app can be sent to by name (AppUtil.getScreenIntent).
 */
public class Screen {
    private String screenName;

    public String getScreenName() {
        return screenName;
    }
}
