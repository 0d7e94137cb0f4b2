/*
 * Tells the user a file was saved and offers three actions: open the gallery, share the file, or
 * close. showDialog replaces any dialog tagged "fragment_download" and passes the file path as an
 * argument, which onCreate reads after updating the locale. Opening the gallery goes through the
 * app's ad helper first, and sharing sends the file as a content URI with the app name and a store
 * link as text.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.Image.ImageListActivity;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.MyAdUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.io.File;

public class DownloadSuccessDialog extends DialogFragment {

    /**
     * Path read from the arguments in onCreate and used by the share button.
     */
    String filePath;
    /**
     * Captured in onCreateView because the gallery is opened from the ad callback, which runs
     * after dismiss(), when the fragment may already be detached.
     */
    Context context;

    /**
     * Only IllegalStateException is caught, which show can throw when committed after the activity
     * saved its state; other exceptions propagate to the caller.
     */
    public static void showDialog(
            final FragmentManager fragmentManager
            ,

            String filePath) {


        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_download");
            if (prev != null) {
                FragmentTransaction ft_ = fragmentManager.beginTransaction();
                ft_.remove(prev).commit();
            }

            DownloadSuccessDialog dialog = new DownloadSuccessDialog();

            Bundle data = new Bundle();
            data.putString("filePath", filePath);
            dialog.setArguments(data);
            dialog.show(fragmentManager, "fragment_download");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before the layout is inflated so the dialog's strings use the
        // chosen language.
        LocaleUtil.updateResource(getContext());
        filePath = getArguments().getString("filePath");


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_download_success, container, false);


        View viewDownload = rootView.findViewById(R.id.viewDownload);
        View closeDownload = rootView.findViewById(R.id.closeDownload);

        View share = rootView.findViewById(R.id.share);

        // The ad helper is held by the application object, so the application context must be a
        // MyApplication.
        MyAdUtil myAdUtil = ((MyApplication) getActivity().getApplicationContext()).getMyAdUtil();
        context = getContext();
        viewDownload.setOnClickListener((View v) -> {
            dismiss();
            // The dialog closes before the ad runs; the gallery opens in the ad's completion
            // callback, only if a context was captured.
            myAdUtil.showAd(() -> {
                if (context != null)
                    ImageListActivity.startImageGalleryAfterDownload(context);
            }, getActivity(), true);

        });
        closeDownload.setOnClickListener((View v) -> dismiss());
        // Shares only when the file still exists, and the dialog is dismissed either way. The
        // stream is the FileProvider URL from AppUtil, typed image/png, and the text is the app
        // name plus a store link built from the package name.
        share.setOnClickListener((View v) -> {


            File imageFile = new File(filePath);

            if (imageFile.exists()) {
                Intent shareIntent = ShareCompat.IntentBuilder.from(getActivity())
                        .setType("image/png")
                        .setStream(Uri.parse(AppUtil.getFileProviderUrl(getContext(), imageFile)))
                        .setText(getResources().getString(R.string.app_name) + "  " + "https://play.google.com/store/apps/details?id=" + getContext().getPackageName())

                        .getIntent();
                getActivity().startActivity(shareIntent);
            }
            dismiss();

        });


        return rootView;
    }


    @Override
    public void onResume() {

        super.onResume();
        // Same full-width window adjustment as in the other dialogs, repeated on every resume.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }

}
