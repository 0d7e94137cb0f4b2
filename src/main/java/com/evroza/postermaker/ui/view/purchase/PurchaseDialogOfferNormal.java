/*
 * Shows a full-screen premium sale dialog with a banner, a horizontal strip of premium features
 * and up to three plan cards built from the billing products that the application's BillingManager
 * has already loaded. onCreateView loads the sale page config first, because the banner, the
 * feature strip and the card discount text all read it, and then builds the plan area with
 * initDialog. A local broadcast for billing products runs initDialog again, so the cards fill in
 * once products arrive. The plan the user picks is kept in selectedSkuDetails and passed to the
 * BillingManager. The BillingManager's purchase callbacks then log events, report the sale and
 * notify the host listener.
 */
package com.evroza.postermaker.ui.view.purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.SalePageConfig;
import com.evroza.postermaker.ui.view.Home.HomeMenuAdapter;
import com.evroza.postermaker.ui.view.common.PurchaseDialog;
import com.evroza.postermaker.util.ActivePurchasesWrapper;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.BillingManager;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

public class PurchaseDialogOfferNormal extends DialogFragment implements BillingManager.CustomPurchaseListener {
    /**
     * Argument key for the slide type; showDialog stores "default" under it when the caller passes
     * an empty type.
     */
    public static final String SLIDE_TYPE_KEY = "slide_type";
    /**
     * Host to notify after a purchase and on close; onAttach takes it from the parent fragment if
     * that implements the interface, otherwise from the activity.
     */
    private PurchaseDialog.PurchaseDialogListener mListener;
    BroadcastReceiver broadcastReceiver;
    Context context;

    String templateName, slideType;

    private PurchaseDataToSend purchaseData;
    /**
     * Holds at most one entry, under the key "selected": the product the next purchase will buy.
     * It is created in onCreate, so it is in place before onCreateView reaches populatePlanCards.
     */
    Map<String, SkuDetails> selectedSkuDetails;
    PreferenceManager preferenceManager;
    private SalePageConfig config;
    RecyclerView recyclerView;

    public PurchaseDialogOfferNormal() {
        // Required empty public constructor
    }

