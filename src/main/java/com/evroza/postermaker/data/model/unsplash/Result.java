/*
 * Maps one JSON result object through Gson's @SerializedName, with a Urls object nested under
 * 'urls' and a User object under 'user'. The getters and setters pass those references through
 * unchanged.
 */
package com.evroza.postermaker.data.model.unsplash;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("color")
    private String mColor;
    /**
     * The creation time is kept as the raw String from the JSON, and no date parsing happens here.
     */
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("description")
    private String mDescription;
    /**
     * Width and height are boxed Long, so either is null when its key is absent, and unboxing it
     * would then throw.
     */
    @SerializedName("height")
    private Long mHeight;
    /**
     * This id is a String, unlike the numeric ids elsewhere in this model package.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("urls")
    private Urls mUrls;
    @SerializedName("user")
    private User mUser;
    @SerializedName("width")
    private Long mWidth;

    public String getColor() {
        return mColor;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public String getDescription() {
        return mDescription;
    }

    public Long getHeight() {
        return mHeight;
    }

    public String getId() {
        return mId;
    }

    public Urls getUrls() {
        return mUrls;
    }

    public User getUser() {
        return mUser;
    }

    public Long getWidth() {
        return mWidth;
    }

    public void setColor(String mColor) {
        this.mColor = mColor;
    }

    public void setCreatedAt(String mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setHeight(Long mHeight) {
        this.mHeight = mHeight;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setUrls(Urls mUrls) {
        this.mUrls = mUrls;
    }

    public void setUser(User mUser) {
        this.mUser = mUser;
    }

    public void setWidth(Long mWidth) {
        this.mWidth = mWidth;
    }

}
