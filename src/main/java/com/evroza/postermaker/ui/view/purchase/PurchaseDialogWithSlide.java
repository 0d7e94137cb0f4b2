/*
 * Shows a full-screen purchase dialog with swipeable promotional slides and a buy card that shows
 * the default product's price. The static showDialog overloads remove any fragment already tagged
 * "fragment_purchase". A remote flag then picks which dialog class to show, or the no-argument
 * overload shows this class directly. An instance reads its template name and slide type from the
 * arguments in onCreate. initDialog then builds the pager from remote slide JSON and fills the
 * card from the application's BillingManager. A local broadcast listener re-runs initDialog on the
 * same view whenever billing products are announced.
 */
package com.evroza.postermaker.ui.view.purchase;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.ui.view.common.PurchaseDialog;
import com.evroza.postermaker.util.ActivePurchasesWrapper;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.BillingManager;
import com.evroza.postermaker.util.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The hosting context must implement PurchaseDialog.PurchaseDialogListener, otherwise onAttach
 * throws. Buy clicks are forwarded to that listener together with templateName.
 */
public class PurchaseDialogWithSlide extends DialogFragment {

    /**
     * Argument key written by showDialog and read in onCreate. Its value is compared with each
     * slide's getSlideType to choose the starting page.
     */
    public static final String SLIDE_TYPE_KEY = "slide_type";
    private PurchaseDialog.PurchaseDialogListener mListener;
    /**
     * Created in every onCreateView and unregistered in onDestroy. It ties billing updates to a
     * rebuild of the inflated view.
     */
    BroadcastReceiver broadcastReceiver;
    Context context;
    String templateName;
    String slideType;

    /**
     * Wraps the bare template name in a new PurchaseDataToSend so both paths share the overload
     * below.
     */
    public static void showDialog(Context context, FragmentManager fragmentManager, String slideType, String templateName) {
        PurchaseDataToSend dataToSend = new PurchaseDataToSend();
        dataToSend.setTemplateName(templateName);
        showDialog(context, fragmentManager, slideType, dataToSend);
    }

