/*
 * Shows a full-screen dialog after an image has been saved. The dialog holds a preview, a view
 * button, an optional rating button and a five-column grid of share targets. It can also resize
 * the output: the saved width and height arrive as arguments with the image path, and an edit
 * section lets the user type new pixel sizes. Two TextWatchers keep the typed sizes at the
 * original aspect ratio, and a shared ignoreTextChange flag stops them from re-triggering each
 * other. On apply, valid sizes are sent to the host activity through
 * SaveDialogListener.onPixelChange. A remote flag read in onCreate decides whether the back key
 * plays an ad before dismissing.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.Home.HomeMenuAdapter;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.MyAdUtil;
import com.evroza.postermaker.util.NewRatingDialog;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class SaveSuccessDialog extends DialogFragment implements HomeMenuAdapter.HomeMenuListener{


    private static final String IMAGE_URL_KEY = "key_image";
    String imageUrl;

    MyAdUtil myAdUtil;
    /**
     * Filled from the remote config value in onCreate. If reading it throws, it stays false and
     * onCreateDialog returns a plain dialog.
     */
    boolean showBackAd;
    /**
     * Set while a TextWatcher is writing to the inputs. The nested afterTextChanged calls caused
     * by its own setText then return at once instead of recalculating again.
     */
    boolean ignoreTextChange;
    /**
     * The saved image's original size. It fixes the aspect ratio for the resize inputs, and a zero
     * in either value hides the resize controls.
     */
    int width,height;
    private static final String IMAGE_WIDTH_KEY = "key_width";
    private static final String IMAGE_HEIGHT_KEY = "key_height";


    SaveDialogListener mListener;

    /**
     * Must be implemented by the host activity; onAttach enforces this. The activity receives the
     * new size chosen in the resize section.
     */
    public interface SaveDialogListener {
        void onPixelChange(int width,int height);
    }

    /**
     * Removes any fragment already under the "fragment_save_success" tag, then shows a new dialog
     * with the image path and its width and height as arguments. An IllegalStateException from
     * FragmentManager is logged, and then nothing is shown.
     */
    public static void showDialog(FragmentManager manager, String imageUrl, int width, int height) {
        try {
            Fragment prev = manager.findFragmentByTag("fragment_save_success");
            if (prev != null) {
                manager.beginTransaction().remove(prev).commit();
            }

            SaveSuccessDialog fragmentDialog = new SaveSuccessDialog();
            Bundle args = new Bundle();

            args.putString(IMAGE_URL_KEY, imageUrl);
            args.putInt(IMAGE_WIDTH_KEY, width);
            args.putInt(IMAGE_HEIGHT_KEY, height);

            fragmentDialog.setArguments(args);
            fragmentDialog.show(manager, "fragment_save_success");
        }catch (IllegalStateException e){
            Log.e("IllegalStateException","Exception",e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SaveDialogListener){
            mListener = (SaveDialogListener) context;
        } else {
            // The dialog cannot be hosted by any context that lacks the listener; attaching it to
            // one fails immediately.
            throw new RuntimeException(context.toString() + " must implement SaveDialogListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before onCreateDialog builds the dialog so that the full-screen theme
        // without a title bar takes effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        imageUrl = getArguments().getString(IMAGE_URL_KEY);
        width = getArguments().getInt(IMAGE_WIDTH_KEY);
        height = getArguments().getInt(IMAGE_HEIGHT_KEY);
        try {
            showBackAd = AppUtil.getRemoteBooleanValue(getContext(),"show_save_back_ad_v2");
        }catch (Exception e){
            AppUtil.logException(e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The back-key override is only installed when the remote flag is on; otherwise back
        // handling is left to the default dialog.
        if(showBackAd){
            Dialog dialog = super.onCreateDialog(savedInstanceState);

            try{
                myAdUtil = ((MyApplication) getContext().getApplicationContext()).getMyAdUtil();
                // Returning true for both key-down and key-up consumes back entirely. The dialog
                // then closes only after the ad callback runs.
                dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                    if(keyCode == KeyEvent.KEYCODE_BACK) {
                        try{
                            // The ad is requested only on ACTION_UP, so one press requests one ad.
                            if (getContext() != null && myAdUtil != null && event.getAction() == KeyEvent.ACTION_UP) {
                                myAdUtil.showAd(() -> {
                                    try {
                                        // The callback may arrive after the fragment has been
                                        // detached, so dismiss() runs only while a context is
                                        // still present.
                                        if (getContext() != null) {
                                            dismiss();
                                        }
                                    }catch (Exception e){

                                    }
                                },getActivity(),true);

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
        }else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @Override
    public boolean isCancelable() {
        // Outside taps and the default back behaviour never close this dialog; it closes through
        // the back button, the ad callback or a successful apply.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    try{
        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        View view = inflater.inflate(R.layout.fragment_save_success,container,false);

        RecyclerView shareMenuRecycler = view.findViewById(R.id.shareMenuRecycler);

        view.findViewById(R.id.view).setOnClickListener(v -> {
            // Opens the saved image in an external viewer with read permission on its Uri. A
            // missing viewer app shows a toast.
            Intent intentVideoDisplay = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(imageUrl), "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                getContext().startActivity(intentVideoDisplay);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), getString(R.string.app_not_installed), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        });

        final View pixelEditSection = view.findViewById(R.id.pixelEditSection);
        pixelEditSection.setVisibility(View.GONE);

        ImageView rateIcon = view.findViewById(R.id.rateIcon);
        // The rate icon is shown only when NewRatingDialog.canShowRating allows it; tapping it
        // forces the rating dialog.
        rateIcon.setVisibility(!NewRatingDialog.canShowRating(getContext()) ? View.GONE : View.VISIBLE);
        rateIcon.setOnClickListener(v -> {
            NewRatingDialog.showDialogForced(getChildFragmentManager(),getContext());
        });


        ImageView savedImage = view.findViewById(R.id.savedImage);
        // Disk caching is off and memory caching follows AppConstants.SKIP_MEMORY_CACHE.
        Glide.with(getContext()).load(imageUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(AppConstants.SKIP_MEMORY_CACHE)).into(savedImage);

        List<HomeMenuItem> homeMenuItems = new ArrayList<>();
        homeMenuItems.add(new HomeMenuItem(getContext().getResources().getDrawable(R.drawable.ic_email_white_24dp)
                , getString(R.string.email),"email"));

        // Asset images serve as icons here. The row values "twitter", "whatsapp" and "instagram"
        // match the package cases in onMenuSelected.
        homeMenuItems.add(new HomeMenuItem("file:///android_asset/assets/social/social (30).png","Twitter","twitter"));
        homeMenuItems.add(new HomeMenuItem("file:///android_asset/assets/social/social (8).png","Whatsapp","whatsapp"));
        homeMenuItems.add(new HomeMenuItem("file:///android_asset/assets/social/social (34).png","Instagram","instagram"));




        homeMenuItems.add(new HomeMenuItem(getContext().getResources().getDrawable(R.drawable.ic_share_white_24px)
                , getString(R.string.homeMenuShare),"share"));

        // Five columns for the five rows, so the share targets sit on a single line.
        shareMenuRecycler.setLayoutManager(new GridLayoutManager(getContext(),5));
        shareMenuRecycler.setAdapter(new HomeMenuAdapter(getContext(),homeMenuItems,"share",this));
        view.findViewById(R.id.backButton).setOnClickListener(v -> {
            try{
                dismiss();
            }catch (Exception e){

            }
        });

        final EditText widthInput = view.findViewById(R.id.pixelWidth);
        final EditText heightInput = view.findViewById(R.id.pixelHeight);

        TextView pixelValue = view.findViewById(R.id.pixelValue);
        // The ratio is taken once from the original size. With a 1080 x 1920 image it is 0.5625,
        // and every typed value is scaled against that.
        float aspectRatio = NumberUtils.toFloat(width + "")/ NumberUtils.toFloat(height + "");

        // When either dimension is unknown (zero), the size label and the edit button are hidden,
        // so the resize section cannot be opened.
        if (width ==0 || height ==0){
            pixelValue.setVisibility(View.GONE);
            view.findViewById(R.id.pixelEdit).setVisibility(View.GONE);
        }

        pixelValue.setText(width + " x " + height);
        view.findViewById(R.id.pixelEdit).setOnClickListener(v -> {
            pixelEditSection.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE hides that layout while it still keeps its space;
            // pixelCancel makes it visible again.
            view.findViewById(R.id.constraintLayout2).setVisibility(View.INVISIBLE);
            // The inputs are filled with the original size each time editing starts. The watchers
            // recalculate right away, and with the ratio kept this gives the same pair back.
            widthInput.setText(width + "");
            heightInput.setText(height + "");
        });
        view.findViewById(R.id.pixelApply).setOnClickListener(v -> {

        });

        view.findViewById(R.id.pixelCancel).setOnClickListener(v -> {
            pixelEditSection.setVisibility(View.GONE);
            view.findViewById(R.id.constraintLayout2).setVisibility(View.VISIBLE);
        });

        // Keep the height in proportion when the width is edited
        widthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if(ignoreTextChange){
                    return;
                }
                // The flag is raised before any setText so that the height watcher, fired by the
                // change below, returns without writing back into the width.
                ignoreTextChange = true;
                try{
                    int nWidth = -1;
                    if(NumberUtils.isDigits(widthInput.getText().toString())) {
                        nWidth = NumberUtils.toInt(widthInput.getText().toString());
                    }
                    // Height follows width: with ratio 0.5625, typing 541 gives 541 / 0.5625 =
                    // 961.77, and intValue truncates it to 961. If either field is not plain
                    // digits, for example when it has been cleared, both fields are reset to "0".
                    if(NumberUtils.isDigits(heightInput.getText().toString()) && NumberUtils.toInt(heightInput.getText().toString()) != -1 && nWidth != -1) {
                        Log.d("Pixel","afterTextChanged Width: " + nWidth);

                        Float fHeight = nWidth / aspectRatio;
                        heightInput.setText(fHeight.intValue() + "");
                    }else {
                        widthInput.setText("0");
                        heightInput.setText("0");
                    }
                }catch (Exception e){

                }
                // Cleared after the try so that a thrown exception cannot leave both watchers
                // disabled.
                ignoreTextChange = false;

            }
        });

        // Keep the width in proportion when the height is edited
        heightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(ignoreTextChange){
                    return;
                }
                try{
                    ignoreTextChange = true;
                    int nWidth = -1;

                    if(NumberUtils.isDigits(widthInput.getText().toString())) {
                        nWidth = NumberUtils.toInt(widthInput.getText().toString());
                    }

                    int nHeight = -1;
                    if(NumberUtils.isDigits(heightInput.getText().toString())) {
                        nHeight = NumberUtils.toInt(heightInput.getText().toString());
                    }
                    // Width follows height: with ratio 0.5625, a height of 1280 gives 1280 *
                    // 0.5625 = 720. A non-numeric field in either input resets both to "0".
                    if(nHeight != -1 && nWidth != -1) {
                        Log.d("Pixel","afterTextChanged: " + nHeight);
                        Float fWidth = nHeight * aspectRatio;
                        widthInput.setText(fWidth.intValue()+"");
                    }else {
                        widthInput.setText("0");
                        heightInput.setText("0");
                    }
                }catch (Exception e){

                }
                ignoreTextChange = false;

            }
        });

        view.findViewById(R.id.pixelApply).setOnClickListener(v -> {
            try{
                // Fields that are not plain digits count as 0, so they fail the positive-size
                // check below.
                int nWidth = 0,nHeight = 0;
                if(NumberUtils.isDigits(widthInput.getText().toString())) {
                     nWidth = NumberUtils.toInt(widthInput.getText().toString());
                }

                if(NumberUtils.isDigits(heightInput.getText().toString())) {
                    nHeight = NumberUtils.toInt(heightInput.getText().toString());
                }

                // A side larger than 5000 pixels is refused with a toast, and the dialog stays
                // open for correction.
                if(nWidth > 5000 || nHeight > 5000){

                    Toast.makeText(getContext(),R.string.width_5000_limit,Toast.LENGTH_SHORT).show();
                    return;
                }


                if(nWidth > 0 && nHeight > 0){
                    // Only sizes where both sides are positive are applied. The dialog is
                    // dismissed first, then the host gets the new width and height.
                    dismiss();
                    mListener.onPixelChange(nWidth,nHeight);
                }
            }catch (Exception e){
                AppUtil.logException(e);
            }

        });


        return view;
    }catch (Exception e){
        AppUtil.logException(e);
    }
        return null;
    }


    @Override
    public void onMenuSelected(HomeMenuItem menu) {
        String packageName = null;

            // Every share row starts from a send Intent with the saved image as a PNG stream.
            Intent intent = ShareCompat.IntentBuilder

                    .from(getActivity())
                    .setType("image/png")
                    .setStream(Uri.parse(imageUrl))
                    .getIntent();

            // "email" switches the type to message/rfc822 so mail apps are offered. The three app
            // cases pin the Intent to one package. "share" matches no case and stays open to any
            // app that handles images.
            switch (menu.getValue()) {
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

            if (packageName != null){
                intent.setPackage(packageName);
            }

            try {
                if (getActivity() != null) {
                    // Started on the activity with EditorActivity.SHARE_INTENT_REQUEST_CODE, so
                    // the host activity receives the result. A failure such as a missing target
                    // app shows a toast.
                    getActivity().startActivityForResult(intent, EditorActivity.SHARE_INTENT_REQUEST_CODE);

                }
            } catch (Exception e){
                Toast.makeText(getContext(),getString(R.string.app_not_installed),Toast.LENGTH_SHORT).show();
            }


    }

    @Override
    public void onResume() {
        super.onResume();

        // On every resume the dialog window is stretched to full width; getDialog() must be
        // non-null here.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes(layoutParams);

    }

}
