/*
 * Shows a non-cancelable full-screen dialog that downloads a template's files, then hands the
 * template to a listener. There are two ways in. Given only an id, onCreateView looks the template
 * up in cached server data and queues its backgrounds, stickers and JSON. Given a whole
 * OnlineTemplate, it queues only the JSON. A FileDownloadTask created in onCreate runs the queue
 * and calls back onTaskStart, displayProgress, displayMessage and onTaskCompleted. For video
 * templates, completion may start a second download for audio and rewrite the JSON to point at the
 * local file before the listener is notified.
 */
package com.evroza.postermaker.ui.view.common;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.FileDownloadParam;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.Image.ui.imagechoose.DownloadBackgroundTaskListener;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.FileDownloadTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.apache.commons.io.FileUtils;

import org.json.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the download callbacks itself, so the task created in onCreate reports straight back
 * into this dialog's views and its template field.
 */
public class TemplateDownloadDialog extends DialogFragment implements DownloadBackgroundTaskListener {
    private static final String TAG = "TemplateDownloadDialog";
    /**
     * Id looked up in the cached server data when no template object was passed; 0 when the
     * arguments lack it.
     */
    int templateId;
    TemplateDownloadListener templateDownloadListener;
    FileDownloadTask fileDownloadTask;
    ProgressBar progressBar;
    TextView progressText;
    /**
     * Number of files queued by onCreateView, used as the denominator of the progress text.
     */
    int totalFiles;
    private boolean liteVersion;
    /**
     * Either passed in whole or found by id in onCreateView; this same object gets its local JSON
     * path and lite flag set and is handed to the listener.
     */
    OnlineTemplate template;

    public TemplateDownloadDialog() {
        // Required empty public constructor
    }

    /**
     * Shortcut for the id form with lite mode off.
     */
    public static void showDialog(FragmentManager fragmentManager, int templateId) {
        showDialog(fragmentManager, templateId, false);
    }

