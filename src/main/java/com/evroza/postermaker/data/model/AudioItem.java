package com.evroza.postermaker.data.model;

/**
 * One audio track of the server's list. nameReference names a translated string; offline marks a
 * track that is already on the device.
 */
public class AudioItem {
    private String name;
    private String nameReference;
    private String url;
    private boolean offline;

    public String getName() {
        return name;
    }

    public String getNameReference() {
        return nameReference;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }
}
