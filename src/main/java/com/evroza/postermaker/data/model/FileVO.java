package com.evroza.postermaker.data.model;

import android.net.Uri;

/**
 * A saved design as the lists show it: the image file, and the edit file it reopens from.
 */
public class FileVO {
    private String absolutePath;
    private String fileName;
    private String editFileAbsolutePath;
    private String editFilePath;
    private Uri imageUri;

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEditFileAbsolutePath() {
        return editFileAbsolutePath;
    }

    public void setEditFileAbsolutePath(String editFileAbsolutePath) {
        this.editFileAbsolutePath = editFileAbsolutePath;
    }

    public String getEditFilePath() {
        return editFilePath;
    }

    public void setEditFilePath(String editFilePath) {
        this.editFilePath = editFilePath;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
