/*
 * Dialog that installs the on-demand feature module named videogenerate through the Play Core
 * split-install API, shows download progress and tells a listener whether the module became usable
 * for the template it was opened with. showDialog packs the template into the arguments; onCreate
 * reads it back and picks the listener, parent fragment first, else the host activity;
 * onCreateView registers for state updates and either starts the install or reports success at
 * once when the module is already present. onStateUpdate drives the progress bar, loads native
 * libraries after install and handles failure or user confirmation, and onDestroyView unregisters.
 * installSessionId links the asynchronous install start to the cancel button.
 */
package com.evroza.postermaker.data.model.ffmpeg;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallHelper;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.LocalSplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.util.AppUtil;

public class VideoModuleDownloadDialog extends DialogFragment implements SplitInstallStateUpdatedListener {
    private static final String TAG = "VideoModuleDownload";
    /**
     * Zero until the startInstall success callback stores the session id; onCancelClick cancels a
     * session only when this is positive.
     */
    int installSessionId;
    VideoModuleDownloadListener listener;
    ProgressBar progressBar;
    SplitInstallManager splitInstallManager;
    OnlineTemplate template;

    /**
     * dismiss() throws IllegalStateException once the host has saved its state, so this retries
     * with dismissAllowingStateLoss and only logs if that fails too; every dismissal in this class
     * goes through here.
     */
    private void dismissWithCheck() {
        Log.d(TAG, "dismissWithCheck() called");
        try {
            dismiss();
        } catch (Exception e) {
            Log.d(TAG, "dismissWithCheck: Exception while dismiss");
            try {
                dismissAllowingStateLoss();
            } catch (Exception e1) {
                Log.d(TAG, "dismissWithCheck: Exception while dismissAllowingStateLoss");
                AppUtil.logException(e1);
            }
        }
    }

