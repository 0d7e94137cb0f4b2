package com.evroza.postermaker.data.model.unsplash;

/**
 * One photo from an Unsplash search. Its id is a String, unlike the Long id of a Pixabay Hit.
 * createdAt stays an unparsed String. Width and height are nullable Longs, so check for null
 * before unboxing.
 */
public class Result {

    @hc.c_2("color")
    private String mColor;
    @hc.c_2("created_at")
    private String mCreatedAt;
    @hc.c_2("description")
    private String mDescription;
    @hc.c_2("height")
    private Long mHeight;
    @hc.c_2("id")
    private String mId;
    @hc.c_2("urls")
    private Urls mUrls;
    @hc.c_2("user")
    private User mUser;
    @hc.c_2("width")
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
