/*
 * Shows a dialog that cannot be dismissed by back press while it downloads one sticker from a URL,
 * then reports the saved file's path to the hosting activity. showDialog removes any earlier
 * instance under the same tag and passes the URL in the arguments. onCreate reads the URL, creates
 * a FileDownloadTask with this dialog as its listener, and casts the activity to
 * StickerDownloadListener. onCreateView starts the task with a one-entry list, so the task's
 * callbacks update the bar and the "done/total" text until onTaskCompleted dismisses the dialog
 * and passes the result file's absolute path on.
 */
package com.evroza.postermaker.ui.view.common;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.FileDownloadParam;
import com.evroza.postermaker.ui.view.Image.ui.imagechoose.DownloadBackgroundTaskListener;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.FileDownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerDownloadDialog extends DialogFragment implements DownloadBackgroundTaskListener {
    ProgressBar progressBar;
    String stickerUrl;
    StickerDownloadListener stickerDownloadListener;
    FileDownloadTask fileDownloadTask;
    /**
     * Number of entries handed to the task, used as the denominator of the progress text; with the
     * single-entry list built below it is 1.
     */
    int totalFiles;
    TextView progressText;

    public static void showDialog(FragmentManager fm, String stickerUrl) {
        try {
            // Removing a fragment already shown under this tag keeps two download dialogs from
            // stacking.
            Fragment frag = fm.findFragmentByTag("fragment_stickerdownload");
            if (frag != null) {
                fm.beginTransaction().remove(frag).commit();
            }
            DialogFragment df = new StickerDownloadDialog();
            // Back press and outside touches cannot close it, so only the cancel button or a task
            // callback dismisses it.
            df.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("url", stickerUrl);
            df.setArguments(bundle);
            df.show(fm, "fragment_stickerdownload");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void displayMessage(String msg) {
        // The toast and dismiss happen only while resumed; otherwise the message is dropped and
        // the dialog stays open.
        if (isResumed()) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            dismiss();
        }

    }

    /**
     * Progress is shown through the two-argument overload further down; this one does nothing.
     */
    @Override
    public void displayProgress(int progressInPercent) {

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileDownloadTask = new FileDownloadTask(getContext(), this);
        // Falls back to an empty string when the "url" key is absent; showDialog always sets it.
        stickerUrl = getArguments().getString("url", "");
        // The cast throws ClassCastException if the hosting activity does not implement
        // StickerDownloadListener.
        stickerDownloadListener = (StickerDownloadListener) getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.template_download_dialog, container, false);
        progressBar = view.findViewById(R.id.downloadprogess);
        progressText = view.findViewById(R.id.downloadprogrestext);


        view.findViewById(R.id.downloadcancel).setOnClickListener(view1 -> {
            // cancel(true) asks the task to stop and may interrupt its worker thread; the dialog
            // closes right away without waiting.
            fileDownloadTask.cancel(true);
            dismiss();

        });
        List<FileDownloadParam> fileDownloadParamList = new ArrayList<>();
        FileDownloadParam fileDownloadParam = new FileDownloadParam();
        fileDownloadParam.setDownloadUrl(stickerUrl);
        fileDownloadParam.setDestFolder(AppUtil.getStickerDestFolder(getContext()));

        fileDownloadParamList.add(fileDownloadParam);

        if (!fileDownloadParamList.isEmpty()) {
            // totalFiles must be set before execute because onTaskStart and displayProgress read
            // it.
            this.totalFiles = fileDownloadParamList.size();
            fileDownloadTask.execute(fileDownloadParamList);
        }

        return view;
    }

    public void onResume() {
        super.onResume();
        // Widened in onResume, when the dialog's window exists, so the dialog spans the screen
        // width.
        android.view.WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onTaskCompleted(List<FileDownloadParam> fileDownloadParamList) {
        // The dialog closes first, but the result below is still delivered even if the dialog was
        // no longer resumed.
        if (isResumed()) {
            dismiss();
        }
        // Only the first entry is used; a null or empty list, or a null first entry, just
        // dismisses.
        if (fileDownloadParamList != null && !fileDownloadParamList.isEmpty() && fileDownloadParamList.get(0) != null) {
            FileDownloadParam fileDownloadParam = fileDownloadParamList.get(0);
            File file1 = fileDownloadParam.getResultFile();
            // The listener is called only when the result file exists on disk; otherwise nothing
            // is reported.
            if (file1 != null && file1.exists() && this.stickerDownloadListener != null) {
                stickerDownloadListener.onStickerDownloaded(file1.getAbsolutePath());
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void onTaskStart(Object o) {
        // With one file the text starts as "0/1".
        progressText.setText("0/" + totalFiles);
    }

    @Override
    public void displayProgress(int totalDownloaded, int progressInPercent) {
        if (progressBar != null) {
            // The animated setProgress(int, boolean) exists from API 24 (N); older versions use
            // the plain setter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progressInPercent, true);
            } else {
                progressBar.setProgress(progressInPercent);
            }
        }
        if (progressText != null) {
            // After the single file finishes, the text reads "1/1".
            progressText.setText(totalDownloaded + "/" + totalFiles);
        }
    }

    /**
     * Implemented by the hosting activity; it receives the downloaded file's absolute local path.
     */
    public interface StickerDownloadListener {
        void onStickerDownloaded(String stickerUrl);
    }
}
