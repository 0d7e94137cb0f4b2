/*
 * Non-cancelable dialog that downloads one video preview from the URL in its arguments into the
 * app's video preview folder and shows download progress. onCreate builds a FileDownloadTask,
 * onCreateView queues the file and starts it, and the task reports back through the
 * DownloadBackgroundTaskListener callbacks. When exactly one file completes, the dialog closes and
 * notifies the parent fragment if it implements VideoPreviewDownloadListener, otherwise the host
 * activity. A message from the task also closes the dialog, and the cancel button and onDestroy
 * both cancel the task.
 */
package com.evroza.postermaker.ui.view.common;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.data.model.FileDownloadParam;
import com.evroza.postermaker.databinding.TemplateDownloadDialogBinding;
import com.evroza.postermaker.ui.view.Image.ui.imagechoose.DownloadBackgroundTaskListener;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.FileDownloadTask;

import java.util.ArrayList;
import java.util.List;

public class VideoPreviewDownloadDialog extends DialogFragment implements DownloadBackgroundTaskListener {


    private static final String TAG = "VideoPreviewDownload";

    TemplateDownloadDialogBinding binding;

    /**
     * Set to the number of queued files, which is 1 whenever a URL was given.
     */
    int totalFiles;

    String url;

    FileDownloadTask fileDownloadTask;

    VideoPreviewDownloadListener templateDownloadListener;

    @Override
    public void onTaskStart(Object obj) {
    }

    @Override
    public void onTaskCompleted(List<FileDownloadParam> result) {
        // Results that arrive after the dialog is detached are ignored.
        if (getContext() == null) {
            return;
        }
        // Only a list of exactly one file counts as success; a null list or any other size leaves
        // the dialog open.
        if (result != null && result.size() == 1) {
            dismissWithCheck();

            if (templateDownloadListener != null) {
                templateDownloadListener.onPreviewDownloaded();
            }
        }
    }

    @Override
    public void displayMessage(String message) {
        // The toast appears only while the dialog is resumed, but the dialog is closed either way.
        if (isResumed()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }

        dismissWithCheck();
    }

    /**
     * Dismisses the dialog, falling back to dismissAllowingStateLoss if dismiss fails.
     */
    private void dismissWithCheck() {
        Log.d(TAG, "dismissWithCheck() called");

        // If dismiss throws, for example after the state is saved, dismissAllowingStateLoss is
        // tried and any second failure is only logged.
        try {
            dismiss();
        } catch (Exception ex) {
            Log.d(TAG, "dismissWithCheck: Exception while dismiss");
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                Log.d(TAG, "dismissWithCheck: Exception while dismissAllowingStateLoss");
                AppUtil.logException(e);
            }
        }


    }

    public static void showDialog(FragmentManager fm, String url) {

        try {
            // Any dialog already shown under this tag is removed first, so one download dialog is
            // shown at a time.
            Fragment prev = fm.findFragmentByTag("fragment_audiodownload");

            if (prev != null) {
                fm.beginTransaction().remove(prev).commit();
            }

            VideoPreviewDownloadDialog dialog = new VideoPreviewDownloadDialog();
            // Back presses and outside touches do not close it; only completion, a message or the
            // cancel button do.
            dialog.setCancelable(false);

            Bundle bundle = new Bundle();
            bundle.putString("url", url);


            dialog.setArguments(bundle);


            dialog.show(fm, "fragment_audiodownload");
        } catch (IllegalStateException exception) {
            Log.e("IllegalStateException", "Exception", exception);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        fileDownloadTask = new FileDownloadTask(getContext(), this);


        url = getArguments().getString("url");


        // The parent fragment is preferred. Otherwise the activity is cast, which throws
        // ClassCastException if it does not implement the interface.
        templateDownloadListener = getParentFragment() instanceof VideoPreviewDownloadListener ? (VideoPreviewDownloadListener) getParentFragment() : null;

        if (templateDownloadListener == null) {
            templateDownloadListener = (VideoPreviewDownloadListener) getActivity();
        }
    }

    public interface VideoPreviewDownloadListener {
        void onPreviewDownloaded();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TemplateDownloadDialogBinding.inflate(inflater, container, false);

        binding.downloadcancel.setOnClickListener(v -> {
            fileDownloadTask.cancel(true);

            dismissWithCheck();
        });


        List<FileDownloadParam> fileList = new ArrayList<>();

        // Without a URL nothing is queued, no task starts, and the dialog stays open until the
        // cancel button is pressed.
        if (url != null) {
            FileDownloadParam fileDownloadParam = new FileDownloadParam();

            fileDownloadParam.setDownloadUrl(url);
            fileDownloadParam.setDestFolder(AppUtil.getVideoPreviewDestFolder(this.getContext()));
            fileList.add(fileDownloadParam);
        }

        if (!fileList.isEmpty()) {
            totalFiles = fileList.size();
            fileDownloadTask.execute(fileList);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroy() {
        // The download is stopped whenever the dialog is destroyed, whatever closed it.
        fileDownloadTask.cancel(true);
        super.onDestroy();
    }


    @Override
    public void displayProgress(int progress) {

    }

    @Override
    public void displayProgress(int index, int progress) {
        // The file index is not used because only one file is downloaded; from API 24 the bar
        // animates to the new value.
        if (binding.downloadprogess != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.downloadprogess.setProgress(progress, true);
            } else {
                binding.downloadprogess.setProgress(progress);
            }
        }
    }

}
