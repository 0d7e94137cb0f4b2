/*
 * Shows a full-width update prompt whose text, later button and cancelability depend on the remote
 * flag force_latest_version. Callers open it through showDialog, which replaces any copy already
 * shown. The ok button starts the update through AppUtil, and the later button, visible only when
 * the update is optional, dismisses the dialog.
 */
package com.evroza.postermaker.ui.view.Home;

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

import com.evroza.postermaker.R;
import com.evroza.postermaker.databinding.FragmentUpdateBinding;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;

public class UpdateDialog extends DialogFragment {
    FragmentUpdateBinding binding;

    public static void showDialog(FragmentManager fragmentManager) {
        try {
            // Removing the earlier fragment under the same tag keeps two update dialogs from
            // stacking.
            Fragment prev = fragmentManager.findFragmentByTag("fragment_update");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }
            DialogFragment newFragment = new UpdateDialog();
            newFragment.show(fragmentManager, "fragment_update");

        } catch (Exception ex) {
            // Any failure to show the dialog is only logged, and no dialog appears.
            Log.e("IllegalStateException", "Exception", ex);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so whatever LocaleUtil sets on the resources is in place when
        // the layout and strings load.
        LocaleUtil.updateResource(getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_update, container, false);
        try {
            binding = FragmentUpdateBinding.bind(view);
            // When the update is forced, the later button is hidden and back presses or outside
            // taps cannot dismiss the dialog, leaving the ok button as the only action.
            if (AppUtil.getRemoteBooleanValue(getContext(), "force_latest_version")) {
                binding.updateDesc.setText(R.string.update_desc_force);
                binding.updateLater.setVisibility(View.GONE);
                setCancelable(false);
            } else {
                binding.updateDesc.setText(R.string.update_desc);
                binding.updateLater.setVisibility(View.VISIBLE);
                setCancelable(true);
            }

            binding.updateOk.setOnClickListener(v -> {
                // The context check covers a click that arrives after the fragment has detached.
                if (getContext() != null)
                    AppUtil.update(getContext());
            });
            binding.updateLater.setOnClickListener(v -> {
                AppUtil.dismissDialog(this);
            });
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // By this point the dialog exists, so its window can be stretched to match its parent's
        // width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }


    public interface DeviceBlockedDialogListener {
        void onCloseApp();

        void removedDeviceBlock();
    }

}
