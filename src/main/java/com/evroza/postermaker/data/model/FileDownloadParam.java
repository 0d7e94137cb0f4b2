package com.evroza.postermaker.data.model;

import java.io.File;

/**
 * One file for FileDownloadTask: the URL to fetch and the folder to put it in. The task sets
 * resultFile to the file it wrote.
 */
public class FileDownloadParam {
    private String downloadUrl;
    private File destFolder;
    private File resultFile;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public File getDestFolder() {
        return destFolder;
    }

    public void setDestFolder(File destFolder) {
        this.destFolder = destFolder;
    }

    public File getResultFile() {
        return resultFile;
    }

    public void setResultFile(File resultFile) {
        this.resultFile = resultFile;
    }
}
