/*
 * Shows a full-screen purchase dialog that pages through promotional slides read from a remote
 * JSON value and lists up to three purchasable products from the application's billing manager as
 * selectable cards. showDialog replaces any fragment already tagged "fragment_purchase" and passes
 * the slide type and template name as arguments, which onCreate reads. onCreateView builds the
 * screen through initDialog and rebuilds it whenever a local billing-products broadcast arrives.
 * The current choice lives in a map under the key "selected": populatePlanCards seeds it from a
 * remotely configured default, and card clicks replace it and redraw every card. Tapping the
 * purchase card hands that product to the billing manager, which reports back through the
 * CustomPurchaseListener callbacks, and these in turn notify the hosting activity.
 */
package com.evroza.postermaker.ui.view.purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.ui.view.common.PurchaseDialog;
import com.evroza.postermaker.util.ActivePurchasesWrapper;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.BillingManager;
import com.evroza.postermaker.util.PreferenceManager;

import org.apache.commons.lang3.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be attached to a context implementing PurchaseDialog.PurchaseDialogListener, because
 * onAttach throws otherwise and the purchase callbacks call that listener directly.
 */
public class PurchaseDialogWithSlideSinglePage extends DialogFragment implements BillingManager.CustomPurchaseListener {

    /**
     * Argument key whose value is compared with each slide's getSlideType in initDialog to pick
     * the pager's starting page.
     */
    public static final String SLIDE_TYPE_KEY = "slide_type";
    Context context;
    String templateName;
    String slideType;
    /**
     * Only the key "selected" is used; its value is the product the purchase card buys. The map is
     * created in onCreate, so it exists before any view code reads it.
     */
    Map<String, SkuDetails> selectedSkuDetails;
    /**
     * Created in onCreateView and unregistered in onDestroyView, so its lifetime matches the
     * dialog's view.
     */
    BroadcastReceiver broadcastReceiver;
    private PurchaseDialog.PurchaseDialogListener mListener;
    /**
     * Read from the "data" argument in onCreate and forwarded to the sale report in onPurchased;
     * neither showDialog overload sets that argument.
     */
    private PurchaseDataToSend purchaseData;

