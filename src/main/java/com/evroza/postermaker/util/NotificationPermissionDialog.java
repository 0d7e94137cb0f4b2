/*
 * Dialog asking the user about notification permission, with three choices: continue (notifies the
 * host activity), decline (saved in preferences) and remind later (a flag on the application
 * object). showDialogForced opens it unless either of those refusals is recorded, first removing
 * any earlier instance with the same tag. onResume widens the window to full width, and every
 * dismissal is tracked as an event.
 */
package com.evroza.postermaker.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;

public class NotificationPermissionDialog extends DialogFragment {

    NotificationPermissionDialogListener listener;

    public NotificationPermissionDialog() {
        // Required empty public constructor
    }

    public static void showDialogForced(FragmentManager supportFragmentManager, MyApplication app) {
        try {
            PreferenceManager preferenceManager = app.getPreferenceManager();
            // A decline is stored through PreferenceManager, while "later" is held on the
            // application object.
            if (preferenceManager.notifDialogRejected() || app.notifDialogCancelled) {
                return;
            }

            Fragment prev = supportFragmentManager.findFragmentByTag("fragment_notification_permission");
            if (prev != null) {
                // Removing a previous instance avoids two stacked dialogs.
                supportFragmentManager.beginTransaction().remove(prev).commit();
            }

            NotificationPermissionDialog fragment = new NotificationPermissionDialog();
            fragment.show(supportFragmentManager, "fragment_notification_permission");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement the listener interface or the cast throws; with no
        // activity the listener stays null.
        listener = (NotificationPermissionDialogListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_permission_dialog, container, false);

        MyApplication app = (MyApplication) getContext().getApplicationContext();
        PreferenceManager preferenceManager = app.getPreferenceManager();

        view.findViewById(R.id.likeLabel).setOnClickListener(v -> {
            AppUtil.trackEvent(getContext(), "NotifRequest", "NotifRequestNext", "");
            // Dismissal comes first, so onDismiss tracking fires before the activity reacts.
            dismiss();
            if (listener != null)
                listener.onNotifPermissionNextSelected();
        });

        view.findViewById(R.id.dontlikelabel).setOnClickListener(v -> {
            preferenceManager.setNotifDialogRejected(true);
            AppUtil.trackEvent(getContext(), "NotifRequest", "NotifRequestNo", "");
            dismiss();
        });

        view.findViewById(R.id.remindLater).setOnClickListener(v -> {
            app.notifDialogCancelled = true;
            AppUtil.trackEvent(getContext(), "NotifRequest", "NotifRequestLater", "");
            dismiss();
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // getContext() is null once the fragment is detached, so tracking is skipped then; button
        // choices also dismiss, so each logs two events.
        if (getContext() != null)
            AppUtil.trackEvent(getContext(), "NotifRequest", "NotifRequestDismiss", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Get existing layout params for the window
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Assign window properties to fill the parent
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT makes the dialog span the screen width.
        getDialog().getWindow().setAttributes(params);
    }

    public interface NotificationPermissionDialogListener {
        void onNotifPermissionNextSelected();
    }
}
