/*
 * Holds one item of a JSON response, with each field bound by Gson's @SerializedName to the key in
 * its annotation, so the m-prefixed Java names never appear in the JSON. Gson fills the fields
 * when parsing, the getters read them back, and the setters overwrite them without checks. Numbers
 * are boxed Long and text is String, so a key missing from the response leaves its field null
 * rather than zero or empty. PixabayResult holds a list of these under its hits key.
 */
package com.evroza.postermaker.data.model.pixabay;

import com.google.gson.annotations.SerializedName;

public class Hit {

    /**
     * The counts (comments, downloads, favorites, likes and views) are boxed Long, so callers must
     * check for null before unboxing, because unboxing a missing count throws
     * NullPointerException.
     */
    @SerializedName("comments")
    private Long mComments;
    @SerializedName("downloads")
    private Long mDownloads;
    @SerializedName("favorites")
    private Long mFavorites;
    /**
     * The annotation string must match the JSON key exactly, including case: 'fullHDURL' binds
     * only that spelling, and a key with other casing leaves this field null.
     */
    @SerializedName("fullHDURL")
    private String mFullHDURL;
    @SerializedName("id")
    private Long mId;
    @SerializedName("imageHeight")
    private Long mImageHeight;
    @SerializedName("imageSize")
    private Long mImageSize;
    @SerializedName("imageURL")
    private String mImageURL;
    @SerializedName("imageWidth")
    private Long mImageWidth;
    @SerializedName("largeImageURL")
    private String mLargeImageURL;
    @SerializedName("likes")
    private Long mLikes;
    @SerializedName("pageURL")
    private String mPageURL;
    /**
     * Each width and height pair goes with its own URL, the preview pair with previewURL and the
     * webformat pair with webformatURL. Every field is parsed on its own, so one can be present
     * while another is null.
     */
    @SerializedName("previewHeight")
    private Long mPreviewHeight;
    @SerializedName("previewURL")
    private String mPreviewURL;
    @SerializedName("previewWidth")
    private Long mPreviewWidth;
    /**
     * The tags come as a single String, not a list, and any splitting into separate tags is left
     * to the caller.
     */
    @SerializedName("tags")
    private String mTags;
    @SerializedName("type")
    private String mType;
    @SerializedName("user")
    private String mUser;
    /**
     * The key 'user_id' is snake case while the keys around it are camel case. Changing this
     * annotation to match the others would stop the user id from being read.
     */
    @SerializedName("user_id")
    private Long mUserId;
    @SerializedName("userImageURL")
    private String mUserImageURL;
    @SerializedName("views")
    private Long mViews;
    @SerializedName("webformatHeight")
    private Long mWebformatHeight;
    @SerializedName("webformatURL")
    private String mWebformatURL;
    @SerializedName("webformatWidth")
    private Long mWebformatWidth;

    /**
     * Getters return the stored object as is, and it can be null for any key the response left
     * out.
     */
    public Long getComments() {
        return mComments;
    }

    public Long getDownloads() {
        return mDownloads;
    }

    public Long getFavorites() {
        return mFavorites;
    }

    public String getFullHDURL() {
        return mFullHDURL;
    }

    public Long getId() {
        return mId;
    }

    public Long getImageHeight() {
        return mImageHeight;
    }

    public Long getImageSize() {
        return mImageSize;
    }

    public String getImageURL() {
        return mImageURL;
    }

    public Long getImageWidth() {
        return mImageWidth;
    }

    public String getLargeImageURL() {
        return mLargeImageURL;
    }

    public Long getLikes() {
        return mLikes;
    }

    public String getPageURL() {
        return mPageURL;
    }

    public Long getPreviewHeight() {
        return mPreviewHeight;
    }

    public String getPreviewURL() {
        return mPreviewURL;
    }

    public Long getPreviewWidth() {
        return mPreviewWidth;
    }

    public String getTags() {
        return mTags;
    }

    public String getType() {
        return mType;
    }

    public String getUser() {
        return mUser;
    }

    public Long getUserId() {
        return mUserId;
    }

    public String getUserImageURL() {
        return mUserImageURL;
    }

    public Long getViews() {
        return mViews;
    }

    public Long getWebformatHeight() {
        return mWebformatHeight;
    }

    public String getWebformatURL() {
        return mWebformatURL;
    }

    public Long getWebformatWidth() {
        return mWebformatWidth;
    }

    /**
     * Setters replace the field with the given value, null included, and change only this object,
     * not any JSON already parsed.
     */
    public void setComments(Long mComments) {
        this.mComments = mComments;
    }

    public void setDownloads(Long mDownloads) {
        this.mDownloads = mDownloads;
    }

    public void setFavorites(Long mFavorites) {
        this.mFavorites = mFavorites;
    }

    public void setFullHDURL(String mFullHDURL) {
        this.mFullHDURL = mFullHDURL;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public void setImageHeight(Long mImageHeight) {
        this.mImageHeight = mImageHeight;
    }

    public void setImageSize(Long mImageSize) {
        this.mImageSize = mImageSize;
    }

    public void setImageURL(String mImageURL) {
        this.mImageURL = mImageURL;
    }

    public void setImageWidth(Long mImageWidth) {
        this.mImageWidth = mImageWidth;
    }

    public void setLargeImageURL(String mLargeImageURL) {
        this.mLargeImageURL = mLargeImageURL;
    }

    public void setLikes(Long mLikes) {
        this.mLikes = mLikes;
    }

    public void setPageURL(String mPageURL) {
        this.mPageURL = mPageURL;
    }

    public void setPreviewHeight(Long mPreviewHeight) {
        this.mPreviewHeight = mPreviewHeight;
    }

    public void setPreviewURL(String mPreviewURL) {
        this.mPreviewURL = mPreviewURL;
    }

    public void setPreviewWidth(Long mPreviewWidth) {
        this.mPreviewWidth = mPreviewWidth;
    }

    public void setTags(String mTags) {
        this.mTags = mTags;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setUser(String mUser) {
        this.mUser = mUser;
    }

    public void setUserId(Long mUserId) {
        this.mUserId = mUserId;
    }

    public void setUserImageURL(String mUserImageURL) {
        this.mUserImageURL = mUserImageURL;
    }

    public void setViews(Long mViews) {
        this.mViews = mViews;
    }

    public void setWebformatHeight(Long mWebformatHeight) {
        this.mWebformatHeight = mWebformatHeight;
    }

    public void setWebformatURL(String mWebformatURL) {
        this.mWebformatURL = mWebformatURL;
    }

    public void setWebformatWidth(Long mWebformatWidth) {
        this.mWebformatWidth = mWebformatWidth;
    }

}
