package com.evroza.postermaker.data.model;

/**
 * The sale page's look, parsed from the remote "sale_page_config_v3" JSON (keys = field names).
 * Colours are "#rrggbb" text.
 */
public class SalePageConfig {
    private int discount;
    private String title;
    private String titleRef;
    private String titleColor;
    private String bgColor;
    private String bgImage;
    private String discountColor;
    private String trailColor;
    private boolean freeTrailAvailable;

    public int getDiscount() {
        return discount;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleRef() {
        return titleRef;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getDiscountColor() {
        return discountColor;
    }

    public String getTrailColor() {
        return trailColor;
    }

    public boolean isFreeTrailAvailable() {
        return freeTrailAvailable;
    }
}
