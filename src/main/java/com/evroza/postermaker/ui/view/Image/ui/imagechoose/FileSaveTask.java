/*
 * Copies one file into a hidden folder under external storage and reports the outcome through a
 * BackgroundTaskListener. The source is either an http URL or a path into the app's assets.
 * doInBackground runs saveFile on a worker thread, and saveFile sets the file, displayMessage and
 * message fields. onPostExecute then reads those fields on the main thread and calls either
 * displayMessage or onTaskCompleted. Download progress reaches the listener as percentages through
 * publishProgress.
 */
package com.evroza.postermaker.ui.view.Image.ui.imagechoose;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.FileUtils;

public class FileSaveTask extends AsyncTask<String, String, String> {
    Context context;
    File file;
    String finalFileUrl;
    boolean displayMessage;
    String message;
    BackgroundTaskListener backgroundTaskListener;
    public FileSaveTask(Context context, BackgroundTaskListener backgroundTaskListener) {
        this.context = context;
        this.backgroundTaskListener = backgroundTaskListener;
    }
    public FileSaveTask(Context context) {
        this.context = context;
        // The context itself must implement BackgroundTaskListener, or this cast throws
        // ClassCastException.
        backgroundTaskListener = (BackgroundTaskListener) context;
    }
    public File saveFile(String fileUrl) {
        File exportFile = null;
        try {

            String root = Environment.getExternalStorageDirectory().toString();

            File mydir   = new File(root, "." + "Poster Maker");
            mydir.mkdir();
            // Backslashes become slashes so the last segment is the file name with either
            // separator, e.g. "bg\\sky.png" gives "sky.png".
            fileUrl = fileUrl.replaceAll("\\\\","/");

            String[] paths = fileUrl.split("/");


            String name = paths[paths.length-1];
            finalFileUrl = root+"/"+name;
            exportFile = new File(mydir, name);
            // An existing file of the same name is reused as is, so nothing is fetched again.
            if(exportFile.exists()){
                return exportFile;
            }
            // Asset paths need no network. Only http sources depend on connectivity, and an
            // offline http request falls through to the noInternet message below.
            if(AppUtil.isNetworkAvailable(context) || !fileUrl.startsWith("http")) {
                exportFile.createNewFile();
                if (fileUrl.startsWith("http")) {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(exportFile)) {
                    java.net.URL url = new URL(fileUrl);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // this will be useful so that you can show a typical 0-100% progress bar
                    int fileLength = connection.getContentLength();
                    // download the file
                    try (InputStream bufferedInputStream = new BufferedInputStream(url.openStream(), 8192)) {

                    byte data[] = new byte[1024];

                    long total = 0;

                    int count;
                    while ((count = bufferedInputStream.read(data)) > 0) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        if (fileLength > 0) {
                            // Progress is sent only when the server reports a length, since
                            // getContentLength gives -1 when it is unknown; e.g. 512 of 2048 bytes
                            // sends "25".
                            publishProgress("" + (int) ((total * 100) / fileLength));
                        }

                        // writing data to file
                        fileOutputStream.write(data, 0, count);
                    }

                    }
                    }

                } else {
                    // Any source not starting with "http" is opened as an asset path and copied
                    // whole.
                    FileUtils.copyInputStreamToFile(context.getAssets().open(fileUrl), exportFile);
                }
            }else if(fileUrl.startsWith("http")){
                displayMessage = true;
                message = context.getString(R.string.noInternet);
            }
        }catch (Exception e){
            // A failed fetch deletes the partly written file, so the exists() check above will not
            // later return it as finished.
            if (exportFile != null) {
                exportFile.delete();
            }
            displayMessage = true;
            message = context.getString(R.string.error_fetch);
        }
        return exportFile;
    }
    @Override
    protected String doInBackground(String... fileUrl) {
        file = saveFile(fileUrl[0]);

        return finalFileUrl;
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        // A set message takes precedence, and onTaskCompleted is then not called.
        if(displayMessage){
            backgroundTaskListener.displayMessage(message);
        }else{
            backgroundTaskListener.onTaskCompleted(file);
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        // setting progress percentage
        backgroundTaskListener.displayProgress(Integer.parseInt(progress[0]));
    }

}
