/*
 * Holds the five image-address strings of one Result, bound to the JSON keys 'full', 'raw',
 * 'regular', 'small' and 'thumb' through Gson's @SerializedName.
 */
package com.evroza.postermaker.data.model.unsplash;

import com.google.gson.annotations.SerializedName;

public class Urls {

    /**
     * Each address is a separate String, and any of them can be null if its key is missing, so a
     * caller that picks one size may need to fall back to another.
     */
    @SerializedName("full")
    private String mFull;
    @SerializedName("raw")
    private String mRaw;
    @SerializedName("regular")
    private String mRegular;
    @SerializedName("small")
    private String mSmall;
    @SerializedName("thumb")
    private String mThumb;

    public String getFull() {
        return mFull;
    }

    public String getRaw() {
        return mRaw;
    }

    public String getRegular() {
        return mRegular;
    }

    public String getSmall() {
        return mSmall;
    }

    public String getThumb() {
        return mThumb;
    }

    public void setFull(String mFull) {
        this.mFull = mFull;
    }

    public void setRaw(String mRaw) {
        this.mRaw = mRaw;
    }

    public void setRegular(String mRegular) {
        this.mRegular = mRegular;
    }

    public void setSmall(String mSmall) {
        this.mSmall = mSmall;
    }

    public void setThumb(String mThumb) {
        this.mThumb = mThumb;
    }

}