    /**
     * Removes any dialog already under the shared tag before showing a new one, so a new request
     * replaces an earlier one. Any exception from the transaction or from show is logged and
     * swallowed, so the caller then gets neither a dialog nor an error.
     */
    public static void showDialog(FragmentManager fragmentManager, int templateId, boolean liteVersion) {
        try {
            Log.d(TAG, "showDialog: Old");
            Fragment fragmentByTag = fragmentManager.findFragmentByTag("fragment_templatedownload");
            if (fragmentByTag != null) {
                fragmentManager.beginTransaction().remove(fragmentByTag).commit();
            }
            TemplateDownloadDialog templateDownloadDialog = new TemplateDownloadDialog();
            templateDownloadDialog.setCancelable(false);
            Bundle args = new Bundle();
            args.putInt("templateId", templateId);
            args.putBoolean("liteVersion", liteVersion);
            templateDownloadDialog.setArguments(args);
            templateDownloadDialog.show(fragmentManager, "fragment_templatedownload");
        } catch (Exception e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * Same flow for a template already in hand: the whole object goes into the arguments as a
     * Serializable, and lite mode keeps its false default.
     */
    public static void showDialog(FragmentManager fragmentManager, OnlineTemplate template) {
        try {
            Log.d(TAG, "showDialog: New");
            Fragment fragmentByTag = fragmentManager.findFragmentByTag("fragment_templatedownload");
            if (fragmentByTag != null) {
                fragmentManager.beginTransaction().remove(fragmentByTag).commit();
            }
            TemplateDownloadDialog templateDownloadDialog = new TemplateDownloadDialog();
            templateDownloadDialog.setCancelable(false);
            Bundle args = new Bundle();
            args.putSerializable("template", template);
            templateDownloadDialog.setArguments(args);
            templateDownloadDialog.show(fragmentManager, "fragment_templatedownload");
        } catch (Exception e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        // Created before any view exists, so both the cancel button and onCreateView have a task
        // to use.
        fileDownloadTask = new FileDownloadTask(getContext(), this);
        if (getArguments() != null) {
            templateId = getArguments().getInt("templateId", 0);
            liteVersion = getArguments().getBoolean("liteVersion", false);
            try {
                // A failed read of the serialized template is logged and leaves template null, so
                // onCreateView falls back to the id lookup.
                if (getArguments().containsKey("template")) {
                    template = (OnlineTemplate) getArguments().getSerializable("template");
                }
            } catch (Exception e) {
                AppUtil.logException(e);
            }
        }
        // A parent fragment that implements the interface takes precedence; otherwise the hosting
        // activity is cast to the listener type.
        templateDownloadListener = (getParentFragment() instanceof TemplateDownloadListener ? ((TemplateDownloadListener) getParentFragment()) : null);
        if (templateDownloadListener == null) {
            templateDownloadListener = (TemplateDownloadListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.template_download_dialog, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.downloadprogess);
        progressText = (TextView) view.findViewById(R.id.downloadprogrestext);
        // Cancels the running task first, then closes the dialog.
        view.findViewById(R.id.downloadcancel).setOnClickListener(v -> {
            fileDownloadTask.cancel(true);
            dismissWithCheck();
        });
        List<FileDownloadParam> fileDownloadParams = new ArrayList<>();
        // A template passed in whole only needs its JSON file queued; backgrounds and stickers are
        // queued only on the id path.
        if (template != null) {
            if (template.getTemplateUrl() != null) {
                FileDownloadParam fileDownloadParam = new FileDownloadParam();
                fileDownloadParam.setDownloadUrl(template.getTemplateUrl());
                fileDownloadParam.setDestFolder(AppUtil.getTemplateDestFolder(getContext()));
                // Backslashes are turned into slashes so the last segment is the file name; for
                // example, templates\set1\poster.json gives poster.json, which becomes the
                // expected local path in the template folder.
                String[] templateJsonUrlList = template.getTemplateUrl().replaceAll("\\\\", "/").split("/");
                String templateJsonUrl = templateJsonUrlList[templateJsonUrlList.length - 1];
                template.setOfflineTemplateUrl(FileUtils.getFile(AppUtil.getTemplateDestFolder(getContext()), templateJsonUrl).getAbsolutePath());
                fileDownloadParams.add(fileDownloadParam);
            }
        } else {
            // Searches the cached list by id, checking each top-level entry itself and then its
            // nested templates; the first entry that yields a match queues its backgrounds,
            // stickers and JSON.
            List<OnlineTemplate> onlineTemplates = AppServerDataHandler.getInstance(getContext()).getTemplateDataDirect();
            if (onlineTemplates != null) {
                for (OnlineTemplate onlineTemplate : onlineTemplates) {
                    if (onlineTemplate.getTemplateId() == templateId) {
                        template = onlineTemplate;
                    } else if (onlineTemplate.getTemplates() == null || onlineTemplate.getTemplates().isEmpty()) {
                        // Do nothing
                    } else {
                        Optional<OnlineTemplate> matchedTemplate = onlineTemplate.getTemplates().stream().filter(tpl -> tpl.getTemplateId() == templateId).findFirst();
                        matchedTemplate.ifPresent(item -> template = item);
                    }
                    if (template != null) {
                        if (template.getBackgrounds() != null) {
                            for (String bg : template.getBackgrounds()) {
                                FileDownloadParam fileDownloadParam = new FileDownloadParam();
                                fileDownloadParam.setDownloadUrl(bg);
                                fileDownloadParam.setDestFolder(AppUtil.getBackgroundDestFolder(getContext()));
                                fileDownloadParams.add(fileDownloadParam);
                            }
                        }
                        if (template.getStickers() != null) {
                            for (String bg : template.getStickers()) {
                                FileDownloadParam fileDownloadParam = new FileDownloadParam();
                                fileDownloadParam.setDownloadUrl(bg);
                                fileDownloadParam.setDestFolder(AppUtil.getStickerDestFolder(getContext()));
                                fileDownloadParams.add(fileDownloadParam);
                            }
                        }
                        if (template.getTemplateUrl() != null) {
                            FileDownloadParam fileDownloadParam = new FileDownloadParam();
                            fileDownloadParam.setDownloadUrl(template.getTemplateUrl());
                            fileDownloadParam.setDestFolder(AppUtil.getTemplateDestFolder(getContext()));
                            String[] templateJsonUrlList = template.getTemplateUrl().replaceAll("\\\\", "/").split("/");
                            String templateJsonUrl = templateJsonUrlList[templateJsonUrlList.length - 1];
                            template.setOfflineTemplateUrl(FileUtils.getFile(AppUtil.getTemplateDestFolder(getContext()), templateJsonUrl).getAbsolutePath());
                            fileDownloadParams.add(fileDownloadParam);
                        }
                        // Stops at the first match so later entries cannot overwrite template or
                        // add more files.
                        break;
                    }
                }
            }
        }
        // totalFiles is set before execute because onTaskStart and displayProgress read it; with
        // nothing queued, no task is started.
        if (!fileDownloadParams.isEmpty()) {
            totalFiles = fileDownloadParams.size();
            fileDownloadTask.execute(fileDownloadParams);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window attributes are applied on each resume to stretch the dialog to full width over a
        // translucent background color.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.materialTransparentBg)));
    }

    @Override
    public void onTaskCompleted(List<FileDownloadParam> result) {
        Log.d(TAG, "onTaskCompleted() called with: result = [" + result + "]");
        try {
            if ("Y".equalsIgnoreCase(template.getIsVideo()) && StringUtils.isNotEmpty(template.getOfflineTemplateUrl()) && FileUtils.getFile(template.getOfflineTemplateUrl()).exists()) {
                String templateContent = FileUtils.readFileToString(FileUtils.getFile(template.getOfflineTemplateUrl()));
                JSONObject jsonObject = new JSONObject(templateContent);
                if (jsonObject.has("audio")) {
                    String onlineAudioUrl = jsonObject.getString("audio");
                    if (onlineAudioUrl.startsWith("http")) {
                        // The audio file name is the last slash-separated segment of the URL,
                        // looked for in the audio folder.
                        String[] audioUrlList = onlineAudioUrl.split("/");
                        String audioUrl = audioUrlList[audioUrlList.length - 1];
                        String audioPath = "";
                        if (FileUtils.getFile(AppUtil.getAudioDestFolder(getContext()), audioUrl).exists()) {
                            audioPath = FileUtils.getFile(AppUtil.getAudioDestFolder(getContext()), audioUrl).getAbsolutePath();
                        }
                        if (!StringUtils.isNotEmpty(audioPath)) {
                            FileDownloadParam fileDownloadParam = new FileDownloadParam();
                            fileDownloadParam.setDownloadUrl(onlineAudioUrl);
                            fileDownloadParam.setDestFolder(AppUtil.getAudioDestFolder(getContext()));
                            fileDownloadTask = new FileDownloadTask(getContext(), this);
                            fileDownloadTask.execute(Collections.singletonList(fileDownloadParam));
                            return;
                        }
                        String offlineJson = templateContent.replace(onlineAudioUrl, audioPath);
                        FileUtils.writeStringToFile(FileUtils.getFile(template.getOfflineTemplateUrl()), offlineJson);
                    }
                }
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        // Closes this dialog and the preview dialog under the parent fragment before notifying the
        // listener.
        template.setLiteVersion(liteVersion);
        dismissWithCheck();
        TemplatePreviewDialog.closeTemplatePreviewDialog(getParentFragment());
        if (template != null && templateDownloadListener != null) {
            templateDownloadListener.onTemplateDownloaded(template);
        }
    }

    @Override
    public void onTaskStart(Object taskParams) {
        // Shows zero out of the queued count as soon as the task begins.
        progressText.setText(String.format(Locale.US, "%d/%d", 0, totalFiles));
    }

    @Override
    public void displayProgress(int totalProgress, int itemProgress) {
        if (progressBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(itemProgress, true);
            } else {
                progressBar.setProgress(itemProgress);
            }
        }
        if (progressText != null) {
            progressText.setText(String.format(Locale.US, "%d/%d", totalProgress, totalFiles));
        }
    }

    @Override
    public void displayProgress(int progress) {
    }

    @Override
    public void displayMessage(String msg) {
        if (isResumed()) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
        dismissWithCheck();
    }

    /**
     * dismiss() can throw once state is saved; dismissAllowingStateLoss is tried next, and a
     * second failure is only logged.
     */
    private void dismissWithCheck() {
        Log.d(TAG, "dismissWithCheck() called");
        try {
            dismiss();
        } catch (Exception e) {
            Log.d(TAG, "dismissWithCheck: Exception while dismiss");
            try {
                dismissAllowingStateLoss();
            } catch (Exception ex) {
                Log.d(TAG, "dismissWithCheck: Exception while dismissAllowingStateLoss");
                AppUtil.logException(ex);
            }
        }
    }

    /**
     * Receives the template, with its local JSON path and lite flag set, after the downloads
     * finish.
     */
    public interface TemplateDownloadListener {
        void onTemplateDownloaded(OnlineTemplate template);
    }
}
