package com.evroza.postermaker.data.model;

import java.io.Serializable;

/**
 * A notification scheduled for an event, carried in the alarm's Intent.
 */
public class EventNotificationData implements Serializable {
    private String title;
    private String content;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
