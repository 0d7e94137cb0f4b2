/*
 * Shows a full-screen purchase prompt for a template, with a list of premium points, a header
 * image and a purchase card whose price comes from the billing product details. The host activity
 * must implement PurchaseDialogListener, and tapping the card dismisses the dialog and hands the
 * template name to that host. initDialog rebuilds the whole screen, and a local receiver for the
 * billing-products broadcast runs it again so the price can appear once billing data arrives.
 * onDestroy unregisters that receiver. BillingManager reports purchase outcomes back through the
 * callback methods at the end, which show toasts, track events and dismiss.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.util.ActivePurchasesWrapper;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.BillingManager;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import com.bumptech.glide.Glide;
import org.apache.commons.lang3.StringUtils;

/**
 * Implements the adapter's selection callback and the billing purchase callbacks.
 * onPurchaseSelected passes this instance to triggerPurchase, so the billing outcome arrives in
 * onPurchased, alreadyPurchased, onPurchaseUserCancelled, notReady or onPurchaseError.
 */
public class PurchaseDialog extends DialogFragment implements PurchaseItemsAdapter.PurchaseItemsListener, BillingManager.CustomPurchaseListener {

    Context context;
    String templateName;

    public PurchaseDialog() {
        // Required empty public constructor
    }

    /**
     * Removes any fragment already tagged "fragment_purchase" before showing a new one under that
     * tag. The template name travels in the arguments bundle so onCreate can read it back. An
     * IllegalStateException from the transaction, such as showing after state was saved, is logged
     * instead of propagating to the caller.
     */
    public static void showDialog(FragmentManager fragmentManager, String templateName) {
        try {
            Fragment frag = fragmentManager.findFragmentByTag("fragment_purchase");
            if (frag != null) {
                fragmentManager.beginTransaction().remove(frag).commit();
            }
            PurchaseDialog purchaseDialog = new PurchaseDialog();
            Bundle bundle = new Bundle();
            bundle.putString("templateName", templateName);
            purchaseDialog.setArguments(bundle);
            purchaseDialog.show(fragmentManager, "fragment_purchase");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    private PurchaseDialogListener mListener;
    BroadcastReceiver broadcastReceiver;

    /**
     * Fails fast when the host does not implement PurchaseDialogListener, so after attach
     * mListener refers to the host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PurchaseDialogListener) {
            mListener = (PurchaseDialogListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen theme without a title bar, and onResume also forces the window width to
        // MATCH_PARENT.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (getArguments() != null) {
            // templateName stays null when no arguments were set, and becomes "" when the bundle
            // lacks the key.
            templateName = getArguments().getString("templateName", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_purchase, container, false);
        initDialog(view);
        // The receiver rebuilds the same inflated view on every billing-products broadcast, which
        // refreshes the price and error state without recreating the dialog.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initDialog(view);
            }
        };

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new IntentFilter("com.evroza.postermaker.data.service.action.BILLING_PRODUCTS_BROADCAST_ACTION"));
        return view;
    }

    /**
     * Resets the price text, card visibility and error container before choosing a state, so it
     * can run repeatedly on the same view. Three outcomes exist: the offline error, the
     * billing-not-ready error, or the card with a price taken from the matching product.
     */
    private void initDialog(View view) {
        TextView premiumPoints = view.findViewById(R.id.premium_points);
        // The broadcast or a retry tap can arrive after the fragment has detached, and every later
        // step needs a context.
        if (getContext() == null) {
            return;
        }
        // The remote value is read as a JSON array of strings, and each entry becomes one " ✓ "
        // line: ["No ads","HD export"] gives " ✓ No ads\n ✓ HD export\n". On malformed JSON, lines
        // built before the error are kept and the trace is printed. An empty value uses the
        // bundled string array instead.
        String premiumPointsString = AppUtil.getRemoteStringValue(getContext(), "sub_premium_points");
        String premiumPointsText = "";
        if (StringUtils.isNotEmpty(premiumPointsString)) {
            try {
                JSONArray premiumPointsJsonArray = new JSONArray(premiumPointsString);
                for (int i = 0; i < premiumPointsJsonArray.length(); i++) {
                    premiumPointsText += " \u2713 " + premiumPointsJsonArray.getString(i) + "\n";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String[] premiumPointsArray = getContext().getResources().getStringArray(R.array.premium_points_list);
            for (int i = 0; i < premiumPointsArray.length; i++) {
                premiumPointsText += " \u2713 " + premiumPointsArray[i] + "\n";
            }
        }
        premiumPoints.setText(premiumPointsText);

        CardView purchaseCard = view.findViewById(R.id.purchaseCard);
        // The card only dismisses and passes the template name to the host; this dialog does not
        // start a purchase from here.
        purchaseCard.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onBuySelected(templateName);
            }
        });
        TextView purchasePrice = view.findViewById(R.id.purchasePrice);
        // Cleared so a price from an earlier run does not linger when no product matches this
        // time.
        purchasePrice.setText("");
        purchaseCard.setVisibility(View.VISIBLE);
        RecyclerView purchaseRecycler = view.findViewById(R.id.purchaseRecycler);

        String purchaseImageURL = AppUtil.getRemoteStringValue(getContext(), "sub_image");
        // An empty remote image URL falls back to a bundled asset image loaded by Glide.
        if (!StringUtils.isNotEmpty(purchaseImageURL))
            purchaseImageURL = "file:///android_asset/app_images/slide1.jpg";
        Glide
                .with(getContext())
                .load(purchaseImageURL)
                .into((ImageView) view.findViewById(R.id.purchaseImage));
        MyApplication myApplication = (MyApplication) getContext().getApplicationContext();
        BillingManager billingManager = myApplication.billingManager;
        View errorContainer = view.findViewById(R.id.errorContainer);
        errorContainer.setVisibility(View.GONE);
        View tryNow = view.findViewById(R.id.tryNow);
        TextView errorMessage = view.findViewById(R.id.errorMessage);
        TextView errorDescription = view.findViewById(R.id.errorDescription);
        // Offline: the card is hidden and the no-internet error is shown. "Try now" rebuilds the
        // screen only if the network has returned, and otherwise does nothing.
        if (!AppUtil.isNetworkAvailable(getContext())) {
            purchaseCard.setVisibility(View.GONE);
            errorMessage.setText(getString(R.string.no_internet_connection));
            errorDescription.setText(getString(R.string.connect_internet));
            errorContainer.setVisibility(View.VISIBLE);
            tryNow.setOnClickListener(v -> {
                if (AppUtil.isNetworkAvailable(getContext())) {
                    initDialog(view);
                }
            });
        } else {
            purchaseCard.setVisibility(View.VISIBLE);
            // Every check must pass: the manager exists and is ready, and both query flags are
            // non-null and true. A null Boolean counts as a failure. The retry only restarts
            // billing and does not call initDialog, so the screen refreshes only when the
            // billing-products broadcast reaches the receiver.
            if (billingManager == null || !billingManager.isReady() || billingManager.querySubscriptionSuccess == null || !billingManager.querySubscriptionSuccess || billingManager.queryInAppSuccess == null || !billingManager.queryInAppSuccess) {
                purchaseCard.setVisibility(View.GONE);
                errorMessage.setText(getString(R.string.problem_getting_details));
                errorDescription.setText(getString(R.string.try_again));
                errorContainer.setVisibility(View.VISIBLE);
                tryNow.setOnClickListener(v -> {
                    myApplication.initBillingManager();
                });
            } else {
                billingManager = myApplication.billingManager;
                List<SkuDetails> skuSubscriptionDetailsList = billingManager.subscriptionProductDetails;
                List<SkuDetails> skuDetailsList = billingManager.inAppProductDetails;
                ActivePurchasesWrapper activePurchasesWrapper = billingManager.activePurchasesWrapper;

                // With either list missing, the method returns with the card visible and the price
                // left empty.
                if (skuSubscriptionDetailsList == null || skuDetailsList == null) {
                    return;
                }
                List<SkuDetails> skuProductDetailsList = new ArrayList<>();
                skuProductDetailsList.addAll(skuSubscriptionDetailsList);
                skuProductDetailsList.addAll(skuDetailsList);

                if (skuProductDetailsList.isEmpty() || getContext() == null) {
                    return;
                }
                // Subscriptions are checked before in-app products, and the first SKU equal to
                // remote "sub_default_product_v3" sets the price. A non-empty introductory price
                // wins, so intro "$0.99" with price "$4.99" shows "$0.99". With no match, the
                // price stays empty.
                for (SkuDetails skuDetails : skuProductDetailsList) {
                    if (StringUtils.equals(skuDetails.getSku(), AppUtil.getRemoteStringValue(getContext(), "sub_default_product_v3"))) {
                        purchasePrice.setText(StringUtils.isNotEmpty(skuDetails.getIntroductoryPrice()) ? skuDetails.getIntroductoryPrice() : skuDetails.getPrice());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception while unregistering is ignored, so destruction always completes.
        try {
            if (broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the dialog and its window exist by onResume, since both are dereferenced without
        // checks.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) params;
        // Set the width of the dialog proportional to 100% of the screen width
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onPurchaseError(int errorCode) {
        // The billing error code is appended to the toast text, e.g. "<purchase_error> 7".
        Toast.makeText(getContext(), getString(R.string.purchase_error) + " " + errorCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPurchaseSelected(SkuDetails skuDetails) {
        // Starts the billing flow on the host activity, with this dialog as the listener for the
        // result.
        MyApplication myApplication = (MyApplication) getContext().getApplicationContext();
        myApplication.billingManager.triggerPurchase(getActivity(), skuDetails, this);
    }

    /**
     * The host receives the template name through onBuySelected when the purchase card is tapped.
     */
    public interface PurchaseDialogListener {
        void onBuySelected(String templateId);

        void onPurchaseDialogClosed();

        void afterPurchased();
    }

    /**
     * Tracks the purchase under the template name, then dismisses. The dismiss is wrapped because
     * the callback may come when the fragment can no longer be dismissed normally.
     */
    @Override
    public void onPurchased() {
        AppUtil.trackEvent(getContext(), "Purchased", templateName, "");
        Toast.makeText(getContext(), getString(R.string.purchase_success), Toast.LENGTH_SHORT).show();
        try {
            dismiss();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void alreadyPurchased() {
        Toast.makeText(getContext(), getString(R.string.purchase_already_purchased), Toast.LENGTH_SHORT).show();
        try {
            dismiss();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onPurchaseUserCancelled() {
        AppUtil.trackEvent(getContext(), "PurchasedCancelled", templateName, "");
    }

    @Override
    public void notReady() {
        Toast.makeText(getContext(), getString(R.string.purchase_error), Toast.LENGTH_SHORT).show();
        try {
            dismiss();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }
}
