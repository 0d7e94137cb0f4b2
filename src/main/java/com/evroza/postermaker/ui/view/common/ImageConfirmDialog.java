/*
 * Shows a chosen image full screen and lets the user confirm it, crop it or back out, reporting
 * the choice to an ImageConfirmListener. showDialog removes any earlier instance under a fixed tag
 * and passes the URI and selection type as arguments. onCreate reads them back, and onCreateView
 * loads the image with Glide, counts frames for GIFs and wires the three buttons. The listener is
 * resolved in onAttach, preferring the parent fragment over the activity. Confirming may first
 * show an interstitial ad, depending on two remote flags, and each button path then closes the
 * dialog through dismissWithCheck.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

public class ImageConfirmDialog extends DialogFragment {

    /**
     * Argument keys read in onCreate. showDialog writes the same strings as literals, so the two
     * must stay equal.
     */
    public static final String IMAGE_URI_KEY = "imageUri";
    public static final String SELECT_TYPE_KEY = "selectType";

    private final static String TAG = "ImageConfirmDialog";
    private ImageConfirmListener listener;
    Uri imageUri;
    String selectType;
    /**
     * Set only once Glide has decoded a GIF. If OK is tapped before that, or the image is not a
     * GIF, it stays 0.
     */
    int frameCount;
    /**
     * Both are read from remote config at the end of onCreateView and are false until then.
     */
    private boolean showInterAd;
    private boolean forceShowInterAd;

    // Method to safely dismiss the dialog
    private void dismissWithCheck() {
        try {
            // Attempt to dismiss the dialog normally
            dismiss();
        } catch (Exception e) {
            // If dismiss fails, dismiss it allowing state loss
            try {
                dismissAllowingStateLoss();
            } catch (Exception ex) {
                AppUtil.logException(ex);
            }
        }
    }

    /**
     * Uses an empty selection type, which onCreateView treats like any type other than
     * "uploadstickerwithoutcrop".
     */
    public static void showDialog(FragmentManager fragmentManager, Uri imageUri) {
        showDialog(fragmentManager, imageUri, "");
    }

    /**
     * Removing an existing instance under the same tag first keeps a single confirm dialog. The
     * remove and the add are separate commits. A null imageUri fails at toString, and any
     * exception is logged and rethrown to the caller.
     */
    public static void showDialog(FragmentManager fragmentManager, Uri imageUri, String selectType) {
        try {
            // Check if the fragment is already shown
            Fragment existingDialog = fragmentManager.findFragmentByTag("fragment_image_confirm_dialog");
            if (existingDialog != null) {
                // Remove the existing fragment
                fragmentManager.beginTransaction().remove(existingDialog).commit();
            }

            // Now, create and show the new fragment
            DialogFragment imageConfirmFragment = new ImageConfirmDialog();

            // Create a bundle to pass data
            Bundle bundle = new Bundle();
            bundle.putString("imageUri", imageUri.toString());
            bundle.putString("selectType", selectType);
            imageConfirmFragment.setArguments(bundle);

            // Begin a new transaction to add the fragment
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The tag matches the lookup above, so a later call can find and remove this instance.
            transaction.add(imageConfirmFragment, "fragment_image_confirm_dialog");
            transaction.commit();
        } catch (Exception ex) {
            Log.e("IllegalStateException", "Exception", ex);
            throw ex;
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Check if the activity implements the callback listener
        try {
            if (getParentFragment() instanceof ImageConfirmListener) {
                listener = (ImageConfirmListener) getParentFragment();
            } else {
                // If the parent fragment does not implement the listener, cast the activity
                listener = (ImageConfirmListener) activity;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement StickerItemListener");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        try {
            Log.d(TAG, "onCancel: ");
            if (listener != null) {
                listener.onImageSelectionCancelled();
            }
        } catch (Exception ignored) {
            AppUtil.logException(ignored);
        }
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen, untitled theme; onResume also widens the window to match its parent.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (getArguments() != null) {
            imageUri = Uri.parse(getArguments().getString(IMAGE_URI_KEY));
            // A missing selectType becomes an empty string.
            selectType = getArguments().getString(SELECT_TYPE_KEY, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_image_confirm_dialog, container, false);
        try {
            AppUtil.addFirebaseLog(TAG, "onCreateView: ");

            ImageView selectedImage = view.findViewById(R.id.selectedImage);
            // The test is case-sensitive on the whole URI string. ".../a.gif" counts as a GIF, but
            // ".../a.GIF" does not, so it loads as a still image with no frame count.
            boolean isGif = imageUri.toString().endsWith("gif");
            if (isGif) {
                Glide.with(getContext())
                        .asGif()
                        .load(imageUri)
                        .apply(RequestOptions
                                .placeholderOf(R.drawable.placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // Returning false leaves Glide's default failure handling on the
                                // target in place.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (resource != null) {
                                    // Kept for the onGifImageSelected call made when OK is tapped.
                                    frameCount = resource.getFrameCount();
                                }
                                return false;
                            }
                        })
                        .into(selectedImage);
            } else {
                Glide.with(getContext())
                        .load(imageUri)
                        .apply(RequestOptions
                                .placeholderOf(R.drawable.placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(selectedImage);
            }
            // Crop is hidden for GIFs and for the "uploadstickerwithoutcrop" type, compared
            // case-insensitively.
            view.findViewById(R.id.cropButton).setVisibility((isGif || "uploadstickerwithoutcrop".equalsIgnoreCase(selectType)) ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.cropButton).setOnClickListener((v) -> {
                listener.onCropSelected(imageUri, selectType);
                dismissWithCheck(); // Close the dialog after crop action
            });
            view.findViewById(R.id.okButton).setOnClickListener((v) -> {
                try {
                    MyApplication application = (MyApplication) getContext().getApplicationContext();
                    PreferenceManager preferenceManager = application.getPreferenceManager();
                    // The ad is shown only when the remote flag is set and the user is not
                    // premium. In that path the selection is reported inside the ad callback, so
                    // the listener hears of it only once showAd calls back.
                    if (showInterAd && !preferenceManager.isPremium()) {
                        application.getMyAdUtil().showAd(() -> {
                            try {
                                if (isGif) {
                                    // isGif was fixed at view creation, but frameCount is read
                                    // when the callback runs.
                                    listener.onGifImageSelected(imageUri, frameCount, selectType);
                                } else {
                                    listener.onImageSelected(imageUri, selectType);
                                }
                                dismissWithCheck();
                            } catch (Exception e) {
                                AppUtil.logException(e);
                            }
                        }, getActivity(), forceShowInterAd);
                    } else {
                        if (isGif) {
                            listener.onGifImageSelected(imageUri, frameCount, selectType);
                        } else {
                            listener.onImageSelected(imageUri, selectType);
                        }
                        dismissWithCheck(); // Close the dialog after OK action
                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
            });
            view.findViewById(R.id.backButton).setOnClickListener((v) -> {
                listener.onImageSelectionCancelled();
                dismissWithCheck(); // Close the dialog after back action
            });

            // Read after the click handlers are set but before any tap can reach them, so the
            // handlers see the loaded values.
            showInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_image_ok");
            forceShowInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_webview_force_show");
        } catch (Exception ignored) {
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Get the existing LayoutParams of the dialog
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // Set the width of the dialog to match the parent
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Apply the updated LayoutParams to the dialog
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * onGifImageSelected takes the place of onImageSelected when the URI ends in "gif" and adds
     * the decoded frame count.
     */
    public interface ImageConfirmListener {
        void onImageSelected(Uri imageUri, String type);

        void onCropSelected(Uri imageUri, String type);

        void onGifImageSelected(Uri imageUri, int frameCount, String selectType);

        void onImageSelectionCancelled();
    }
}
