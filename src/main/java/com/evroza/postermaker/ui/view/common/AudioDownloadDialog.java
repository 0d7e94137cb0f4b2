/*
 * Shows a dialog that cannot be dismissed by back press or outside touch, downloads one audio file
 * from a URL into the app's audio folder and reports back. showDialog passes the URL as an
 * argument. onCreate builds the download task with this dialog as its callback and picks the
 * listener, then onCreateView queues and starts the download. The task reports back through
 * displayProgress, displayMessage (show a message and close) or onTaskCompleted (close and
 * notify). The cancel button and onDestroy both cancel the task.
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

public class AudioDownloadDialog extends DialogFragment implements DownloadBackgroundTaskListener {
    TemplateDownloadDialogBinding binding;
    int totalFiles;
    FileDownloadTask fileDownloadTask;
    String url;
    /**
     * Chosen in onCreate: the parent fragment if it implements the interface, otherwise the host
     * activity.
     */
    AudioDownloadListener templateDownloadListener;

    /**
     * Any earlier dialog under the same tag is removed first, so only one is attached. If the
     * fragment manager has already saved its state, the commit throws IllegalStateException, which
     * is only logged, and no dialog appears.
     */
    public static void showDialog(FragmentManager fragmentManager, String url) {
        try {
            Fragment oldFragment = fragmentManager.findFragmentByTag("fragment_audiodownload");
            if (null != oldFragment) {
                fragmentManager.beginTransaction().remove(oldFragment).commit();
            }
            AudioDownloadDialog audioDownloadDialog = new AudioDownloadDialog();
            audioDownloadDialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            audioDownloadDialog.setArguments(bundle);
            audioDownloadDialog.show(fragmentManager, "fragment_audiodownload");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void displayProgress(int totalCount) {

    }

    @Override
    public void displayProgress(int totalCount, int completedCount) {
        if (null != binding.downloadprogess) {
            // The animated setProgress overload exists only from API 24 (N), so older devices set
            // the value without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.downloadprogess.setProgress(completedCount, true);
            } else {
                binding.downloadprogess.setProgress(completedCount);
            }
        }
    }

    @Override
    public void onTaskCompleted(List<FileDownloadParam> downladedResourceId) {
        // Acts only while attached and when exactly one file came back, matching the single URL
        // queued; otherwise the dialog stays open.
        if (null != getContext() && null != downladedResourceId && downladedResourceId.size() == 1) {
            // Dismiss is skipped when not resumed, but the listener is still told the audio is
            // ready.
            if (isResumed())
                dismiss();
            if(null!=templateDownloadListener)
                templateDownloadListener.onAudioDownloaded();
        }
    }

    @Override
    public void displayMessage(String uploadURL) {
        // The message is shown and the dialog closed only while resumed; otherwise the call has no
        // effect.
        if (isResumed()) {
            Toast.makeText(getContext(), uploadURL, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    @Override
    public void onTaskStart(Object downloadInfo) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileDownloadTask = new FileDownloadTask(getContext(), this);
        Bundle arguments = getArguments();
        // The arguments bundle is read without a null check, so the dialog has to be created
        // through showDialog.
        url = arguments.getString("url");
        templateDownloadListener=null;
        if(getParentFragment() instanceof AudioDownloadListener) {
            templateDownloadListener=(AudioDownloadListener)getParentFragment();
        }
        // The cast is unchecked: if no parent fragment implements the interface, the host activity
        // must, or this throws ClassCastException.
        if(null==templateDownloadListener){
            templateDownloadListener=(AudioDownloadListener)getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = TemplateDownloadDialogBinding.inflate(inflater, container, false);
        // Cancelling closes the dialog without notifying the listener.
        binding.downloadcancel.setOnClickListener(v -> {
            fileDownloadTask.cancel(true);
            dismiss();
        });
        List<FileDownloadParam> taskList = new ArrayList<>();
            // With a null URL nothing is queued, the task never starts, and the dialog stays until
            // cancelled.
            if(null!=url) {
                FileDownloadParam fileDownloadParam = new FileDownloadParam();
                fileDownloadParam.setDownloadUrl(url);
                fileDownloadParam.setDestFolder(AppUtil.getAudioDestFolder(getContext()));
                taskList.add(fileDownloadParam);
            }
        if (!taskList.isEmpty()) {
            this.totalFiles = taskList.size();
            fileDownloadTask.execute(taskList);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Get existing layout params for the window
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Assign window properties to fill the parent
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

    }

    @Override
    public void onDestroy() {
        // Cancellation is requested whenever the dialog is destroyed, whether it finished, showed
        // a message or was cancelled.
        if (null != fileDownloadTask) {
            fileDownloadTask.cancel(true);
        }
        super.onDestroy();
    }
    public interface AudioDownloadListener
    {
        void onAudioDownloaded();
    }

}
