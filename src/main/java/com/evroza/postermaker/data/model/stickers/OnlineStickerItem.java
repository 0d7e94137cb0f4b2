package com.evroza.postermaker.data.model.stickers;

import java.io.Serializable;

/**
 * One item of an OnlineStickers package.
 */
public class OnlineStickerItem implements Serializable {
    private String stickerUrl;
    private String preview;
    private String premium;

    public String getStickerUrl() {
        return stickerUrl;
    }

    public void setStickerUrl(String stickerUrl) {
        this.stickerUrl = stickerUrl;
    }

    public String getPreview() {
        return preview;
    }

    public String getPremium() {
        return premium;
    }
}