    /**
     * Wraps dismiss so that an exception thrown while closing, for example when the fragment state
     * no longer allows it, is logged and the callback keeps running.
     */
    private void dismissWithCheck() {
        try {
            dismiss();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Builds the plan area from the shared BillingManager state and can run many times: from
     * onCreateView, from the retry button and from each billing broadcast. Each run starts by
     * hiding the error box, then chooses one of three screens: no network, billing not ready, or
     * the plan cards. Any exception is logged, so the dialog stays open with whatever views were
     * already set.
     */
    private void initDialog(View root) {
        try {
            if (getContext() == null)
                return;


            MyApplication app = (MyApplication) getContext().getApplicationContext();
            preferenceManager = app.getPreferenceManager();
            //init purchase
            final CardView purchaseCard = (CardView) root.findViewById(R.id.purchaseCard);
            View plansContainer = root.findViewById(R.id.plansContainer);
            // Buys the currently selected product; triggerPurchase does nothing while no product
            // is selected.
            purchaseCard.setOnClickListener(view -> triggerPurchase());

            TextView price = (TextView) root.findViewById(R.id.purchasePrice);
            price.setText("");
            purchaseCard.setVisibility(View.VISIBLE);


            BillingManager billingManager = app.billingManager;
            View errorContainer = root.findViewById(R.id.errorContainer);
            errorContainer.setVisibility(View.GONE);
            View tryNowButton = root.findViewById(R.id.tryNow);
            TextView errorText = (TextView) root.findViewById(R.id.errorMessage);
            TextView errorDescription = (TextView) root.findViewById(R.id.errorDescription);
            TextView restoreSubscription = (TextView) root.findViewById(R.id.restore_subscription);
            // An account that is already premium just closes the dialog; otherwise the link opens
            // the Play Store subscription management page.
            restoreSubscription.setOnClickListener(v -> {
                if (app.getPreferenceManager().isPremium()) {
                    dismissWithCheck();
                    return;
                }
                AppUtil.externalUrl("http://play.google.com/store/account/subscriptions", getContext());
            });


            if (!AppUtil.isNetworkAvailable(getContext())) {
                purchaseCard.setVisibility(View.GONE);
                plansContainer.setVisibility(View.GONE);
                errorText.setText(getString(R.string.no_internet_connection));
                errorDescription.setText(getString(R.string.connect_internet));
                restoreSubscription.setVisibility(View.GONE);
                errorContainer.setVisibility(View.VISIBLE);
                // Retry only rebuilds when the network is back, so tapping it while still offline
                // leaves the error screen as it is.
                tryNowButton.setOnClickListener(view -> {
                    if (AppUtil.isNetworkAvailable(getContext())) {
                        initDialog(root);
                    }
                });

            } else {
                purchaseCard.setVisibility(View.VISIBLE);
                plansContainer.setVisibility(View.VISIBLE);
                restoreSubscription.setVisibility(View.VISIBLE);
                // Each of these counts as a billing error: a missing manager, a client that is not
                // ready, or a subscription or in-app query whose result is null or false. A null
                // Boolean means the query has not finished yet.
                if (billingManager == null || !billingManager.isReady() ||
                        (billingManager.querySubscriptionSuccess == null || !billingManager.querySubscriptionSuccess) ||
                        (billingManager.queryInAppSuccess == null || !billingManager.queryInAppSuccess)) {
                    restoreSubscription.setVisibility(View.GONE);
                    purchaseCard.setVisibility(View.GONE);
                    plansContainer.setVisibility(View.GONE);
                    errorText.setText(getString(R.string.problem_getting_details));
                    errorDescription.setText(getString(R.string.try_again));
                    errorContainer.setVisibility(View.VISIBLE);
                    tryNowButton.setOnClickListener(view -> {
                        // Retry here restarts billing instead of rebuilding the view. The rebuild
                        // comes when the billing products broadcast reaches the receiver
                        // registered in onCreateView.
                        app.initBillingManager();
                    });
                    return;
                }


                List<SkuDetails> subSD, inAppSD;
                subSD = billingManager.subscriptionProductDetails;
                inAppSD = billingManager.inAppProductDetails;

                ActivePurchasesWrapper activePurchasesWrapper = billingManager.activePurchasesWrapper;

                // All three cards are hidden first, so that a rebuild with fewer products leaves
                // no old card showing; populatePlanCard makes visible only the ones it fills.
                root.findViewById(R.id.planInclude1).setVisibility(View.GONE);
                root.findViewById(R.id.planInclude2).setVisibility(View.GONE);
                root.findViewById(R.id.planInclude3).setVisibility(View.GONE);
                if (subSD == null || inAppSD == null)
                    return;
                List<SkuDetails> skuDetailsList = new ArrayList<>();
                // Subscriptions are added before in-app products, so they take the first card
                // slots, and only the first three products of this combined list are shown.
                skuDetailsList.addAll(subSD);
                skuDetailsList.addAll(inAppSD);
                if (skuDetailsList.isEmpty())
                    return;

                // The context is checked again because this method can run from a broadcast or
                // click after the fragment has been detached.
                if (getContext() == null)
                    return;


                populatePlanCards(root, skuDetailsList);


            }

        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Loads the banner from the app assets and sets the title. The default upgrade string is used
     * only when both the config title and the title reference are empty; otherwise AppUtil
     * resolves the title from the reference or the plain title.
     */
    private void initPremiumImage(View root) {
        ImageView imageView = root.findViewById(R.id.premiumImage);
        Glide.with(getContext())
                .load("file:///android_asset/app_images/default.webp")
                .apply(RequestOptions
                        .skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE))
                .into(imageView);
        TextView title = root.findViewById(R.id.salePageTitle);
        if (!StringUtils.isNotEmpty(config.getTitle()) && !StringUtils.isNotEmpty(config.getTitleRef()))
            title.setText(R.string.upgrade_to_premium);
        else
            title.setText(AppUtil.getTitleFromId(getContext(), config.getTitleRef(), config.getTitle()));

    }

    /**
     * Builds the feature strip. A sale item with the config discount comes first only when the
     * discount is positive, so the list has seven items with a discount and six without. For a
     * discount of 20 the first label is "20% off".
     */
    private void initPremiumPoints(View root) {
        recyclerView = (RecyclerView) root.findViewById(R.id.premiumPoints);
        List<HomeMenuItem> itemList = new ArrayList<>();
        if (config.getDiscount()>0){
            itemList.add(new HomeMenuItem("file:///android_asset/app_images/sale_icon.webp", (config.getDiscount()+"% off"), "sale",config.getDiscount()));

        }

        itemList.add(new HomeMenuItem("file:///android_asset/app_images/default.webp", getString(R.string.premium_point_short_templates), "templates"));
        itemList.add(new HomeMenuItem("file:///android_asset/app_images/removebg.gif", getString(R.string.premium_point_short_removebg), "removebg"));
        itemList.add(new HomeMenuItem("file:///android_asset/app_images/pro_sticker.webp", getString(R.string.premium_point_short_stickers), "stickers"));
        itemList.add(new HomeMenuItem("file:///android_asset/app_images/inpaint.gif", getString(R.string.premium_point_short_inpaint), "inpaint"));
        itemList.add(new HomeMenuItem("file:///android_asset/app_images/pro_filter.webp", getString(R.string.premium_point_short_filters), "filters"));
        itemList.add(new HomeMenuItem("file:///android_asset/app_images/remove-ads.png", getString(R.string.premium_point_short_no_ad), "ad"));


        // The click handler is empty, so tapping a feature item does nothing in this dialog.
        HomeMenuAdapter adapter = new HomeMenuAdapter(getContext(), itemList, "premiumfeature", item -> {
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));


    }

    /**
     * Fills one plan card for one product and colours it as selected when its SKU matches
     * selectedProduct, compared without regard to case. It also stores the fragment's context in
     * the context field, which the rest of this method reads.
     */
    private void populatePlanCard(View planView, SkuDetails skuDetails, SkuDetails selectedProduct) {
        planView.setVisibility(View.VISIBLE);
        TextView duration = planView.findViewById(R.id.planDuration);
        TextView priceText = planView.findViewById(R.id.price);
        TextView oldPrice = planView.findViewById(R.id.oldPrice);
        TextView offerPercent = planView.findViewById(R.id.offerPercentage);
        TextView priceSubText = planView.findViewById(R.id.priceSubText);
        TextView laterPrice = planView.findViewById(R.id.laterPrice);
        TextView trailPeriod = planView.findViewById(R.id.trailPeriod);
        laterPrice.setVisibility(View.GONE);
        trailPeriod.setVisibility(View.GONE);
        View offerTitle = planView.findViewById(R.id.offerTitle);

        MaterialCardView materialCardView = planView.findViewById(R.id.subscription_card);


        context = getContext();

        // Subscriptions take their name and price suffix from the ISO 8601 billing period. A
        // period outside the five listed keeps both strings empty, so the card then shows only "*"
        // as its title.
        if (skuDetails.getType().equalsIgnoreCase("subs")) {

            String priceSubTextReplace = "";
            String planName="";
            switch (skuDetails.getSubscriptionPeriod()) {
                case "P1W":
                    planName = context.getString(R.string.weekly_plan);
                    priceSubTextReplace = context.getString(R.string.per_week);
                    break;
                case "P1M":
                    planName = context.getString(R.string.monthly_plan);
                    priceSubTextReplace = context.getString(R.string.per_month);
                    break;
                case "P3M":
                    planName = context.getString(R.string.three_month_plan);
                    priceSubTextReplace = context.getString(R.string.per_3_months);
                    break;
                case "P6M":
                    planName = context.getString(R.string.six_months_plan);
                    priceSubTextReplace = context.getString(R.string.per_6_months);
                    break;
                case "P1Y":
                    planName = context.getString(R.string.yearly_plan);
                    priceSubTextReplace = context.getString(R.string.per_year);
                    break;

            }
            duration.setText(planName + "*");
            priceSubText.setText(priceSubTextReplace);
        } else {
            priceSubText.setText(context.getString(R.string.pay_only_once));
            duration.setText(context.getString(R.string.lifetime));
        }

        priceText.setText(skuDetails.getPrice());

        // When an introductory price exists, it becomes the main price and the regular price is
        // shown struck through. Otherwise the else branch shows the regular price and, if the
        // config has a discount, that discount as the offer percentage.
        if (StringUtils.isNotEmpty(skuDetails.getIntroductoryPrice())) {
            priceText.setText(skuDetails.getIntroductoryPrice());
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setText((skuDetails.getPrice()));
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Percentage saved, computed from micro-units with integer division. For a price of
            // 10,000,000 and an intro price of 7,000,000: (1,000,000,000 - 700,000,000) /
            // 10,000,000 = 30, shown as "30%". For 9,990,000 against 6,990,000 the result, 30.03,
            // is truncated to 30.
            long offerPer = (100 * skuDetails.getPriceAmountMicros() - 100 * skuDetails.getIntroductoryPriceAmountMicros()) / skuDetails.getPriceAmountMicros();
           String offerPerText = getString(R.string.offer_percentage);

            // For Arabic or Farsi, each "1" character in the loaded resource string is replaced
            // with a positional %1$s placeholder before String.format runs. The same step is
            // repeated for every localized template below, with "2" becoming %2$s where there is a
            // second argument.
            if (preferenceManager.getLanguage().equalsIgnoreCase("ar") ||preferenceManager.getLanguage().equalsIgnoreCase("fa"))
            {
                offerPerText = offerPerText.replace("1","%1$s");
            }


              offerPercent.setText(String.format(offerPerText, String.valueOf(offerPer) + ("%")));

            String laterPriceText = "";
            // Describes the intro price by its period. A monthly intro of a single cycle takes
            // only the price. Several monthly cycles also take the cycle count as a string, and a
            // yearly intro takes the price. Any other period leaves the text empty.
            switch (skuDetails.getIntroductoryPricePeriod()) {
                case "P1M":
                    if (skuDetails.getIntroductoryPriceCycles() == 1) {
                        laterPriceText = getString(R.string.intro_after_details_monthly);
                        if (preferenceManager.getLanguage().equalsIgnoreCase("ar") ||preferenceManager.getLanguage().equalsIgnoreCase("fa"))
                        {
                            laterPriceText = laterPriceText.replace("1","%1$s");
                        }

                        laterPriceText = String.format(laterPriceText, skuDetails.getIntroductoryPrice());
                    } else {
                        laterPriceText = getString(R.string.intro_after_details_monthly_multiple);
                        if (preferenceManager.getLanguage().equalsIgnoreCase("ar") ||preferenceManager.getLanguage().equalsIgnoreCase("fa"))
                        {
                            laterPriceText = laterPriceText.replace("1","%1$s").replace("2","%2$s");
                        }
                        laterPriceText = String.format(laterPriceText, skuDetails.getIntroductoryPrice(), (skuDetails.getIntroductoryPriceCycles() + ""));
                    }
                    break;
                case "P1Y":
                    laterPriceText = getString(R.string.intro_after_details_yearly);
                    if (preferenceManager.getLanguage().equalsIgnoreCase("ar") ||preferenceManager.getLanguage().equalsIgnoreCase("fa"))
                    {
                        laterPriceText = laterPriceText.replace("1","%1$s");
                    }


                    laterPriceText = String.format(laterPriceText, skuDetails.getIntroductoryPrice());
                    break;

            }


            // A three-day free trial puts the trial text in front of the intro text. The joining
            // word is " then " for English and ". " for other languages, for example "<trial text>
            // then <intro text>".
            switch (skuDetails.getFreeTrialPeriod()) {
                case "P3D":
                    // Prefix the intro price text with the free trial text
                    String trialText = getString(R.string.days_free_trail);
                    if (preferenceManager.getLanguage().equalsIgnoreCase("ar") ||preferenceManager.getLanguage().equalsIgnoreCase("fa"))
                    {
                        trialText = trialText.replace("1","%1$s");
                    }
                    laterPriceText = String.format(trialText, "3") + ((preferenceManager!=null&&preferenceManager.getLanguage().equalsIgnoreCase("en"))?" then ":". ") + laterPriceText;

                    break;
            }

            // The later-price line is shown only when some text was built above.
            if (StringUtils.isNotEmpty(laterPriceText)) {
                laterPrice.setVisibility(View.VISIBLE);
                laterPrice.setText(laterPriceText);
            } else {
                laterPrice.setVisibility(View.GONE);
            }

            Log.d("Purchase", "populatePlanCard: " + skuDetails);

        } else {
            if (config.getDiscount()>0){
                String offerPerText = getString(R.string.offer_percentage);
                if (preferenceManager.getLanguage().equalsIgnoreCase("ar") ||preferenceManager.getLanguage().equalsIgnoreCase("fa"))
                {
                    offerPerText = offerPerText.replace("1","%1$s");
                }


                offerPercent.setText(String.format(offerPerText, String.valueOf(config.getDiscount()) + ("%")));


            }
            priceText.setText(skuDetails.getPrice());
            oldPrice.setVisibility(View.GONE);
        }
        // The trial badge does not depend on the intro price: any product with a P3D trial shows
        // it, with the count fixed at "3". Other trial periods leave the badge hidden.
        switch (skuDetails.getFreeTrialPeriod()) {
            case "P3D":
                trailPeriod.setVisibility(View.VISIBLE);
                String trailPeriodText = getString(R.string.days_free_trail);
                if (preferenceManager.getLanguage().equalsIgnoreCase("ar") ||preferenceManager.getLanguage().equalsIgnoreCase("fa"))
                {
                    trailPeriodText = trailPeriodText.replace("1","%1$s");
                }
                trailPeriod.setText(String.format(trailPeriodText, "3"));
                break;
        }
        Log.d("Purchase", "populatePlanCard: " + skuDetails.getFreeTrialPeriod());


        // The "recommended" header appears only on the card whose SKU matches the remote config
        // value "sub_recommended_product_v3", compared without regard to case.
        if (skuDetails.getSku().equalsIgnoreCase(AppUtil.getRemoteStringValue(context, "sub_recommended_product_v3"))) {
            offerTitle.setVisibility(View.VISIBLE);
        } else {
            offerTitle.setVisibility(View.GONE);
        }

        // The selected card gets the selected background and text colours. Every other card is
        // reset to the unselected colours, so repainting all cards after a click moves the
        // highlight.
        if (selectedProduct != null && skuDetails.getSku().equalsIgnoreCase(selectedProduct.getSku())) {
            materialCardView.setCardBackgroundColor(context.getResources().getColor(R.color.subscriptionSelectedColor));
            duration.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            laterPrice.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            priceText.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            oldPrice.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            priceSubText.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));


        } else {
            materialCardView.setCardBackgroundColor(context.getResources().getColor(R.color.subscriptionUnSelectedColor));
            duration.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            laterPrice.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            priceText.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            oldPrice.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            priceSubText.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));


        }
    }


    /**
     * Lays out up to three products in fixed card slots, chooses the default selection and wires
     * each card's click. The default is the remote "sub_default_product_v3" SKU when it is among
     * the first three products; otherwise it is the remote lifetime SKU, which may match none of
     * them, and then no card starts selected.
     */
    private void populatePlanCards(View root, List<SkuDetails> skuDetailsList) {
        String recommendedPurchase = AppUtil.getRemoteStringValue(getContext(), "sub_default_product_v3");
        // Fall back to the lifetime product when the default product is not among the shown plans
        boolean defaultFound = false;
        for (int i = 0; i < 3 && i < skuDetailsList.size(); i++) {
            if (skuDetailsList.get(i).getSku().equalsIgnoreCase(recommendedPurchase)) {
                defaultFound = true;
                break;
            }
        }
        if (!defaultFound) {
            recommendedPurchase = AppUtil.getRemoteStringValue(getContext(), "sub_lifetime_product_v3");
        }
        for (int i = 0; i < 3 && i < skuDetailsList.size(); i++) {
            View planView;

            switch (i) {
                case 0:
                default:
                    planView = root.findViewById(R.id.planInclude1);
                    break;
                case 1:
                    planView = root.findViewById(R.id.planInclude2);
                    break;
                case 2:
                    planView = root.findViewById(R.id.planInclude3);
                    break;
            }

            // The default is applied only while nothing is selected, so a choice the user made
            // earlier survives rebuilds that come from broadcasts or clicks.
            if (selectedSkuDetails.get("selected") == null && skuDetailsList.get(i).getSku().equalsIgnoreCase(recommendedPurchase)) {

                selectedSkuDetails.put("selected", skuDetailsList.get(i));

            }
            final SkuDetails skuDetails = skuDetailsList.get(i);
            // A card tap records that product as the selection, opens the purchase flow for it,
            // and then repaints all cards so the highlight follows the tap. The repaint also wires
            // the click listeners again.
            planView.setOnClickListener(v -> {
                selectedSkuDetails.put("selected", skuDetails);
                triggerPurchase();
                populatePlanCards(root, skuDetailsList);
            });

            populatePlanCard(planView, skuDetailsList.get(i), selectedSkuDetails.get("selected"));
        }
    }


    /**
     * Removes any fragment already shown under the "fragment_purchase" tag, then shows a new
     * dialog with no arguments, so templateName and slideType stay null. An IllegalStateException
     * from the fragment manager is logged and nothing is shown.
     */
    public static void showDialog(FragmentManager fm) {
        try {
            Fragment prev = fm.findFragmentByTag("fragment_purchase");
            if (prev != null) {
                fm.beginTransaction().remove(prev).commit();
            }
            PurchaseDialogOfferNormal fragment = new PurchaseDialogOfferNormal();
            fragment.show(fm, "fragment_purchase");
        } catch (IllegalStateException ex) {
            Log.e("IllegalStateException", "Exception", ex);
        }
    }

    /**
     * Same as the overload above but passes the template name and slide type as arguments; an
     * empty type is stored as "default". Neither overload stores the "data" argument that onCreate
     * reads.
     */
    public static void showDialog(FragmentManager fm, String type, String templateName) {
        try {
            Fragment prev = fm.findFragmentByTag("fragment_purchase");
            if (prev != null) {
                fm.beginTransaction().remove(prev).commit();
            }
            PurchaseDialogOfferNormal fragment = new PurchaseDialogOfferNormal();
            Bundle args = new Bundle();
            args.putString("templateName", templateName);
            args.putString(SLIDE_TYPE_KEY, StringUtils.isNotEmpty(type) ? type : "default");
            fragment.setArguments(args);

            fragment.show(fm, "fragment_purchase");
        } catch (IllegalStateException ex) {
            Log.e("IllegalStateException", "Exception", ex);
        }
    }


    /**
     * Does nothing until a product is selected; otherwise it hands that product, the host activity
     * and this listener to the application's BillingManager.
     */
    private void triggerPurchase() {
        if (selectedSkuDetails.get("selected") == null) {
            return;
        }
        MyApplication app = (MyApplication) getContext().getApplicationContext();
        app.billingManager.triggerPurchase(getActivity(), selectedSkuDetails.get("selected"), this);
    }

    /**
     * Billing reports that the product is already owned: show a message, close the dialog, and let
     * the host react as it does after a purchase. Callbacks that arrive once the fragment is
     * detached are ignored.
     */
    @Override
    public void alreadyPurchased() {
        if (!isAdded())
            return;
        try {
            Toast.makeText(getContext(), getString(R.string.purchase_already_purchased), Toast.LENGTH_SHORT).show();
            dismissWithCheck();
            mListener.afterPurchased();

        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }


    /**
     * Billing could not start the flow: show the error and close the dialog, without notifying the
     * host of a purchase.
     */
    @Override
    public void notReady() {
        if (!isAdded())
            return;
        try {
            Toast.makeText(getContext(), getString(R.string.purchase_error), Toast.LENGTH_SHORT).show();
            dismissWithCheck();

        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }


    /**
     * Requires the host listener, taken first from the parent fragment and then from the activity;
     * attaching to a host that provides neither throws a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof PurchaseDialog.PurchaseDialogListener) {
            mListener = (PurchaseDialog.PurchaseDialogListener) getParentFragment();
        } else if (context instanceof PurchaseDialog.PurchaseDialogListener) {
            mListener = (PurchaseDialog.PurchaseDialogListener) context;
        } else {

            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are updated for the saved locale before any strings load, and the full-screen
        // no-title theme is set here because a style must be set before the dialog is created.
        LocaleUtil.updateResource(getContext());
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (getArguments() != null) {
            templateName = getArguments().getString("templateName", "");
            slideType = getArguments().getString(SLIDE_TYPE_KEY, "");
            // purchaseData is null whenever the "data" argument is absent; onPurchased passes it
            // on as it is.
            purchaseData = (PurchaseDataToSend) getArguments().getSerializable("data");
        }
        selectedSkuDetails = new HashMap<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_purchase_offer_normal, container, false);
        View backButton = view.findViewById(R.id.back);
        backButton.setOnClickListener(v -> dismissWithCheck());
        // An empty config is the fallback when the application has none or reading it throws. It
        // has to be set before initPremiumImage, initPremiumPoints and the plan cards run, because
        // all of them read it.
        config = new SalePageConfig();
        try {
            MyApplication myApplication = (MyApplication) getContext().getApplicationContext();
            SalePageConfig salePageConfig = myApplication.getSalePageConfig();
            if (salePageConfig != null) {
                config = salePageConfig;
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        initPremiumImage(view);
        initPremiumPoints(view);
        initDialog(view);


        // Rebuilds the plan area whenever billing announces new product data. It is registered for
        // the view's lifetime and unregistered in onDestroyView, so a dismissed dialog does not
        // keep receiving.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initDialog(view);
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new IntentFilter("com.evroza.postermaker.data.service.action.BILLING_PRODUCTS_BROADCAST_ACTION"));

        return view;
    }


    @Override
    public void onDestroyView() {

        try {
            // The null checks skip unregistering when no receiver was made or the fragment no
            // longer has a context; any failure while unregistering is logged.
            if (broadcastReceiver != null && getContext() != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }

        super.onDestroyView();
    }

    /**
     * Every way of closing, whether back button, purchase or billing error, ends here and tells
     * the host that the dialog closed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            if (mListener != null) {
                mListener.onPurchaseDialogClosed();
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Shows the billing response code next to the generic error. Exceptions are swallowed, for
     * example when getString runs after the fragment has been detached.
     */
    @Override
    public void onPurchaseError(int responseCode) {
        try {
            Toast.makeText(getContext(), getString(R.string.purchase_error) + " " + responseCode, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPurchaseUserCancelled() {
        if (!isAdded())
            return;
        AppUtil.trackEvent(getContext(), "PurchasedCancelled", templateName, "");
    }

    /**
     * On success it logs the event, reports the sale with the selected SKU and price (empty
     * strings if nothing is selected) and notifies the host. Closing the dialog is in a separate
     * try, so the dialog still closes when any of those steps throws.
     */
    @Override
    public void onPurchased() {
        if (!isAdded())
            return;
        try {
            AppUtil.trackEvent(getContext(), "Purchased", templateName, "");
            Toast.makeText(getContext(), getString(R.string.purchase_success), Toast.LENGTH_SHORT).show();
            String sku = "";
            String price = "";
            SkuDetails skuDetails = selectedSkuDetails.get("selected");
            if (skuDetails != null) {
                sku = skuDetails.getSku();
                price = skuDetails.getPrice();
            }
            AppServerDataHandler.getInstance(getContext()).sendPosterSale(purchaseData, sku, price);
            mListener.afterPurchased();

        } catch (Exception e) {
            AppUtil.logException(e);
        }
        try {
            dismissWithCheck();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onResume() {
        // The window is widened to match the parent on each resume, because dialog windows
        // otherwise wrap their content width.
        super.onResume();
        // Store access variables for window and blank point
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
