package com.evroza.postermaker.data.service;

import android.content.Context;
import android.net.Uri;

import com.evroza.postermaker.data.model.ffmpeg.MyReturnCode;

/**
 * The video engine FFMpegService drives, loaded by name from the video module. It runs one ffmpeg
 * command at a time, as ffmpeg-kit does.
 */
public interface FFMpegInterface {

    /**
     * Runs the command (ffmpeg's arguments, without "ffmpeg") in the background. log gets each
     * line ffmpeg prints (its toString() holds the "time=… speed=…" progress); statistics gets the
     * time encoded so far in ms; complete gets the result once: 0 success, 255 cancelled.
     */
    void executeAsync(String command, CompleteCallback complete, LogCallback log, StatisticsCallback statistics);

    /** Ends the running command, if any; it then completes with 255. */
    void cancelIfRunning();

    /** The output argument that makes ffmpeg write to this content Uri. */
    String getSafParameterForWrite(Context context, Uri uri);

    interface CompleteCallback {
        void apply(MyReturnCode returnCode, Object sessionState);
    }

    interface LogCallback {
        void apply(Object log);
    }

    interface StatisticsCallback {
        void apply(long timeInMilliseconds);
    }
}
