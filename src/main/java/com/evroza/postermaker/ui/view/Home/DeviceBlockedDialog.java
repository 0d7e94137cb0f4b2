/*
 * Shows a dialog, which cannot be cancelled, telling the user the device is blocked. It appears
 * either as a warning with days remaining or as a hard stop that only offers to exit. onCreateView
 * reads a remote warning period and the stored block date to pick the mode. It then wires a
 * restore button that re-checks premium status through the application's billing manager. The host
 * learns the outcome through DeviceBlockedDialogListener, which onAttach picks up when the host
 * implements it, and billingSub is disposed on repeated restore taps and in onDestroy.
 */
package com.evroza.postermaker.ui.view.Home;

import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.databinding.FragmentDeviceBlockedBinding;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class DeviceBlockedDialog extends DialogFragment {
    /**
     * Subscription to the billing manager's result for the latest restore attempt that had to
     * re-create the manager; null until such an attempt happens.
     */
    Disposable billingSub;

    /**
     * Callbacks to the host: removedDeviceBlock once premium status is confirmed, onCloseApp when
     * the user presses exit in the hard-block mode.
     */
    public interface DeviceBlockedDialogListener {
        void removedDeviceBlock();
        void onCloseApp();
    }

    FragmentDeviceBlockedBinding binding;
    DeviceBlockedDialogListener listener;

    public DeviceBlockedDialog() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves it null; every callback site checks
        // for null, so the dialog still works but reports nothing.
        if(context instanceof DeviceBlockedDialogListener) {
            listener = (DeviceBlockedDialogListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translate all resources
        LocaleUtil.updateResource(getContext());

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_device_blocked, container, false);

        try {
            // Back presses and outside taps cannot close the dialog, so it goes away only through
            // its button or a confirmed restore.
            setCancelable(false);

            binding = FragmentDeviceBlockedBinding.bind(view);

            MyApplication myApplication = (MyApplication) getContext().getApplicationContext();

            PreferenceManager preferenceManager = myApplication.getPreferenceManager();

            long blockWarningDays = AppUtil.getRemoteLongValue(getContext(),"blocked_warning_days");

            // daysLeft stays 0 when the remote period is not positive or no block date is stored,
            // and that selects the exit mode below. For example, a period of 7 with a block date 3
            // days ago gives 7 - 3 = 4 days left, while a block date 9 days ago gives -2.
            long daysLeft = 0;
            if(blockWarningDays > 0) {
                if (preferenceManager.deviceBlockDate() != null) {
                    LocalDate date = preferenceManager.deviceBlockDate();

                    daysLeft = blockWarningDays - ChronoUnit.DAYS.between(date, LocalDate.now());
                }
            }

            // Any positive count gives a warning that OK simply closes; zero or a negative count
            // hides the second description and turns the button into an exit that also notifies
            // the host.
            if(daysLeft > 0) {
                binding.deviceBlockedDays.setText(getString(R.string.block_days_remaining, String.valueOf(daysLeft)));
                binding.deviceBlockedDesc2.setText(getString(R.string.deviceBlockedDescRemaining,String.valueOf(daysLeft)));
                binding.deviceBlockedOk.setText(R.string.ok);
                binding.deviceBlockedOk.setOnClickListener(view1 -> {
                    AppUtil.dismissDialog(this);
                });
            } else {
                binding.deviceBlockedDesc2.setVisibility(View.GONE);

                binding.deviceBlockedOk.setText(R.string.exit_app);
                binding.deviceBlockedOk.setOnClickListener(view1 -> {
                    AppUtil.dismissDialog(this);
                    if(listener != null) {
                        listener.onCloseApp();
                    }
                });
            }

            // Restore tries three things in order: the premium flag already stored in preferences,
            // a refresh through a ready billing manager, or re-creating the manager and waiting
            // for its result. With no billing manager at all, a tap does nothing beyond the
            // network check.
            binding.deviceBlockedRestore.setOnClickListener(view1 -> {
                try {
                    if(!AppUtil.isNetworkAvailable(getContext())) {
                        // No internet
                        Toast.makeText(getContext(),R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Check if billing is updated
                    if (myApplication.getPreferenceManager().isPremium()) {
                        Toast.makeText(getContext(),R.string.purchase_success,Toast.LENGTH_SHORT).show();
                        AppUtil.dismissDialog(this);
                        if(listener!=null) {
                            listener.removedDeviceBlock();
                        }
                    } else {
                        if(myApplication.billingManager!=null && myApplication.billingManager.isReady())
                        {
                            // checkIfPurchased decides from the stored preference flag, read on
                            // the UI thread after the update callback fires.
                            myApplication.billingManager.updateIsPremium(isPremium -> {
                                try {
                                    getActivity().runOnUiThread(() -> {
                                        checkIfPurchased(myApplication);
                                    });
                                } catch (Exception e) {
                                    AppUtil.logException(e);
                                }
                            });
                        } else if(myApplication.billingManager!=null) {
                            // The loading view stays shown until the observable emits 1 or 0; any
                            // other value is ignored and leaves it visible.
                            AppUtil.showView(binding.loadingView);

                            // The previous subscription is disposed so repeated taps do not leave
                            // several live ones. The new manager gets the observable before its
                            // setup answers, and the new subscription is made afterwards.
                            AppUtil.disposeSubscription(billingSub);
                            myApplication.initBillingManager();
                            myApplication.billingManager.createBillingObservable();

                            // billingManager is read again here, so the subscription attaches to
                            // the manager just created by initBillingManager.
                            billingSub = myApplication.billingManager.billingObservable.subscribe(result -> {
                                try {
                                    // Each handled value posts its view work through runOnUiThread
                                    // and returns early when the fragment no longer has an
                                    // activity.
                                    if ((int) result == 1) {
                                        if(getActivity()==null) return;
                                        getActivity().runOnUiThread(() -> {
                                            AppUtil.hideView(binding.loadingView);
                                            checkIfPurchased(myApplication);
                                        });
                                    } else if ((int) result == 0) {
                                        if(getActivity()==null) return;
                                        getActivity().runOnUiThread(() -> {
                                            try {
                                                AppUtil.hideView(binding.loadingView);
                                                Toast.makeText(getContext(),R.string.unable_to_fetch_purchase,Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                AppUtil.logException(e);
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    AppUtil.logException(e);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
            });

        } catch (Exception e) {
            // Any setup failure is logged and the inflated view is still returned, possibly with
            // some parts left unbound.
            AppUtil.logException(e);
        }

        return view;
    }

    /**
     * Runs after a billing refresh or a manager setup result. On a stored premium flag it mirrors
     * the direct success path by closing the dialog and telling the host; otherwise it shows an
     * alert whose OK button only closes the alert.
     */
    private void checkIfPurchased(MyApplication myApplication) {
        try {
            // The callback can arrive after the fragment is detached; with no context there is
            // nothing to show, so it returns.
            if (getContext() == null) {
                return;
            }
            if (myApplication.getPreferenceManager().isPremium()) {
                Toast.makeText(getContext(),R.string.purchase_success,Toast.LENGTH_SHORT).show();
                AppUtil.dismissDialog(this);
                if(listener!=null) {
                    listener.removedDeviceBlock();
                }
            } else {
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.not_premium)
                        .setPositiveButton(R.string.ok,(dialog, which) -> {
                        })
                        .show();
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a late billing result from reaching this fragment after it is
        // destroyed.
        AppUtil.disposeSubscription(billingSub);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window exists by onResume, so its width is forced to fill the screen here.
        LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Removes any fragment already registered under the tag before showing a new one, so calls do
     * not stack copies; failures such as a state-loss exception are logged and the dialog is not
     * shown.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_device_blocked");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }
            DeviceBlockedDialog dialog = new DeviceBlockedDialog();
            dialog.show(fragmentManager, "fragment_device_blocked");
        } catch(Exception e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }
}