    /**
     * A null dataToSend becomes an empty one, so getTemplateName can be called safely. Any
     * exception while showing, such as showing after state has been saved, is only logged.
     */
    public static void showDialog(Context context, FragmentManager fragmentManager, String slideType, PurchaseDataToSend dataToSend) {
        try {
            if (dataToSend == null)
                dataToSend = new PurchaseDataToSend();
            final String tag = "fragment_purchase";
            // Removing an existing dialog with the same tag first keeps at most one purchase
            // dialog registered under that tag.
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
            // The remote flag is only consulted when context is non-null. A null context always
            // leads to the single-page dialog in the else branch.
            if (context != null && AppUtil.getRemoteBooleanValue(context, "show_new_pro_page")) {
                PurchaseDialogOfferNormal dialog = new PurchaseDialogOfferNormal();
                Bundle args = new Bundle();
                args.putString("templateName", dataToSend.getTemplateName());
                args.putSerializable("data", dataToSend);
                // Falls back to "default" whenever slideType is empty, so the dialog
                // always receives a slide type value.
                args.putString(SLIDE_TYPE_KEY, !StringUtils.isNotEmpty(slideType) ? "default" : slideType);
                dialog.setArguments(args);
                dialog.show(fragmentManager, tag);
            } else {
                PurchaseDialogWithSlideSinglePage dialog = new PurchaseDialogWithSlideSinglePage();
                Bundle args = new Bundle();
                args.putString("templateName", dataToSend.getTemplateName());
                args.putSerializable("data", dataToSend);
                args.putString(SLIDE_TYPE_KEY, !StringUtils.isNotEmpty(slideType) ? "default" : slideType);
                dialog.setArguments(args);
                dialog.show(fragmentManager, tag);
            }

        } catch (Exception e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * No arguments are set here, so onCreate skips its reads and templateName and slideType stay
     * null. A buy click then passes null to onBuySelected.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        try {
            final String tag = "fragment_purchase";
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
            PurchaseDialogWithSlide dialog = new PurchaseDialogWithSlide();
            dialog.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast at attach time, so later code can assume a listener exists whenever the
        // fragment is attached.
        if (context instanceof PurchaseDialog.PurchaseDialogListener) {
            mListener = (PurchaseDialog.PurchaseDialogListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (getArguments() != null) {
            // Missing keys default to the empty string rather than null.
            templateName = getArguments().getString("templateName", "");
            slideType = getArguments().getString(SLIDE_TYPE_KEY, "");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        View view = inflater.inflate(R.layout.fragment_purchase_with_slide, container, false);
        initDialog(view);

        // Rebuilds the same inflated view when billing products arrive, so a price or error shown
        // earlier is replaced once data is ready.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh(PurchaseDialogWithSlide.this, view);
            }
        };

        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(broadcastReceiver, new IntentFilter("com.evroza.postermaker.data.service.action.BILLING_PRODUCTS_BROADCAST_ACTION"));

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any failure while unregistering is swallowed so destruction always completes.
        try {
            if (broadcastReceiver != null)
                LocalBroadcastManager.getInstance(getContext())
                        .unregisterReceiver(broadcastReceiver);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme alone may not fill the width, so the window width is forced to MATCH_PARENT on
        // each resume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }


    /**
     * Can run many times on one view: from the tryNow button, and from refresh on each broadcast.
     * Every run resets the card, the price and the error container.
     */
    private void initDialog(View view) {
        Context context = getContext();
        if (context == null)
            return;

        List<PurchaseSlideData> purchaseSlideDataList = new ArrayList<>();
        String json = AppUtil.getRemoteStringValue(context, "pro_slides");
        int position = 0;
        try {
            Type type = new TypeToken<List<PurchaseSlideData>>() {
            }.getType();
            // If parsing throws, the list keeps its empty initial value and the pager opens at
            // page 0.
            purchaseSlideDataList = new Gson().fromJson(json, type);

            // There is no break, so the last matching slide wins. For example, with slide types
            // [a, b, c] and slideType "b", position becomes 1. With no match it stays 0.
            for (PurchaseSlideData p : purchaseSlideDataList) {
                if (StringUtils.equals(p.getSlideType(), slideType)) {
                    position = purchaseSlideDataList.indexOf(p);
                }
            }
        } catch (Exception e) {
        }

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        PurchasePagerAdapter pagerAdapter = new PurchasePagerAdapter(context, getChildFragmentManager(), purchaseSlideDataList);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);


        CardView card = (CardView) view.findViewById(R.id.purchaseCard);

        // The dialog is dismissed before the listener is told, so the listener runs after the
        // dismiss request.
        card.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onBuySelected(templateName);
            }
        });

        TextView price = (TextView) view.findViewById(R.id.purchasePrice);
        // The price is cleared on every run so an old price stays hidden unless a matching SKU is
        // found below.
        price.setText("");
        card.setVisibility(View.VISIBLE);

        MyApplication app = (MyApplication) context.getApplicationContext();
        BillingManager billingManager = app.billingManager;

        View errorContainer = view.findViewById(R.id.errorContainer);
        errorContainer.setVisibility(View.GONE);
        View tryNow = view.findViewById(R.id.tryNow);
        TextView errorMessage = (TextView) view.findViewById(R.id.errorMessage);
        TextView errorDescription = view.findViewById(R.id.errorDescription);
        // When offline, the error is shown and the method returns before any billing checks.
        // tryNow re-runs initDialog only if the network is back, otherwise the tap does nothing.
        if (!AppUtil.isNetworkAvailable(getContext())) {
            card.setVisibility(View.GONE);
            errorMessage.setText(getString(R.string.no_internet_connection));
            errorDescription.setText(getString(R.string.connect_internet));
            errorContainer.setVisibility(View.VISIBLE);
            tryNow.setOnClickListener(v -> {
                if (AppUtil.isNetworkAvailable(getContext())) {
                    initDialog(view);
                }
            });
            return;
        } else {
            card.setVisibility(View.VISIBLE);
        }
        // A null query flag counts as failure, the same as false. tryNow only calls
        // initBillingManager; the view is rebuilt later through the broadcast receiver if that
        // broadcast arrives.
        if (billingManager == null || !billingManager.isReady() || billingManager.querySubscriptionSuccess == null || !billingManager.querySubscriptionSuccess || billingManager.queryInAppSuccess == null || !billingManager.queryInAppSuccess) {
            card.setVisibility(View.GONE);
            errorMessage.setText(getString(R.string.problem_getting_details));
            errorDescription.setText(getString(R.string.try_again));
            errorContainer.setVisibility(View.VISIBLE);
            tryNow.setOnClickListener(v -> app.initBillingManager());
            return;
        }
        List<SkuDetails> subscriptionProductDetails = billingManager.subscriptionProductDetails;
        List<SkuDetails> inAppProductDetails = billingManager.inAppProductDetails;
        ActivePurchasesWrapper activePurchasesWrapper = billingManager.activePurchasesWrapper;

        List<SkuDetails> queryResults = new ArrayList<>();
        // Both lists must be present. Otherwise the method returns with the card visible and an
        // empty price.
        if (subscriptionProductDetails != null && inAppProductDetails != null) {
            queryResults.addAll(subscriptionProductDetails);
            queryResults.addAll(inAppProductDetails);
        } else {
            return;
        }
        if (queryResults != null && !queryResults.isEmpty() && getContext() != null) {
            // Show the price of the default product, preferring the introductory price when set
            for (SkuDetails skuDetails : queryResults) {
                // The first SKU equal to the remote "sub_default_product_v3" value supplies the
                // text. An empty introductory price falls back to getPrice. If no SKU matches, the
                // price stays empty.
                if (StringUtils.equals(skuDetails.getSku(), AppUtil.getRemoteStringValue(getContext(), "sub_default_product_v3"))) {
                    price.setText(StringUtils.isNotEmpty(skuDetails.getIntroductoryPrice()) ? skuDetails.getIntroductoryPrice() : skuDetails.getPrice());
                    break;
                }
            }

        } else {
            return;
        }
    }

    /**
     * Static bridge used by the anonymous receiver to rebuild the given instance's view.
     */
    static void refresh(PurchaseDialogWithSlide oldInstance, View view) {
        oldInstance.initDialog(view);
    }
}
