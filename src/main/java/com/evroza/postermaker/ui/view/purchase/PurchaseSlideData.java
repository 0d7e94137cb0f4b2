package com.evroza.postermaker.ui.view.purchase;

import java.io.Serializable;

/**
 * One slide of the purchase pager, parsed from the remote "pro_slides" JSON list (keys = field
 * names). titleReference and contentReference name string resources that win over the plain title
 * and content; bgColor is "#rrggbb" text; slideType picks the slide a dialog opens on.
 */
public class PurchaseSlideData implements Serializable {
    private String titleReference;
    private String contentReference;
    private String title;
    private String content;
    private String bgColor;
    private String imageUrl;
    private String slideType;

    public String getTitleReference() {
        return titleReference;
    }

    public String getContentReference() {
        return contentReference;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSlideType() {
        return slideType;
    }
}
