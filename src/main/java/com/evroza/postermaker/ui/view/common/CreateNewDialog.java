/*
 * Shows a bottom sheet offering to create a new image, create a new video, or continue a saved
 * draft, and reports the choice to the host, which must implement CreateNewListener. While the
 * view is built, an IO-thread check for the draft file decides on the main thread whether the
 * continue option is shown. Each option first dismisses the sheet and then calls the listener.
 */
package com.evroza.postermaker.ui.view.common;

import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evroza.postermaker.databinding.FragmentCreateNewBinding;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;

import java.io.File;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.apache.commons.io.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

public class CreateNewDialog extends BottomSheetDialogFragment {
    private static final String TAG = "CreateNewDialog";
    FragmentCreateNewBinding binding;
    Disposable draftSubscription;
    private CreateNewListener mListener;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails immediately, so mListener
        // is set whenever the sheet is attached.
        if (context instanceof CreateNewListener) {
            mListener = (CreateNewListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement CreateNewListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleUtil.updateResource(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreateNewBinding.inflate(inflater, container, false);
        binding.createImage.setOnClickListener(view -> {

            dismiss();
            if (mListener != null) {
                // false selects image creation; the video option below passes true.
                mListener.onNewConfirmSelected(false);
            }
        });
        binding.createVideo.setOnClickListener(view -> {

            dismiss();
            if (mListener != null) {
                mListener.onNewConfirmSelected(true);
            }
        });
        try {
            // Show the continue option only when a saved draft exists
            draftSubscription = Single.defer(() -> Single.just(draftFileExists(getContext())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> {
                        try {
                            // Guarded so that a result arriving after the views are gone is only
                            // logged.
                            binding.continueEdit.setVisibility(r ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                    }, AppUtil::logException);
            binding.continueEdit.setOnClickListener(view -> {

                dismiss();
                if (mListener != null) {
                    mListener.onContinueEditing();
                }
            });
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return binding.getRoot();
    }

    private boolean draftFileExists(Context context) {
        try {
            // The draft is looked for at draft/draft.json under the app's internal files
            // directory. Any error counts as no draft and hides the continue option.
            File draftFile = FileUtils.getFile(
                    context.getFilesDir(), "draft", "draft.json");
            return draftFile.exists();
        } catch (Exception e) {
            AppUtil.logException(e);
            return false;
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Disposes a draft check that is still pending so its callback no longer touches the
        // binding.
        AppUtil.disposeSubscription(draftSubscription);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Widens the sheet's window to the full screen width once the window exists.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    public static void showDialog(FragmentManager fragmentManager) {

        // A null manager is ignored. Any sheet under the same tag is removed before a new one is
        // shown, and an IllegalStateException is logged instead of thrown.
        if (fragmentManager == null) return;
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_create_new");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }
            CreateNewDialog dialog = new CreateNewDialog();
            dialog.show(fragmentManager, "fragment_create_new");
        } catch (IllegalStateException ex) {
            Log.e("IllegalStateException", "Exception", ex);
        }
    }

    /**
     * Implemented by the host activity: onNewConfirmSelected receives true for video and false for
     * image, and onContinueEditing handles the draft option.
     */
    public interface CreateNewListener {
        void onNewConfirmSelected(boolean isVideo);

        void onContinueEditing();
    }
}
