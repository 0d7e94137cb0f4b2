/*
 * Downloads a list of remote files in the background into each item's destination folder and
 * reports progress and the outcome to a listener. doInBackground walks the list and calls saveFile
 * for each item. saveFile reuses a local file over 1000 bytes; otherwise it streams the URL into a
 * cache temp file and copies that into place. Any failure or missing network sets a shared flag
 * and message, so onPostExecute reports only the message instead of the completed list.
 */
package com.evroza.postermaker.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.FileDownloadParam;
import com.evroza.postermaker.ui.view.Image.ui.imagechoose.DownloadBackgroundTaskListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class FileDownloadTask extends AsyncTask<List<FileDownloadParam>, Integer, List<FileDownloadParam>> {

    /**
     * The single-argument constructor casts this context to DownloadBackgroundTaskListener, so it
     * must implement that interface or construction throws ClassCastException.
     */
    Context context;
    private DownloadBackgroundTaskListener backgroundTaskListener;
    protected File file;
    /**
     * Count of list items started so far, sent as the first progress value, so the first item
     * reports 1.
     */
    private int totalProgress;
    private String finalFileUrl;
    /**
     * Once any item sets this, it stays true for the batch, and onTaskCompleted is skipped;
     * message keeps the last text set.
     */
    private boolean displayMessage;
    private String message;
    private File tempFile = null;

    public FileDownloadTask(Context context) {
        this.context = context;
        backgroundTaskListener = (DownloadBackgroundTaskListener) context;
    }

    public FileDownloadTask(Context context, DownloadBackgroundTaskListener backgroundTaskListener) {
        this.context = context;
        this.backgroundTaskListener = backgroundTaskListener;
    }

    private File saveFile(String fileUrl, File destFolder) {

        File myFile = null;
        InputStream streamToRead = null;
        FileOutputStream streamToWrite = null;
        try {
            if (!destFolder.exists()) {
                destFolder.mkdirs();
            }

            String fixedFileUrl = fileUrl.replaceAll("\\\\", "/");
            String[] tempArray = fixedFileUrl.split("/");
            String fileName = tempArray[tempArray.length - 1];
            myFile = new File(destFolder, fileName);
            finalFileUrl = myFile.getAbsolutePath();

            // A file of more than 1000 bytes counts as already downloaded and skips the network;
            // smaller files are fetched again.
            if (myFile.exists() && FileUtils.sizeOf(myFile) > 1000)
                return myFile;

            if (AppUtil.isNetworkAvailable(context)) {
                tempFile = File.createTempFile("download", null, context.getCacheDir());
                if (!tempFile.exists())
                    tempFile.createNewFile();

                streamToWrite = new FileOutputStream(tempFile);

                URL url = new URL(fixedFileUrl);
                URLConnection conection = url.openConnection();
                conection.connect();

                int lenghtOfFile = conection.getContentLength();

                // Bytes come from url.openStream(), a separate request from the connection used
                // only for the length.
                streamToRead = new BufferedInputStream(url.openStream(), 8192);

                byte data[] = new byte[1024];

                long total = 0;
                int count1 = -1;
                while ((count1 = streamToRead.read(data)) > 0) {
                    total += count1;
                    // Content length is -1 when unknown, so no progress is sent; otherwise the
                    // math is in long, e.g. 512 of 2048 bytes gives 25.
                    if (lenghtOfFile > 0)
                        publishProgress(totalProgress, (int) ((total * 100) / lenghtOfFile));
                    streamToWrite.write(data, 0, count1);
                }

                // Closing flushes the temp file before the copy reads it.
                streamToWrite.close();

                if (!myFile.exists()) {
                    myFile.createNewFile();
                } else {
                    myFile.delete();
                    myFile.createNewFile();
                }

                // The destination gets content only after the whole body reached the temp file, so
                // an interrupted download leaves no partial data there.
                FileUtils.copyFile(tempFile, myFile);
            } else {
                displayMessage = true;
                message = context.getString(R.string.noInternet);
            }
        } catch (Exception e) {
            Log.e("FileDownloadTask", "error saveFile: ", e);
            // The File object is still returned and stored on the item even after this failure.
            displayMessage = true;
            message = context.getString(R.string.error_fetch);
        } finally {
            try {
                if (streamToRead != null)
                    streamToRead.close();
            } catch (Exception e) {
            }
            try {
                if (streamToWrite != null)
                    streamToWrite.close();
            } catch (Exception e) {
            }
            try {
                // tempFile is null if no download was attempted; the NullPointerException lands in
                // the empty catch.
                if (tempFile.exists())
                    tempFile.delete();
            } catch (Exception e) {
            }
        }

        return myFile;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        try {
            // Removes the temp file of the item in progress when the task is cancelled.
            if (tempFile.exists())
                tempFile.delete();
        } catch (Exception e) {
        }
    }

    @Override
    protected List<FileDownloadParam> doInBackground(List<FileDownloadParam>... downloadList) {

        // Only the first list passed to execute is processed.
        for (FileDownloadParam param : downloadList[0]) {
            totalProgress++;
            file = saveFile(param.getDownloadUrl(), param.getDestFolder());
            param.setResultFile(file);
        }

        return downloadList[0];
    }

    @Override
    protected void onPostExecute(List<FileDownloadParam> result) {
        super.onPostExecute(result);
        if (displayMessage) {
            backgroundTaskListener.displayMessage(message);
        } else {
            // interface callback
            backgroundTaskListener.onTaskCompleted(result);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // progress[0] is the 1-based item index and progress[1] the percentage of that item.
        backgroundTaskListener.displayProgress(progress[0], progress[1]);
    }
}
