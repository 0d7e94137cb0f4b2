package com.evroza.postermaker.data.model.unsplash;

import com.google.gson.annotations.SerializedName;

/**
 * The photographer of an Unsplash Result.
 */
public class User {

    @SerializedName("username")
    private String mUsername;

    public String getUsername() {
        return mUsername;
    }
}
