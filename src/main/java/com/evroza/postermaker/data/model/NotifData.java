package com.evroza.postermaker.data.model;

/**
 * A scheduled notification's text and image. imageUrl is a full URL, imagePart one relative to
 * EventData's imageBase.
 */
public class NotifData {
    private String title;
    private String content;
    private String imageUrl;
    private String imagePart;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImagePart() {
        return imagePart;
    }
}
