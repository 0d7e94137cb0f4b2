package com.evroza.postermaker.data.model.unsplash;

/**
 * Holds five URL variants of one photo, each a separate nullable String. Nothing here falls back
 * from one variant to another, so callers pick one and handle null themselves.
 */
public class Urls {

    @hc.c_2("full")
    private String mFull;
    @hc.c_2("raw")
    private String mRaw;
    @hc.c_2("regular")
    private String mRegular;
    @hc.c_2("small")
    private String mSmall;
    @hc.c_2("thumb")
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
