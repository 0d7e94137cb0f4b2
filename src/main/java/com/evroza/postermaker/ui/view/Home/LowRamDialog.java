/*
 * Warns the user that the device lacks the memory the app needs, filling the message with two
 * sizes from MyApplication.canWorkInApp. The check runs when the view is built and again on "check
 * again". When it passes, a toast is shown and the dialog dismisses itself; "ok" just dismisses.
 * showDialog removes any earlier copy under the same tag before showing, and logs rather than
 * throws any exception raised while showing.
 */
package com.evroza.postermaker.ui.view.Home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.databinding.FragmentLowRamBinding;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;

import org.apache.commons.lang3.tuple.Triple;

public class LowRamDialog extends DialogFragment {

    FragmentLowRamBinding binding;

    public static void showDialog(FragmentManager fragmentManager) {
        try {
            // Removing the old fragment under this tag keeps repeated calls from stacking several
            // warnings.
            Fragment prev = fragmentManager.findFragmentByTag("fragment_low_ram");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }
            LowRamDialog dialogFragment = new LowRamDialog();
            dialogFragment.show(fragmentManager, "fragment_low_ram");
        } catch (Exception e) {
            // The log tag names one exception type, but every Exception from the lookup, removal
            // or show lands here.
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleUtil.updateResource(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_low_ram, container, false);
        try {
            binding = FragmentLowRamBinding.bind(view);
            // Running the check at once means a device that already passes gets the toast and a
            // dismissed dialog straight away.
            checkRam();

            binding.lowRamCheckAgain.setOnClickListener((v) -> {

                checkRam();
            });

            binding.lowRamOk.setOnClickListener((v) -> {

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
        // Widens the dialog window to full screen width. It is done in onResume, after the dialog
        // and its window have been created.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    private void checkRam() {
        try {
            // getContext is null once the fragment is detached, and then the check is skipped
            // entirely.
            if (getContext() != null) {
                MyApplication application = (MyApplication) getContext().getApplicationContext();
                // Holds whether the app can run, followed by the two RAM sizes shown in the warning
                Triple ramStatus = application.canWorkInApp();
                // The left value is cast to Boolean and the other two to Long. The two sizes are
                // formatted with AppUtil.getReadableSize into the low_memory_warning string.
                if (!(Boolean) ramStatus.getLeft()) {
                    binding.lowRamDesc.setText(getString(R.string.low_memory_warning, AppUtil.getReadableSize(((Long) ramStatus.getMiddle()).longValue()), AppUtil.getReadableSize(((Long) ramStatus.getRight()).longValue())));
                } else {
                    Toast.makeText(getContext(), "You can continue using the app", Toast.LENGTH_SHORT).show();
                    AppUtil.dismissDialog(this);
                }
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    public interface DeviceBlockedDialogListener {
        void removedDeviceBlock();
        void onCloseApp();
    }
}