    /**
     * Maps an install error code to a string resource and shows it as a toast: -14, -10, -6 and -2
     * each pick their own message, and any other code, e.g. -1, falls to video_module_other_error;
     * -2 also records a logged exception. Failures such as getString on a detached fragment are
     * caught and logged.
     */
    private void handleFailed(int errorCode) {
        String string;
        try {
            if (errorCode != -14) {
                if (errorCode != -10) {
                    if (errorCode != -6) {
                        if (errorCode != -2) {
                            string = getString(R.string.video_module_other_error);
                        } else {
                            AppUtil.logException(new Exception("Module Unavailable"));
                            string = getString(R.string.video_module_unavailable);
                        }
                    } else {
                        string = getString(R.string.video_module_network_error);
                    }
                } else {
                    string = getString(R.string.video_module_storage_error);
                }
            } else {
                string = getString(R.string.video_module_no_playstore);
            }
            if (string != null) {
                Toast.makeText(getContext(), string, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Removes any fragment already registered under the tag before showing a new one, makes the
     * dialog non-cancelable so back presses and outside taps don't close it, and passes the
     * template through the arguments so it is restored if the fragment is recreated. Exceptions,
     * such as showing after state is saved, are logged rather than thrown.
     */
    public static void showDialog(FragmentManager fragmentManager, OnlineTemplate onlineTemplate) {
        try {
            Log.d(TAG, "showDialog: New");
            Fragment findFragmentByTag = fragmentManager.findFragmentByTag("fragment_templatedownload");
            if (findFragmentByTag != null) {
                fragmentManager.beginTransaction().remove(findFragmentByTag).commit();
            }
            VideoModuleDownloadDialog dialog = new VideoModuleDownloadDialog();
            dialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("template", onlineTemplate);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "fragment_templatedownload");
        } catch (Exception e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * The session is cancelled only if startInstall has already returned an id; the listener gets
     * onModuleCancelled either way, before the dialog closes.
     */
    private void onCancelClick(View view) {
        try {
            int installSessionId = this.installSessionId;
            if (installSessionId > 0) {
                this.splitInstallManager.cancelInstall(installSessionId);
            }
            this.listener.onModuleCancelled(this.template);
            dismissWithCheck();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Runs asynchronously after startInstall; until it does, installSessionId stays 0 and a cancel
     * click only notifies and dismisses.
     */
    private void onInstallStarted(Integer sessionId) {
        Log.d(TAG, "onCreateView: Start Install Success-" + sessionId);
        this.installSessionId = sessionId;
    }

    /**
     * Called when startInstall itself fails, as opposed to a failed state update; a
     * SplitInstallException gets the code-specific message from handleFailed, any other exception
     * a generic one, and the dialog then closes.
     */
    private void onInstallFailed(Exception e) {
        AppUtil.logException(e);
        try {
            if (e instanceof SplitInstallException) {
                handleFailed(((SplitInstallException) e).getErrorCode());
            } else {
                Toast.makeText(getContext(), R.string.video_module_fail, Toast.LENGTH_SHORT).show();
            }
            dismissWithCheck();
        } catch (Exception e1) {
            AppUtil.logException(e1);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // template stays null when there are no arguments or no template key; a failing cast or
        // deserialization is logged rather than crashing.
        if (getArguments() != null) {
            try {
                if (getArguments().containsKey("template")) {
                    this.template = (OnlineTemplate) getArguments().getSerializable("template");
                }
            } catch (Exception e) {
                AppUtil.logException(e);
            }
        }
        // When the parent fragment doesn't implement the listener, the host activity must, since
        // the cast below throws ClassCastException otherwise; install success, failure and cancel
        // are all reported through this field.
        this.listener = getParentFragment() instanceof VideoModuleDownloadListener ? (VideoModuleDownloadListener) getParentFragment() : null;
        if (this.listener == null) {
            this.listener = (VideoModuleDownloadListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.module_download_dialog, viewGroup, false);
        try {
            this.progressBar = (ProgressBar) inflate.findViewById(R.id.downloadprogess);
            this.splitInstallManager = LocalSplitInstallManager.create(getContext());
            SplitInstallRequest request = SplitInstallRequest.newBuilder().addModule("videogenerate").build();
            // Registering before startInstall means no early state update for the new session is
            // missed.
            this.splitInstallManager.registerListener(this);
            // When the module is already installed no download happens: the listener hears success
            // right away and the dialog closes during view creation.
            if (!this.splitInstallManager.getInstalledModules().contains("videogenerate")) {
                this.splitInstallManager.startInstall(request)
                        .addOnSuccessListener(sessionId -> onInstallStarted(sessionId))
                        .addOnFailureListener(e -> onInstallFailed(e));
            } else {
                this.listener.onModuleInstalled(this.template);
                dismissWithCheck();
            }
            // The cancel button is wired in both branches, so it works while a download is
            // running.
            inflate.findViewById(R.id.downloadcancel).setOnClickListener(view -> onCancelClick(view));
        } catch (Exception e) {
            // A failure anywhere in setup is logged and closes the dialog; the listener gets no
            // callback in that case.
            AppUtil.logException(e);
            dismissWithCheck();
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops updates from reaching this fragment once its progress bar view is
        // gone; the null check covers a setup that failed before splitInstallManager was assigned.
        try {
            SplitInstallManager splitInstallManager = this.splitInstallManager;
            if (splitInstallManager != null) {
                splitInstallManager.unregisterListener(this);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Width -1 is WindowManager.LayoutParams.MATCH_PARENT, stretching the dialog window to
        // full width; the dialog's window exists by onResume.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = -1;
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override
    public void onStateUpdate(SplitInstallSessionState splitInstallSessionState) {
        try {
            // Status numbers are Play Core session statuses, named by the log lines below; only 2,
            // 5, 6 and 8 change anything.
            switch (splitInstallSessionState.status()) {
                case 1:
                    Log.i(TAG, "Pending");
                    return;
                case 2:
                    // Multiplying by 100L before dividing keeps the percentage from truncating to
                    // 0: 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
                    this.progressBar.setProgress((int) ((splitInstallSessionState.bytesDownloaded() * 100L) / splitInstallSessionState.totalBytesToDownload()));
                    return;
                case 3:
                    Log.i(TAG, "Downloaded");
                    return;
                case 4:
                    Log.i(TAG, "Installing");
                    return;
                case 5:
                    Log.i(TAG, "Installed");
                    try {
                        // Native libraries from the newly installed split are loaded through
                        // SplitInstallHelper, one call per library; a load failure is logged and
                        // success is still reported.
                        SplitInstallHelper.loadLibrary(getContext(), "avutil");
                        SplitInstallHelper.loadLibrary(getContext(), "swscale");
                        SplitInstallHelper.loadLibrary(getContext(), "swresample");
                        SplitInstallHelper.loadLibrary(getContext(), "avcodec");
                        SplitInstallHelper.loadLibrary(getContext(), "avformat");
                        SplitInstallHelper.loadLibrary(getContext(), "avfilter");
                        SplitInstallHelper.loadLibrary(getContext(), "avdevice");
                    } catch (Exception | UnsatisfiedLinkError e) {
                        AppUtil.logException(e);
                    }
                    dismissWithCheck();
                    this.listener.onModuleInstalled(this.template);
                    return;
                case 6:
                    Log.i(TAG, "Failed");
                    // A failed session shows the mapped message, closes the dialog and reports
                    // onModuleCancelled.
                    handleFailed(splitInstallSessionState.errorCode());
                    dismissWithCheck();
                    this.listener.onModuleCancelled(this.template);
                    return;
                case 7:
                    Log.i(TAG, "Canceled");
                    return;
                case 8:
                    // The user has to confirm the download; handled below
                    break;
                default:
                    return;
            }
        } catch (Exception e) {
            AppUtil.logException(e);
            return;
        }
        try {
            // Reached only from status 8: hands the session to the Play Core confirmation screen,
            // started from the host activity with request code 110, so its result goes to that
            // activity.
            this.splitInstallManager.startConfirmationDialogForResult(splitInstallSessionState, getActivity(), 110);
        } catch (Exception e) {
            try {
                AppUtil.logException(e);
            } catch (Exception logFailure) {
                AppUtil.logException(logFailure);
            }
        }
    }

    /**
     * Both callbacks receive the template from the arguments, which may be null; onModuleInstalled
     * fires when the module is already present or finishes installing, onModuleCancelled on the
     * cancel button or a failed session.
     */
    public interface VideoModuleDownloadListener {
        void onModuleCancelled(OnlineTemplate onlineTemplate);

        void onModuleInstalled(OnlineTemplate onlineTemplate);
    }
}