    /**
     * Opens the dialog without arguments, so onCreate leaves templateName and slideType null and
     * the pager starts on the first slide unless a slide's type is also null.
     */
    public static void showDialog(final FragmentManager fragmentManager) {
        try {
            // Removing an earlier dialog with the same tag keeps repeated calls from stacking two
            // copies of this dialog.
            Fragment prev = fragmentManager.findFragmentByTag("fragment_purchase");
            if (prev != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(prev).commit();
            }
            PurchaseDialogWithSlideSinglePage dialogFragment = new PurchaseDialogWithSlideSinglePage();
            dialogFragment.show(fragmentManager, "fragment_purchase");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * Same as the other overload, but also passes the template name used for event tracking and
     * the slide type used to choose the first slide.
     */
    public static void showDialog(final FragmentManager fragmentManager, String slideType, String templateName) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_purchase");
            if (prev != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(prev).commit();
            }
            PurchaseDialogWithSlideSinglePage dialogFragment = new PurchaseDialogWithSlideSinglePage();

            Bundle bundle = new Bundle();
            bundle.putString("templateName", templateName);
            // An empty slideType is stored as "default", so the key is always present.
            if (!StringUtils.isNotEmpty(slideType)) {
                slideType = "default";
            }
            bundle.putString(SLIDE_TYPE_KEY, slideType);
            dialogFragment.setArguments(bundle);

            dialogFragment.show(fragmentManager, "fragment_purchase");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * dismiss can throw, for example after the host has saved its state, so failures are logged
     * and callers continue with their remaining steps.
     */
    private void dismissWithCheck() {
        try {
            dismiss();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    /**
     * Builds the whole screen from the current network and billing state, ending in one of three
     * layouts: offline error, billing-details error, or the plan cards. It is rerun by the retry
     * button and by the broadcast receiver, so each run sets every visibility and listener again
     * instead of relying on the previous run.
     */
    private void initDialog(View view) {
        try {
            if (getContext() == null) return;

            List<PurchaseSlideData> purchaseSlideData = new ArrayList<>();
            // Remote JSON expected to hold a list of PurchaseSlideData objects.
            String proSlides = AppUtil.getRemoteStringValue(getContext(), "pro_slides");
            int position = 0;
            try {
                Type type = new TypeToken<List<PurchaseSlideData>>() {
                }.getType();
                purchaseSlideData = new Gson().fromJson(proSlides, type);
                // Later matches overwrite earlier ones. For example, with slide types "default",
                // "logo", "promo" and slideType "logo", position becomes 1; with no match it stays
                // 0.
                for (PurchaseSlideData slideData : purchaseSlideData) {
                    if (StringUtils.equals(slideData.getSlideType(), slideType)) {
                        position = purchaseSlideData.indexOf(slideData);
                    }
                }
            } catch (Exception e) {
            }
            ViewPager viewPager = view.findViewById(R.id.view_pager);
            // Gson returns null for null or empty input. The loop then throws into the empty
            // catch, and this check leaves the pager without an adapter instead of failing.
            if (purchaseSlideData != null) {
                viewPager.setAdapter(new PurchasePagerAdapterSinglePage(getContext(), getChildFragmentManager(), purchaseSlideData));
                viewPager.setCurrentItem(position);
            }

            CardView purchaseCard = view.findViewById(R.id.purchaseCard);
            View plansContainer = view.findViewById(R.id.plansContainer);

            // The map is read at click time, so the purchase card buys whichever card was selected
            // last and does nothing while no product is selected.
            purchaseCard.setOnClickListener(v -> {
                if (selectedSkuDetails.get("selected") != null) {
                        MyApplication application = (MyApplication) getContext().getApplicationContext();
                        // Passing this as the listener routes the billing results to
                        // alreadyPurchased, notReady, onPurchaseError, onPurchaseUserCancelled and
                        // onPurchased below.
                        application.billingManager.triggerPurchase(getActivity(), selectedSkuDetails.get("selected"), this);
                }
            });

            TextView subscribeText = view.findViewById(R.id.purchasePrice);
            subscribeText.setText("");
            purchaseCard.setVisibility(View.VISIBLE);

            MyApplication application = (MyApplication) getContext().getApplicationContext();
            BillingManager billingManager = application.billingManager;

            View errorContainer = view.findViewById(R.id.errorContainer);
            errorContainer.setVisibility(View.GONE);
            View tryNowButton = view.findViewById(R.id.tryNow);
            TextView errorMessage = view.findViewById(R.id.errorMessage);
            TextView errorDescription = view.findViewById(R.id.errorDescription);
            TextView restoreSubscription = view.findViewById(R.id.restore_subscription);
            // If the preferences already mark the user as premium, the dialog just closes.
            // Otherwise an external subscriptions link is opened through AppUtil.externalUrl.
            restoreSubscription.setOnClickListener(v -> {
                PreferenceManager preferenceManager = application.getPreferenceManager();
                if (preferenceManager.isPremium()) {
                    dismissWithCheck();
                } else {
                    AppUtil.externalUrl("http://play.google.com/store/account/subscriptions", getContext());
                }
            });

            // When offline, the purchase UI is hidden and the retry button reruns initDialog only
            // if a connection now exists. A tap while still offline does nothing.
            if (!AppUtil.isNetworkAvailable(getContext())) {
                purchaseCard.setVisibility(View.GONE);
                plansContainer.setVisibility(View.GONE);
                errorMessage.setText(getString(R.string.no_internet_connection));
                errorDescription.setText(getString(R.string.connect_internet));
                restoreSubscription.setVisibility(View.GONE);
                errorContainer.setVisibility(View.VISIBLE);
                tryNowButton.setOnClickListener(v -> {
                    if (AppUtil.isNetworkAvailable(getContext())) {
                        initDialog(view);
                    }
                });
            } else {
                purchaseCard.setVisibility(View.VISIBLE);
                plansContainer.setVisibility(View.VISIBLE);
                restoreSubscription.setVisibility(View.VISIBLE);
                // Both product queries must have reported success. A null flag means a query has
                // not finished yet and is treated like a failure.
                if (billingManager == null || !billingManager.isReady() ||
                        billingManager.querySubscriptionSuccess == null ||
                        !billingManager.querySubscriptionSuccess ||
                        billingManager.queryInAppSuccess == null ||
                        !billingManager.queryInAppSuccess) {

                    restoreSubscription.setVisibility(View.GONE);
                    purchaseCard.setVisibility(View.GONE);
                    plansContainer.setVisibility(View.GONE);
                    errorMessage.setText(getString(R.string.problem_getting_details));
                    errorDescription.setText(getString(R.string.try_again));
                    errorContainer.setVisibility(View.VISIBLE);
                    tryNowButton.setOnClickListener(v -> {
                        // This handler does not redraw the screen itself. The receiver registered
                        // in onCreateView reruns initDialog when the billing-products broadcast
                        // arrives.
                        application.initBillingManager();
                    });

                    return;
                }

                List<SkuDetails> subscriptionSkus = application.billingManager.subscriptionProductDetails;
                List<SkuDetails> inAppProducts = application.billingManager.inAppProductDetails;
                ActivePurchasesWrapper activePurchasesWrapper = application.billingManager.activePurchasesWrapper;

                View planInclude1 = view.findViewById(R.id.planInclude1);
                View planInclude2 = view.findViewById(R.id.planInclude2);
                View planInclude3 = view.findViewById(R.id.planInclude3);

                // All three slots are hidden first so that a list shorter than three leaves unused
                // slots hidden; populatePlanCard makes each filled slot visible again.
                planInclude1.setVisibility(View.GONE);
                planInclude2.setVisibility(View.GONE);
                planInclude3.setVisibility(View.GONE);

                if(subscriptionSkus == null || inAppProducts == null) return;

                // Subscriptions come before one-time products, and only the first three entries
                // get cards. With four subscriptions, for example, no one-time product is shown.
                List<SkuDetails> combinedSkus = new ArrayList<>();
                combinedSkus.addAll(subscriptionSkus);
                combinedSkus.addAll(inAppProducts);
                if (!combinedSkus.isEmpty() && getContext() != null) {
                    populatePlanCards(view, combinedSkus);
                }
            }

        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    private void onCreateViewDismiss() {
        dismissWithCheck();
    }

    /**
     * Fills one card's texts and applies selected or unselected colours by comparing its SKU with
     * currentSelectedProduct, ignoring case.
     */
    private void populatePlanCard(View planView, SkuDetails skuDetail, SkuDetails currentSelectedProduct) {
        planView.setVisibility(View.VISIBLE);
        TextView planDuration, price, priceSubText, totalPrice;
        planDuration = planView.findViewById(R.id.planDuration);
        price = planView.findViewById(R.id.price);
        priceSubText = planView.findViewById(R.id.priceSubText);
        totalPrice = planView.findViewById(R.id.totalPrice);
        totalPrice.setVisibility(View.INVISIBLE);

        View offerTitle = planView.findViewById(R.id.offerTitle);

        View selectedCheck = planView.findViewById(R.id.selectedCheck);

        MaterialCardView subscriptionCard = planView.findViewById(R.id.subscription_card);

        // The context field is refreshed on every call and used for all the string and colour
        // lookups below.
        context = getContext();

        if (skuDetail.getType().equalsIgnoreCase("subs")) {
            String period = skuDetail.getSubscriptionPeriod();
            String duration = "";
            String pricePer = "";

            // Periods use the ISO 8601 form, so "P3M" gives the three-month label followed by "*".
            // Any period not listed leaves both texts empty, so the title shows only "*".
            switch (period) {
                case "P1W":
                    duration = context.getString(R.string.weekly_plan);
                    pricePer = context.getString(R.string.per_week);
                    break;

                case "P1M":
                    duration = context.getString(R.string.monthly_plan);
                    pricePer = context.getString(R.string.per_month);
                    break;

                case "P3M":
                    duration = context.getString(R.string.three_month_plan);
                    pricePer = context.getString(R.string.per_3_months);
                    break;

                case "P6M":
                    duration = context.getString(R.string.six_months_plan);
                    pricePer = context.getString(R.string.per_6_months);
                    break;

                case "P1Y":
                    duration = context.getString(R.string.yearly_plan);
                    pricePer = context.getString(R.string.per_year);
                    break;
            }

            planDuration.setText(duration + "*");
            priceSubText.setText(pricePer);

        } else {
            // Every product that is not of type "subs" is presented as a lifetime, one-time
            // purchase.
            priceSubText.setText(context.getString(R.string.pay_only_once));
            planDuration.setText(context.getString(R.string.lifetime));
        }

        price.setText(skuDetail.getPrice());

        // The offer badge marks the remotely recommended product whether or not that card is
        // selected.
        String offerProduct = AppUtil.getRemoteStringValue(context, "sub_recommended_product_v3");
        if (skuDetail.getSku().equalsIgnoreCase(offerProduct)) {
            offerTitle.setVisibility(View.VISIBLE);
        } else {
            offerTitle.setVisibility(View.GONE);
        }

        if (currentSelectedProduct == null || !skuDetail.getSku().equalsIgnoreCase(currentSelectedProduct.getSku())) {
            subscriptionCard.setCardBackgroundColor(context.getResources().getColor(R.color.subscriptionUnSelectedColor));
            planDuration.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            totalPrice.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            price.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            priceSubText.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));

            selectedCheck.setVisibility(View.GONE);

        } else {
            subscriptionCard.setCardBackgroundColor(context.getResources().getColor(R.color.subscriptionSelectedColor));
            planDuration.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            totalPrice.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            price.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            priceSubText.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));

            selectedCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs two passes over the first three products: the first decides which SKU to preselect, and
     * the second binds each product to its card slot and draws it.
     */
    private void populatePlanCards(View view, List<SkuDetails> skuDetails) {

        String offerSku = AppUtil.getRemoteStringValue(getContext(), "sub_default_product_v3");
        boolean offerSkuFound = false;
        // Only the first three products are checked, the same ones that get cards. If the default
        // SKU sits at index 4, for example, it counts as not found and the lifetime SKU is used
        // instead.
        for (int i = 0; i < 3 && i < skuDetails.size(); i++) {
            if (skuDetails.get(i).getSku().equalsIgnoreCase(offerSku)) {
                offerSkuFound = true;
                break;
            }
        }
        // Preselect the lifetime product when the default product is not among the shown plans
        if (!offerSkuFound) {
            offerSku = AppUtil.getRemoteStringValue(getContext(), "sub_lifetime_product_v3");
        }
        for (int i = 0; i < 3 && i < skuDetails.size(); i++) {
            View card = null;

            switch (i) {
                case 0:
                    card = view.findViewById(R.id.planInclude1);
                    break;
                case 1:
                    card = view.findViewById(R.id.planInclude2);
                    break;
                case 2:
                    card = view.findViewById(R.id.planInclude3);
                    break;
            }

            // The default applies only while nothing is selected, so the redraw after a click
            // keeps the user's choice. If neither remote SKU is among the three cards, nothing is
            // preselected until a card is tapped.
            if(selectedSkuDetails.get("selected") == null && skuDetails.get(i).getSku().equalsIgnoreCase(offerSku)){
                selectedSkuDetails.put("selected", skuDetails.get(i));
            }

            final View clickedCard = card;
            final SkuDetails clickedDetail = skuDetails.get(i);

            // A click stores the product and redraws all three cards, so exactly the clicked card
            // is styled as selected. The redraw also rebinds these listeners.
            clickedCard.setOnClickListener(view1 -> {
                            selectedSkuDetails.put("selected", clickedDetail);
                            populatePlanCards(view, skuDetails);
            });

            populatePlanCard(clickedCard, skuDetails.get(i), selectedSkuDetails.get("selected"));
        }
    }

    /**
     * Billing callbacks can arrive after the dialog has been detached, when getString would throw,
     * so they return early unless the fragment is added.
     */
    @Override
    public void alreadyPurchased() {
        if (!isAdded()) {
            return;
        }
        try {
            Toast.makeText(getContext(), getString(R.string.purchase_already_purchased), Toast.LENGTH_SHORT).show();
            dismissWithCheck();
            // The host is still told about the existing purchase after the dialog is closed.
            mListener.afterPurchased();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    /**
     * Billing was not ready to start the purchase. The user sees the generic purchase error and
     * the dialog closes.
     */
    @Override
    public void notReady() {
        if (!isAdded()) {
            return;
        }
        try {
            Toast.makeText(getContext(), getString(R.string.purchase_error), Toast.LENGTH_SHORT).show();
            dismissWithCheck();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as the listener for purchase results and close events. Any other host
        // makes attachment fail with a RuntimeException.
        if (context instanceof PurchaseDialog.PurchaseDialogListener) {
            mListener = (PurchaseDialog.PurchaseDialogListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style without a title bar. onResume additionally forces the window width to
        // match the parent.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (getArguments() != null) {
            // Missing keys fall back to empty strings. When there are no arguments at all, both
            // fields stay null.
            templateName = getArguments().getString("templateName", "");
            slideType = getArguments().getString(SLIDE_TYPE_KEY, "");
            purchaseData = (PurchaseDataToSend) getArguments().getSerializable("data");
        }
        selectedSkuDetails = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        View view = inflater.inflate(R.layout.fragment_purchase_with_slide_single_page, container, false);
        View background = view.findViewById(R.id.back);
        // Tapping the background view closes the dialog.
        background.setOnClickListener(v -> onCreateViewDismiss());

        initDialog(view);

        // The receiver reruns initDialog on the same view. The selection map is not cleared, so a
        // previous choice survives a refresh if that product is still listed.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initDialog(view);
            }
        };

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver,
                new IntentFilter("com.evroza.postermaker.data.service.action.BILLING_PRODUCTS_BROADCAST_ACTION"));
        return view;
    }

    @Override
    public void onDestroyView() {
        try{
            // Unregisters the receiver added in onCreateView so broadcasts no longer reach a
            // destroyed view.
            if(broadcastReceiver != null && getContext() != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
            }
        }
        catch (Exception ex){
            AppUtil.logException(ex);
        }
        super.onDestroyView();
    }
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            if (mListener != null) {
                mListener.onPurchaseDialogClosed();
            }
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    @Override
    public void onPurchaseError(int code) {
        try {
            Toast.makeText(getContext(), getString(R.string.purchase_error) + " " + code, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onPurchaseUserCancelled() {
        if (!isAdded()) {
            return;
        }
        AppUtil.trackEvent(getContext(), "PurchasedCancelled", templateName, "");
    }

    /**
     * Tracks the sale, shows a toast, reports the selected SKU and price (empty strings if no
     * product is selected), then notifies the host. The dismissal runs in its own try block, so it
     * still happens if any earlier step throws.
     */
    @Override
    public void onPurchased() {
        if (!isAdded()) {
            return;
        }

        try {
            AppUtil.trackEvent(getContext(), "Purchased", templateName, "");
            Toast.makeText(getContext(), getString(R.string.purchase_success), Toast.LENGTH_SHORT).show();

            SkuDetails sku = selectedSkuDetails.get("selected");
            String skuId = (sku != null) ? sku.getSku() : "";
            String price = (sku != null) ? sku.getPrice() : "";
            AppServerDataHandler.getInstance(getContext()).sendPosterSale(purchaseData, skuId, price);

            mListener.afterPurchased();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }

        try {
            dismissWithCheck();
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    /**
     * The window width is set on every resume so the dialog fills the screen horizontally;
     * getDialog is expected to be non-null here because the fragment is shown as a dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

}
