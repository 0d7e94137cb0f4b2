/*
 * Mutable record of a label, a value string, an image given either as a URL or as a Drawable, and
 * a discount number. The four constructors fill different subsets of these, and the accessors read
 * and write each field with no checks.
 */
package com.evroza.postermaker.data.model;

import android.graphics.drawable.Drawable;

public class HomeMenuItem {
    /**
     * Stays 0 unless the four-argument constructor or setDiscount sets it.
     */
    private int discount;
    private String displayName;
    private Drawable menuImage;
    private String menuImageUrl;
    private String value;

    /**
     * Leaves menuImage null and discount 0.
     */
    public HomeMenuItem(String menuImageUrl, String displayName, String value) {
        this.value = value;
        this.menuImageUrl = menuImageUrl;
        this.displayName = displayName;
    }

    public HomeMenuItem(String menuImageUrl, String displayName, String value, int discount) {
        this.value = value;
        this.menuImageUrl = menuImageUrl;
        this.displayName = displayName;
        this.discount = discount;
    }

    /**
     * Drawable-based entry: menuImageUrl stays null.
     */
    public HomeMenuItem(Drawable menuImage, String displayName, String value) {
        this.displayName = displayName;
        this.value = value;
        this.menuImage = menuImage;
    }

    /**
     * Neither image field is set, so both image getters return null.
     */
    public HomeMenuItem(String displayName, String value) {
        this.displayName = displayName;
        this.value = value;
    }

    public int getDiscount() {
        return this.discount;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public Drawable getMenuImage() {
        return this.menuImage;
    }

    public String getMenuImageUrl() {
        return this.menuImageUrl;
    }

    public String getValue() {
        return this.value;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMenuImage(Drawable menuImage) {
        this.menuImage = menuImage;
    }

    public void setMenuImageUrl(String menuImageUrl) {
        this.menuImageUrl = menuImageUrl;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
