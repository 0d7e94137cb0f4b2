/*
 * Shows a full-width, non-cancelable cropping dialog for an image URI, where the user can pick a
 * free or fixed aspect ratio from a horizontal list before cropping. showDialog replaces any
 * dialog under the "fragment_crop" tag and passes the source URI, destination URI and selection
 * type as arguments, which onCreate reads back. The parent fragment must implement CropListener,
 * which onAttach checks; the listener receives either the resized crop result with the selection
 * type, or a cancellation. The ok button runs the crop asynchronously and swaps itself for a
 * waiting view until the completion callback reports the result and dismisses the dialog.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropDialog extends DialogFragment {

    /**
     * Argument keys shared by showDialog, which writes them, and onCreate, which reads them.
     */
    private static final String URI_KEY = "URI_KEY";
    private static final String DEST_URI_KEY = "DEST_URI_KEY";
    private static final String SELECT_TYPE_KEY = "SELECT_TYPE_KEY";

    /**
     * Assigned in onCreateView and used later by the aspect-ratio and ok callbacks, so those only
     * run once the view exists.
     */
    private CropImageView cropView;

    private CropListener mListener;
    String imageUri;
    String destinationUri, selectType;
    private boolean isProcessing = false;

    /**
     * Asks ActivityManager for the current memory state; the ok handler reads only lowMemory from
     * it. Needs an attached context.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Implemented by the parent fragment. onImageCropped gets the string returned by
     * AppUtil.imageResize for the cropped bitmap, plus the selectType given to showDialog;
     * onCropCancelled fires on cancel, on a failed crop or on an exception.
     */
    public interface CropListener {
        void onImageCropped(String imageUri, String selectType);

        void onCropCancelled();
    }


    /**
     * Removing an earlier fragment with the same tag before adding keeps a single crop dialog. The
     * new dialog is added through ft.add rather than show; any exception, such as committing after
     * state save, is only logged and no dialog appears.
     */
    public static void showDialog(
            final FragmentManager fragmentManager
            , String imageUri
            , String destUri, String selectType
    ) {


        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_crop");
            if (prev != null) {
                FragmentTransaction ft_ = fragmentManager.beginTransaction();
                ft_.remove(prev).commit();
            }

            CropDialog fragment = new CropDialog();
            fragment.setCancelable(false);
            Bundle data = new Bundle();
            data.putString(URI_KEY, imageUri);
            data.putString(DEST_URI_KEY, destUri);
            data.putString(SELECT_TYPE_KEY, selectType);
            fragment.setArguments(data);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragment, "fragment_crop");
            ft.commit();
        } catch (Exception e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the parent fragment is accepted as listener, not the activity, so a dialog added
        // through an activity's FragmentManager has no parent and throws here.
        if (getParentFragment() instanceof CropDialog.CropListener) {
            mListener = (CropDialog.CropListener) getParentFragment();
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement TemplatePreviewListener");
        }


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoTitle);
        imageUri = getArguments().getString(URI_KEY);
        destinationUri = getArguments().getString(DEST_URI_KEY);
        // The two-argument getString returns the empty default when the key is absent or null, so
        // the selectType handed back in onImageCropped is never null.
        selectType = getArguments().getString(SELECT_TYPE_KEY, "");

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        PreferenceManager preferenceManager = new PreferenceManager(getContext());

        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_crop, container, false);
        // Exceptions while wiring the views are caught here, and the inflated layout is still
        // returned.
        try {
            cropView = rootView.findViewById(R.id.crop_view);

            cropView.setFixedAspectRatio(false);
            // The image loads asynchronously from the URI parsed out of the argument string.
            cropView.setImageUriAsync(Uri.parse(imageUri));

            RecyclerView recyclerView = rootView.findViewById(R.id.aspect_recycler);

            AspectRatioPreviewAdapter calendarAdapter = new AspectRatioPreviewAdapter(getContext());

            // onFreeAspect lets the crop window take any shape; a chosen ratio such as 16:9 is
            // applied and then locked with setFixedAspectRatio(true) so dragging keeps it.
            calendarAdapter.setListener(new AspectRatioPreviewAdapter.OnNewSelectedListener() {
                @Override
                public void onFreeAspect() {
                    cropView.clearAspectRatio();
                    cropView.setFixedAspectRatio(false);
                }

                @Override
                public void onNewAspectRatioSelected(AspectRatio aspectRatio) {
                    cropView.setAspectRatio(aspectRatio.getAspectRatioX(), aspectRatio.getAspectRatioY());
                    cropView.setFixedAspectRatio(true);

                }
            });

            recyclerView.setAdapter(calendarAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));


            // Dismisses first, ignoring failures such as a dialog already gone, and then notifies
            // the listener of cancellation either way.
            rootView.findViewById(R.id.cancel).setOnClickListener((View v) -> {
                try {
                    dismiss();
                } catch (Exception e) {

                }
                mListener.onCropCancelled();
            });

            View cropSaveBtn = rootView.findViewById(R.id.ok);
            View cropWaiting = rootView.findViewById(R.id.waiting);
            // Starting state: save button visible, waiting view hidden; the ok handler flips both
            // once a crop starts.
            cropSaveBtn.setVisibility(View.VISIBLE);
            cropWaiting.setVisibility(View.GONE);
            rootView.findViewById(R.id.ok).setOnClickListener((View v) -> {
                try {
                    // Ignores repeated taps while a crop is in flight. The flag is reset when a
                    // result arrives or when low memory keeps the crop from starting.
                    if (isProcessing)
                        return;
                    isProcessing = true;

                    // The completion listener is set before getCroppedImageAsync is called, so the
                    // result cannot arrive without a handler; each tap that gets past the flag
                    // replaces the previous listener.
                    cropView.setOnCropImageCompleteListener((CropImageView view, CropImageView.CropResult result) -> {


                        try {
                            if (result.isSuccessful()) {

                                // The bitmap goes through AppUtil.imageResize with 0, and the
                                // returned string is what the listener receives.
                                mListener.onImageCropped(AppUtil.imageResize(getContext(), result.getBitmap(), 0), selectType);

                            } else {
                                mListener.onCropCancelled();
                            }
                            // After a successful or unsuccessful result the flag is cleared and
                            // the dialog closes; if handling throws, the listener hears a
                            // cancellation and dismissal is tried again.
                            isProcessing = false;
                            dismiss();
                        } catch (Exception e) {
                            mListener.onCropCancelled();
                            try {
                                dismiss();
                            } catch (Exception e2) {

                            }
                        }
                    });
                    // Cropping is skipped while the device reports low memory
                    if (!getAvailableMemory().lowMemory) {
                        // Starts the asynchronous crop and shows the waiting view; the button
                        // stays hidden until the dialog is dismissed.
                        cropView.getCroppedImageAsync();
                        cropSaveBtn.setVisibility(View.GONE);
                        cropWaiting.setVisibility(View.VISIBLE);
                    } else isProcessing = false;
                } catch (Exception | OutOfMemoryError e) {
                    // OutOfMemoryError is caught along with exceptions, so a crop that cannot
                    // allocate ends as a cancellation instead of a crash.
                    mListener.onCropCancelled();
                    try {
                        dismiss();
                    } catch (Exception e2) {

                    }
                }
            });
        } catch (Exception e) {
        }
        return rootView;
    }


    @Override
    public void onResume() {

        super.onResume();
        // Widens the dialog window to the screen width on every resume; the window attributes are
        // WindowManager.LayoutParams, which makes the cast back valid.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }


}
