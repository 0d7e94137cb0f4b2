package com.evroza.postermaker.data.model.stickers;

import java.io.Serializable;
import java.util.List;

/**
 * A package of stickers, backgrounds, frames or crop shapes from the server's list. premium is "Y"
 * for a premium package; showDirectly marks an entry used as is, without opening its items.
 */
public class OnlineStickers implements Serializable {
    private String packageName;
    private String displayName;
    private String displayReference;
    private String thumbnail;
    private String preview;
    private String premium;
    private boolean showDirectly;
    private List<OnlineStickerItem> items;

    public String getPackageName() {
        return packageName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayReference() {
        return displayReference;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPreview() {
        return preview;
    }

    public String getPremium() {
        return premium;
    }

    public boolean isShowDirectly() {
        return showDirectly;
    }

    public void setShowDirectly(boolean showDirectly) {
        this.showDirectly = showDirectly;
    }

    public List<OnlineStickerItem> getItems() {
        return items;
    }
}
