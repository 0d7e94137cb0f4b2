package com.evroza.postermaker.ui.view.Image.ui.imagechoose;

/**
 * Callbacks of a background task (a file save, the start-up task): its progress, a message to
 * show, and its start and result.
 */
public interface BackgroundTaskListener {
    void displayProgress(int progress);

    void displayMessage(String message);

    void onTaskStart(Object data);

    void onTaskCompleted(Object data);
}
