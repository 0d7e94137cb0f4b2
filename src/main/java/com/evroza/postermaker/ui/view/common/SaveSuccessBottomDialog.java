/*
 * Shows a bottom sheet after a file has been saved. It offers rows to view, share or email that
 * file. One of the two static factories passes the file's Uri, and for PDFs a flag, as fragment
 * arguments. onCreate reads them back into imageUri and isPdf. onCreateDialog makes the back key
 * play an ad before dismissing, and onCreateView builds the menu rows. HomeMenuAdapter reports
 * taps to onMenuSelected, which turns the row's value into a view or share Intent for the same
 * Uri.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.databinding.FragmentSaveSuccessBottomBinding;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.Home.HomeMenuAdapter;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.MyAdUtil;

import java.util.ArrayList;
import java.util.List;

public class SaveSuccessBottomDialog extends BottomSheetDialogFragment implements HomeMenuAdapter.HomeMenuListener{

    FragmentSaveSuccessBottomBinding binding;
    private static final String IMAGE_URL_KEY = "key_image";
    private static final String IMAGE_ABSOLUTE_KEY = "key_absolute";
    String absolutePath,imageUrl;
    /**
     * True only when the dialog came from showPdfDialog. It makes the "view" row ask for a PDF
     * viewer instead of a video player.
     */
    boolean isPdf;
    Uri imageUri;

    MyAdUtil myAdUtil;

    /**
     * Captured in onCreateDialog from getContext(), so it stays null until the dialog has been
     * created.
     */
    Context context;

    /**
     * Removes any fragment already under the "fragment_save_success" tag, then shows a new sheet
     * with the Uri stored as a string. If FragmentManager throws IllegalStateException, for
     * example when committing after the host's state was saved, the error is logged and no dialog
     * appears.
     */
    public static void showDialog(FragmentManager manager, Uri path,DialogInterface dismissListener) {
        try {
            Fragment prev = manager.findFragmentByTag("fragment_save_success");
            if (prev != null) {
                manager.beginTransaction().remove(prev).commit();
            }

            SaveSuccessBottomDialog fragmentDialog = new SaveSuccessBottomDialog();
            Bundle args = new Bundle();

            args.putString(IMAGE_URL_KEY, path.toString());

            fragmentDialog.setArguments(args);
            fragmentDialog.show(manager, "fragment_save_success");
        }catch (IllegalStateException e){
            Log.e("IllegalStateException","Exception",e);
        }
    }

    public static void showPdfDialog(FragmentManager manager, Uri path,DialogInterface dismissListener) {
        try {
            Fragment prev = manager.findFragmentByTag("fragment_save_success");
            if (prev != null) {
                manager.beginTransaction().remove(prev).commit();
            }

            SaveSuccessBottomDialog fragmentDialog = new SaveSuccessBottomDialog();
            Bundle args = new Bundle();

            args.putString(IMAGE_URL_KEY, path.toString());
            // onCreate reads this key with a default of false, so sheets made by showDialog are
            // treated as non-PDF.
            args.putBoolean("pdf",true);

            fragmentDialog.setArguments(args);
            fragmentDialog.show(manager, "fragment_save_success");
        }catch (IllegalStateException e){
            Log.e("IllegalStateException","Exception",e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before any getString call, so the row labels built in onCreateView
        // use the app's chosen language.
        LocaleUtil.updateResource(getContext());
        imageUrl = getArguments().getString(IMAGE_URL_KEY);
        isPdf = getArguments().getBoolean("pdf",false);
        // Rebuilds the Uri from the argument string; both factories always set IMAGE_URL_KEY, so
        // getArguments() is non-null here.
        imageUri = Uri.parse(imageUrl);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        try{
            // Assumes the application object is MyApplication; any failure is logged and the
            // dialog is returned without the back-key handler.
            myAdUtil = ((MyApplication) getContext().getApplicationContext()).getMyAdUtil();
            context = getContext();
            // Returning true for every back-key event, both down and up, stops the default back
            // handling. The sheet can then only close through the ad callback.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    try{
                        // The ad is requested only on ACTION_UP, so one back press triggers one ad
                        // rather than two.
                        if (getContext() != null && myAdUtil != null && event.getAction() == KeyEvent.ACTION_UP) {
                            myAdUtil.showAd(() -> {
                                if (getContext() != null) {
                                    // Runs after the ad finishes. The getContext() check skips
                                    // dismiss() if the fragment has already been detached by then.
                                    dismiss();
                                }
                            },getActivity());

                        }
                    }catch (Exception e){
                        AppUtil.logException(e);
                    }
                    return true;
                } else {
                    return false;
                }
            });

        }catch (Exception e){
            AppUtil.logException(e);
        }


        return dialog;
    }

    @Override
    public boolean isCancelable() {
        // Together with the key listener, this keeps taps outside the sheet and the back key from
        // closing it directly.
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentSaveSuccessBottomBinding.inflate(inflater,container,false);
        List<HomeMenuItem> homeMenuItems = new ArrayList<>();

            // Status row with no icon; onMenuSelected ignores its value "success", so tapping it
            // does nothing.
            homeMenuItems.add(new HomeMenuItem("",getString(R.string.download_success),"success"));

        homeMenuItems.add(new HomeMenuItem(getContext().getResources().getDrawable(R.drawable.ic_baseline_remove_red_eye_24)
                , getString(R.string.view),"view"));

        homeMenuItems.add(new HomeMenuItem(getContext().getResources().getDrawable(R.drawable.ic_share_white_24px)
                , getString(R.string.homeMenuShare),"share"));

        homeMenuItems.add(new HomeMenuItem(getContext().getResources().getDrawable(R.drawable.ic_email_white_24dp)
                , getString(R.string.email),"email"));
        binding.saveRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The "bottom" style string selects the adapter's layout, and passing this routes row taps
        // to onMenuSelected.
        binding.saveRecycler.setAdapter(new HomeMenuAdapter(getContext(),homeMenuItems,"bottom",this));

        return binding.getRoot();
    }


    @Override
    public void onMenuSelected(HomeMenuItem item) {
        if(item.getValue().equalsIgnoreCase("view")){
            Intent mediaScanIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(imageUri, isPdf ? "application/pdf" : "video/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                getContext().startActivity(mediaScanIntent);
            } catch (Exception e) {
                // Any failure to start the viewer, such as no app handling the type, shows a toast
                // instead of crashing.
                Toast.makeText(getContext(), getString(R.string.app_not_installed), Toast.LENGTH_SHORT).show();
            }
        }else if(item.getValue().equalsIgnoreCase("success")){
            // The status row is informational only
        } else {
            String packageName = null;
            Intent intent;

            // Every row other than "view" and "success" starts from a send Intent carrying
            // imageUri as its stream, with type "video/mp4".
            intent = ShareCompat.IntentBuilder

                    .from(getActivity())
                    .setType("video/mp4")
                    .setStream(imageUri)
                    .getIntent();

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Of the rows built in onCreateView only "email" matches a case here. It swaps the
            // type to message/rfc822 so mail apps are offered. "share" matches nothing and keeps
            // the video type with no target package.
            switch (item.getValue()) {
                case "twitter":
                    packageName = "com.twitter.android";
                    break;
                case "email":
                    intent.setType("message/rfc822");
                    break;
                case "instagram":
                    packageName = "com.instagram.android";
                    break;
                case "whatsapp":
                    packageName = "com.whatsapp";
                    break;

            }

            // A package is set only for the three named cases, which limits the Intent to that one
            // app.
            if (packageName != null){
                intent.setPackage(packageName);
            }

            try {
                if (getActivity() != null) {
                    // Launched through the activity with EditorActivity.SHARE_INTENT_REQUEST_CODE,
                    // so the result goes to the host activity, not this fragment.
                    getActivity().startActivityForResult(intent, EditorActivity.SHARE_INTENT_REQUEST_CODE);

                }
            } catch (Exception e){
                Toast.makeText(getContext(),getString(R.string.app_not_installed),Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume. It stretches the dialog window to full screen width, and it needs
        // getDialog() to be non-null.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes(layoutParams);

    }

}
