package com.evroza.postermaker.ui.view.Image.ui.imagechoose;

import com.evroza.postermaker.data.model.FileDownloadParam;

import java.util.List;

/**
 * Callbacks of FileDownloadTask. displayProgress(fileNo, percent) reports the 1-based file of the
 * batch and that file's percentage; onTaskCompleted gets the batch with each result file set.
 */
public interface DownloadBackgroundTaskListener {
    void displayProgress(int progress);

    void displayProgress(int fileNo, int percent);

    void displayMessage(String message);

    void onTaskStart(Object data);

    void onTaskCompleted(List<FileDownloadParam> result);
}
