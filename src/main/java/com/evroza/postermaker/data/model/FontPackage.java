package com.evroza.postermaker.data.model;

import java.io.Serializable;

/**
 * One downloadable font of the server's list. pro is "Y" for a premium font; url points at the zip
 * or ttf.
 */
public class FontPackage implements Serializable {
    private String packageName;
    private String display;
    private String thumbnail;
    private String pro;
    private String url;

    public String getPackageName() {
        return packageName;
    }

    public String getDisplay() {
        return display;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPro() {
        return pro;
    }

    public String getUrl() {
        return url;
    }
}
