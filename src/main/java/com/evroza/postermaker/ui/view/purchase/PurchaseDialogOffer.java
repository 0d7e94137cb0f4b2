/*
 * Shows a full-screen dialog offering up to three purchase plans. The plans are built from the
 * billing manager's subscription and in-app product lists, and a remote JSON sale-page config
 * styles the page. onCreate reads the arguments and creates the selection map, and onCreateView
 * parses the config and calls initDialog. initDialog either shows an error panel or fills the plan
 * cards through populatePlanCards and populatePlanCard. A local broadcast receiver runs initDialog
 * again whenever billing products arrive and is unregistered in onDestroyView. Tapping a card
 * stores its SkuDetails and starts a purchase through BillingManager, and the listener callbacks
 * report the result, notify the host activity and dismiss the dialog.
 */
package com.evroza.postermaker.ui.view.purchase;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.SalePageConfig;
import com.evroza.postermaker.ui.view.common.PurchaseDialog;
import com.evroza.postermaker.util.ActivePurchasesWrapper;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.BillingManager;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.Glide;
import org.apache.commons.lang3.StringUtils;

/**
 * Dialog shows the purchase offers available
 */
public class PurchaseDialogOffer extends DialogFragment implements BillingManager.CustomPurchaseListener {
    /**
     * Bundle key for the slide type; showDialog stores "default" under it when the caller passes
     * an empty value.
     */
    public static final String SLIDE_TYPE_KEY = "slide_type";
    Context context;
    /**
     * templateName is only passed to the purchase tracking events; slideType is read from the
     * arguments but not used further here.
     */
    String templateName, slideType;
    PreferenceManager preferenceManager;
    /**
     * Read from the "data" argument. Neither showDialog overload puts that entry, so on those
     * paths it is null when handed to sendPosterSale.
     */
    private PurchaseDataToSend purchaseData;
    /**
     * Set in onAttach from the host activity; alreadyPurchased and onPurchased call afterPurchased
     * on it.
     */
    private PurchaseDialog.PurchaseDialogListener mListener;
    /**
     * Replaced in onCreateView by the parsed remote config; a default instance stays if parsing
     * fails.
     */
    private SalePageConfig config;
    /**
     * Holds at most one entry, under the key "selected", for the plan the next purchase will buy.
     * Created in onCreate, and read by triggerPurchase, onPurchased and the card highlighting.
     */
    Map<String, SkuDetails> selectedSkuDetails;
    BroadcastReceiver broadcastReceiver;

    public PurchaseDialogOffer() {
    }

    /**
     * Any dialog already shown under the same tag is removed first, so only one offer dialog is on
     * screen. Fragment transactions made after the host saved its state throw
     * IllegalStateException, which is logged here instead of crashing.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        try {
            final String dialogTag = "fragment_purchase";
            Fragment prev = fragmentManager.findFragmentByTag(dialogTag);
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }

            // Create the fragment and show it as a dialog.
            DialogFragment dialogFragment = new PurchaseDialogOffer();
            dialogFragment.show(fragmentManager, dialogTag);
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * Same flow as the overload above, but it also bundles the template name and the slide type
     * for onCreate to read.
     */
    public static void showDialog(FragmentManager fragmentManager, String slide_type, String templateName) {
        try {
            final String dialogTag = "fragment_purchase";
            Fragment prev = fragmentManager.findFragmentByTag(dialogTag);
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }

            // Create the fragment and show it as a dialog.
            PurchaseDialogOffer dialogFragment = new PurchaseDialogOffer();
            Bundle bundle = new Bundle();
            bundle.putString("templateName", templateName);
            bundle.putString(SLIDE_TYPE_KEY, StringUtils.isNotEmpty(slide_type) ? slide_type : "default");
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fragmentManager, dialogTag);
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }


    /**
     * Dismiss errors are logged rather than thrown, because billing callbacks can arrive when the
     * dialog can no longer be dismissed.
     */
    private void dismissWithCheck() {
        try {
            dismiss();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Static entry point used by the broadcast receiver to rebuild this instance's views.
     */
    static void refreshDialog(PurchaseDialogOffer offer, View view) {
        offer.initDialog(view);
    }

    /**
     * Can run many times: from onCreateView, from the offline retry button and on each billing
     * broadcast. So it sets every panel's visibility again before picking one of three states:
     * offline, billing not ready, or plans. Any exception thrown while building is logged, and the
     * screen stays as far as it got.
     */
    private void initDialog(View view) {
        try {
            MyApplication app = (MyApplication) getContext().getApplicationContext();
            preferenceManager = app.getPreferenceManager();
            if (getContext() == null) {
                return;
            }

            ((TextView) view.findViewById(R.id.saleTitle)).setText(AppUtil.getTitleFromId(getContext(), config.getTitleRef(), config.getTitle()));
            if (StringUtils.isNotEmpty(config.getTitleColor()))
                ((TextView) view.findViewById(R.id.saleTitle)).setTextColor(Color.parseColor(config.getTitleColor()));

            TextView percentageTV = ((TextView) view.findViewById(R.id.offerPercentage));
            String saleOfferPercentageText = getString(R.string.offer_percentage);
            // For the language codes "ar" and "fa", every character '1' in the localized template
            // becomes the %1$s placeholder before formatting. With a config discount of 30, "30%"
            // is put into the placeholder.
            if (preferenceManager.getLanguage().equalsIgnoreCase("ar") || preferenceManager.getLanguage().equalsIgnoreCase("fa")) {
                saleOfferPercentageText = saleOfferPercentageText.replace("1", "%1$s");
            }
            ((TextView) view.findViewById(R.id.offerPercentage)).setText(String.format(saleOfferPercentageText, config.getDiscount() + "%"));
            if (StringUtils.isNotEmpty(config.getDiscountColor()))
                percentageTV.setTextColor(Color.parseColor(config.getDiscountColor()));

            TextView tryFree = ((TextView) view.findViewById(R.id.tryFree));
            // The free-trial label is shown only when the config says a trial exists, but the
            // blink animation is started either way.
            tryFree.setVisibility(config.isFreeTrailAvailable() ? View.VISIBLE : View.GONE);
            Animation blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
            tryFree.startAnimation(blinkAnimation);
            if (StringUtils.isNotEmpty(config.getTrailColor()))
                tryFree.setTextColor(Color.parseColor(config.getTrailColor()));

            CardView purchaseCard = view.findViewById(R.id.purchaseCard);
            View plansContainer = view.findViewById(R.id.plansContainer);
            purchaseCard.setOnClickListener(v -> triggerPurchase());


            ((TextView) view.findViewById(R.id.purchasePrice)).setText("");
            purchaseCard.setVisibility(View.VISIBLE);
            BillingManager billingManager = app.billingManager;

            //error cases
            View errorContainer = view.findViewById(R.id.errorContainer);
            errorContainer.setVisibility(View.GONE);
            View retryButton = view.findViewById(R.id.tryNow);
            TextView errorTextView0 = view.findViewById(R.id.errorMessage);
            TextView errorTextView1 = view.findViewById(R.id.errorDescription);
            TextView restoreText = view.findViewById(R.id.restore_subscription);
            // A user who is already premium only closes the dialog; anyone else is sent to the
            // store's subscription management page through AppUtil.externalUrl.
            restoreText.setOnClickListener(v -> {
                if (app.getPreferenceManager().isPremium()) {
                    dismissWithCheck();
                } else {
                    AppUtil.externalUrl("http://play.google.com/store/account/subscriptions", getContext());
                }
            });
            // Offline, the plans and restore link are hidden and a no-internet message shows.
            // Retry runs initDialog again only once a network is present, so tapping while still
            // offline does nothing.
            if (!AppUtil.isNetworkAvailable(getContext())) {
                purchaseCard.setVisibility(View.GONE);
                plansContainer.setVisibility(View.GONE);
                errorTextView0.setText(getString(R.string.no_internet_connection));
                errorTextView1.setText(getString(R.string.connect_internet));
                restoreText.setVisibility(View.GONE);
                errorContainer.setVisibility(View.VISIBLE);

                retryButton.setOnClickListener(v -> {
                    if (AppUtil.isNetworkAvailable(getContext())) {
                        initDialog(view);
                    }
                });


            } else {
                purchaseCard.setVisibility(View.VISIBLE);
                plansContainer.setVisibility(View.VISIBLE);
                restoreText.setVisibility(View.VISIBLE);
                // Plans are shown only if the manager exists, is ready, and both query flags are
                // true. These flags are Boolean objects, and null counts as failure.
                if (billingManager == null || !billingManager.isReady() || billingManager.querySubscriptionSuccess == null || !billingManager.querySubscriptionSuccess || billingManager.queryInAppSuccess == null || !billingManager.queryInAppSuccess) {
                    restoreText.setVisibility(View.GONE);
                    purchaseCard.setVisibility(View.GONE);
                    plansContainer.setVisibility(View.GONE);
                    errorTextView0.setText(getString(R.string.problem_getting_details));
                    errorTextView1.setText(getString(R.string.try_again));
                    errorContainer.setVisibility(View.VISIBLE);
                    // Retry only sets up billing again; the card refresh comes from the broadcast
                    // receiver registered in onCreateView, not from this listener.
                    retryButton.setOnClickListener(v -> {
                        app.initBillingManager();
                    });

                    return;
                } else {
                    billingManager = app.billingManager;
                    List<SkuDetails> subscriptionDetails = billingManager.subscriptionProductDetails;
                    List<SkuDetails> productDetails = billingManager.inAppProductDetails;
                    ActivePurchasesWrapper purchasesWrapper = billingManager.activePurchasesWrapper;

                    // All three card slots are hidden first, so slots with no product stay hidden.
                    // Skipping this would leave cards from an earlier run visible.
                    view.findViewById(R.id.planInclude1).setVisibility(View.GONE);
                    view.findViewById(R.id.planInclude2).setVisibility(View.GONE);
                    view.findViewById(R.id.planInclude3).setVisibility(View.GONE);

                    // If either list is missing, the cards simply stay hidden, with no error
                    // shown.
                    if (subscriptionDetails == null || productDetails == null)
                        return;
                    // Subscriptions come first and in-app products after them, and this order
                    // decides which card slot each product takes.
                    List<SkuDetails> allDetails = new ArrayList<>();
                    allDetails.addAll(subscriptionDetails);
                    allDetails.addAll(productDetails);

                    if (!allDetails.isEmpty() && getContext() != null)
                        populatePlanCards(view, allDetails);
                }
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Picks the initially highlighted SKU and fills up to three card slots, giving each one a
     * click handler that selects it and starts a purchase.
     */
    private void populatePlanCards(View view, List<SkuDetails> allDetails) {
        String selectedSKU = AppUtil.getRemoteStringValue(getContext(), "sub_default_product_v3");
        int cardCount = 3;
        // Fall back to the lifetime product when the default one is not among the shown cards
        for (int i = 0; ; i++) {
            // The loop ends here when the remote default SKU did not match any of the first three
            // products. Example: with four products and the default at index 3, i reaches 3 first,
            // so the lifetime SKU is used.
            if (i >= cardCount || i >= allDetails.size()) {
                selectedSKU = AppUtil.getRemoteStringValue(getContext(), "sub_lifetime_product_v3");
                break;
            }
            if (allDetails.get(i).getSku().equalsIgnoreCase(selectedSKU))
                break;

        }

        View cardView;
        // Index i always stays below 3, so the default branch of the switch never runs.
        for (int i = 0; i < 3 && i < allDetails.size(); i++) {
            switch (i) {
                case 0:
                    cardView = view.findViewById(R.id.planInclude1);
                    break;
                case 1:
                    cardView = view.findViewById(R.id.planInclude2);
                    break;
                case 2:
                    cardView = view.findViewById(R.id.planInclude3);
                    break;
                default:
                    cardView = view.findViewById(R.id.planInclude1);
            }

            // Only fills an empty selection, so the remote default is applied on the first render
            // and a later tap is not overwritten when the cards are drawn again.
            if (selectedSkuDetails.get("selected") == null && allDetails.get(i).getSku().equalsIgnoreCase(selectedSKU)) {
                selectedSkuDetails.put("selected", allDetails.get(i));
            }
            final int finalI = i;
            // A tap stores the plan, starts the purchase at once, and then draws all cards again
            // so the highlight moves; drawing again also sets new listeners on the same views.
            cardView.setOnClickListener(view1 -> {
                selectedSkuDetails.put("selected", allDetails.get(finalI));
                triggerPurchase();
                populatePlanCards(view, allDetails);
            });

            populatePlanCard(cardView, allDetails.get(i), selectedSkuDetails.get("selected"));
        }
    }

    @SuppressLint("SetTextI18n")
    private void populatePlanCard(View include, SkuDetails model, SkuDetails selectedSkuDetails) {
        include.setVisibility(View.VISIBLE);


        TextView planDuration = include.findViewById(R.id.planDuration);
        TextView price = include.findViewById(R.id.price);
        TextView oldPrice = include.findViewById(R.id.oldPrice);
        TextView offerPercentage = include.findViewById(R.id.offerPercentage);
        TextView priceSubText = include.findViewById(R.id.priceSubText);
        TextView laterPrice = include.findViewById(R.id.laterPrice);
        TextView trialPeriod = include.findViewById(R.id.trailPeriod);
        laterPrice.setVisibility(View.GONE);
        trialPeriod.setVisibility(View.GONE);

        View offerTitle = include.findViewById(R.id.offerTitle);
        View selectedCheck = include.findViewById(R.id.selectedCheck);
        MaterialCardView subscriptionCard = include.findViewById(R.id.subscription_card);
        // The context field is overwritten on every card render and then used for string and color
        // lookups below.
        context = getContext();
        if (model.getType().equalsIgnoreCase("subs")) {
            String planDur = "";
            String pricePer = "";

            // Subscription periods are ISO 8601 durations such as "P1M". Any period not listed
            // leaves both strings empty, so the card title shows only "*".
            switch (model.getSubscriptionPeriod()) {
                case "P1W":
                    planDur = context.getString(R.string.weekly_plan);
                    pricePer = context.getString(R.string.per_week);
                    break;
                case "P1M":
                    planDur = context.getString(R.string.monthly_plan);
                    pricePer = context.getString(R.string.per_month);
                    break;
                case "P3M":
                    planDur = context.getString(R.string.three_month_plan);
                    pricePer = context.getString(R.string.per_3_months);
                    break;
                case "P6M":
                    planDur = context.getString(R.string.six_months_plan);
                    pricePer = context.getString(R.string.per_6_months);
                    break;
                case "P1Y":
                    planDur = context.getString(R.string.yearly_plan);
                    pricePer = context.getString(R.string.per_year);
                    break;
            }

            planDuration.setText(planDur + "*");
            priceSubText.setText(pricePer);
        } else {
            // Non-subscription products are shown as one-time lifetime purchases, with the
            // discount taken from the sale config, not from the product price.
            offerPercentage.setText("- " + config.getDiscount() + "%");
            priceSubText.setText(context.getString(R.string.pay_only_once));
            planDuration.setText(context.getString(R.string.lifetime));
        }


        price.setText(model.getPrice());
        // With an introductory price, that price becomes the main figure and the regular price is
        // shown struck through.
        if (StringUtils.isNotEmpty(model.getIntroductoryPrice())) {
            price.setText(model.getIntroductoryPrice());
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setText(model.getPrice());
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            long introPrice = model.getIntroductoryPriceAmountMicros();
            long fullPrice = model.getPriceAmountMicros();

            // Prices are in micros, and integer division truncates. Example: a full price of
            // 9,990,000 and an intro price of 4,990,000 give 500,000,000 / 9,990,000 = 50, so "-
            // 50%" is shown.
            long introPercentage = (fullPrice * 100 - introPrice * 100) / fullPrice;
            offerPercentage.setText("- " + introPercentage + "%");
            String offerText = "";
            // The follow-on text depends on the intro period. Monthly offers use a separate
            // template when there is more than one cycle, with the cycle count as the second
            // placeholder. Any other period leaves the text empty.
            switch (model.getIntroductoryPricePeriod()) {
                case "P1M":
                    if (model.getIntroductoryPriceCycles() == 1) {
                        offerText = getString(R.string.intro_after_details_monthly);
                        if (preferenceManager.getLanguage().equalsIgnoreCase("ar") || preferenceManager.getLanguage().equalsIgnoreCase("fa")) {
                            offerText = offerText.replace("1", "%1$s");
                        }
                        offerText = String.format(offerText, model.getIntroductoryPrice());
                    } else {
                        offerText = getString(R.string.intro_after_details_monthly_multiple);
                        if (preferenceManager.getLanguage().equalsIgnoreCase("ar") || preferenceManager.getLanguage().equalsIgnoreCase("fa")) {
                            offerText = offerText.replace("1", "%1$s").replace("2", "%2$s");
                        }
                        offerText = String.format(offerText, model.getIntroductoryPrice(), model.getIntroductoryPriceCycles() + "");
                    }

                    break;
                case "P1Y":
                    offerText = getString(R.string.intro_after_details_yearly);
                    if (preferenceManager.getLanguage().equalsIgnoreCase("ar") || preferenceManager.getLanguage().equalsIgnoreCase("fa")) {
                        offerText = offerText.replace("1", "%1$s");
                    }
                    offerText = String.format(offerText, model.getIntroductoryPrice());

                    break;
            }

            // A 3-day free trial is put in front of the offer text, joined with " then " in
            // English and ". " in every other language.
            switch (model.getFreeTrialPeriod()) {
                case "P3D":
                    String trialText = getString(R.string.days_free_trail);
                    if (preferenceManager.getLanguage().equalsIgnoreCase("ar") || preferenceManager.getLanguage().equalsIgnoreCase("fa")) {
                        trialText = trialText.replace("1", "%1$s");
                    }
                    trialText = String.format(trialText, "3");

                    offerText = trialText + ((preferenceManager != null && preferenceManager.getLanguage().equalsIgnoreCase("en")) ? " then " : ". ") + offerText;
                    break;
            }
            // The later-price row is shown only when some offer or trial text was built.
            if (StringUtils.isNotEmpty(offerText)) {
                laterPrice.setVisibility(View.VISIBLE);
                laterPrice.setText(offerText);
            } else {
                laterPrice.setVisibility(View.GONE);
            }
            Log.d("Purchase", "populatePlanCard: " + model);
        } else {
            price.setText(model.getPrice());
            oldPrice.setVisibility(View.GONE);
        }

        // The trial badge appears only for a "P3D" trial period; every other period keeps it
        // hidden from the reset above.
        switch (model.getFreeTrialPeriod()) {
            case "P3D":
                trialPeriod.setVisibility(View.VISIBLE);
                String trialText = getString(R.string.days_free_trail);
                if (preferenceManager.getLanguage().equalsIgnoreCase("ar") || preferenceManager.getLanguage().equalsIgnoreCase("fa")) {
                    trialText = trialText.replace("1", "%1$s");
                }
                trialText = String.format(trialText, "3");
                trialPeriod.setText(trialText);
                break;
        }
        Log.d("Purchase", "populatePlanCard: " + model.getFreeTrialPeriod());

        // The "recommended" banner marks the product whose SKU matches the remote
        // recommended-product value, compared without regard to case.
        if (model.getSku().equalsIgnoreCase(AppUtil.getRemoteStringValue(context, "sub_recommended_product_v3"))) {
            offerTitle.setVisibility(View.VISIBLE);
        } else {
            offerTitle.setVisibility(View.GONE);
        }
        // SKUs are compared without regard to case; with no selection, every card gets the
        // unselected colors.
        if (selectedSkuDetails != null && model.getSku().equalsIgnoreCase(selectedSkuDetails.getSku())) {
            subscriptionCard.setCardBackgroundColor(context.getResources().getColor(R.color.subscriptionSelectedColor));
            planDuration.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            laterPrice.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            price.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            oldPrice.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            priceSubText.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));

            selectedCheck.setVisibility(View.VISIBLE);
        } else {
            subscriptionCard.setCardBackgroundColor(context.getResources().getColor(R.color.subscriptionUnSelectedColor));
            planDuration.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            laterPrice.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            price.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            oldPrice.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            priceSubText.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));

            selectedCheck.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing until a plan is selected. Otherwise it passes this fragment as the listener, so
     * the results come back through the callback methods below.
     */
    private void triggerPurchase() {
        if (selectedSkuDetails.get("selected") == null)
            return;

        MyApplication app = (MyApplication) getContext().getApplicationContext();
        app.billingManager.triggerPurchase(getActivity(), selectedSkuDetails.get("selected"), this);
    }

    @Override
    public void alreadyPurchased() {
        if (!isAdded())
            return;
        try {
            Toast.makeText(getContext(), getString(R.string.purchase_already_purchased), Toast.LENGTH_SHORT).show();
            dismissWithCheck();
            // The host is told to treat the user as having purchased, just as after a new
            // purchase.
            mListener.afterPurchased();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void notReady() {
        if (!isAdded())
            return;
        try {
            Toast.makeText(getContext(), getString(R.string.purchase_error), Toast.LENGTH_SHORT).show();
            // The dialog closes without notifying the host listener.
            dismissWithCheck();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement PurchaseDialogListener; any other host fails at attach
        // time with a RuntimeException.
        if (context instanceof PurchaseDialog.PurchaseDialogListener) {
            mListener = (PurchaseDialog.PurchaseDialogListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen theme with no title bar; onResume also makes the window width fill the
        // screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        if (getArguments() != null) {
            templateName = getArguments().getString("templateName", "");
            slideType = getArguments().getString(SLIDE_TYPE_KEY, "");
            purchaseData = (PurchaseDataToSend) getArguments().getSerializable("data");
        }
        // Created here, before onCreateView runs initDialog, because populatePlanCards reads and
        // writes this map.
        selectedSkuDetails = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_purchase_offer, container, false);
        view.findViewById(R.id.back).setOnClickListener(v -> dismissWithCheck());
        // The config must be ready before initDialog, which reads its title, discount and trial
        // fields.
        config = new SalePageConfig();
        String configJson = AppUtil.getRemoteStringValue(getContext(), "sale_page_config_v3");
        try {
            // If parsing throws or finds no value, the default SalePageConfig created above is kept.
            SalePageConfig parsedConfig = new Gson().fromJson(configJson, SalePageConfig.class);
            if (parsedConfig != null)
                config = parsedConfig;
        } catch (Exception e) {
            e.printStackTrace();
        }

        initDialog(view);
        ImageView backgroundImageView = view.findViewById(R.id.backgroundImage);
        if (StringUtils.isNotEmpty(config.getBgColor()))
            backgroundImageView.setBackgroundColor(Color.parseColor(config.getBgColor()));
        if (StringUtils.isNotEmpty(config.getBgImage()))
            Glide.with(getContext()).load(config.getBgImage()).into(backgroundImageView);


        // Registered after the first initDialog, so every later product broadcast rebuilds the
        // same inflated view.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshDialog(PurchaseDialogOffer.this, view);
            }
        };

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new IntentFilter("com.evroza.postermaker.data.service.action.BILLING_PRODUCTS_BROADCAST_ACTION"));


        return view;
    }

    @Override
    public void onDestroyView() {
        // The reference is set to null after unregistering so that a second pass through here does
        // not unregister it again.
        if (broadcastReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPurchaseError(int errorCode) {
        try {
            Toast.makeText(getContext(), (getString(R.string.purchase_error) + " " + errorCode), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPurchaseUserCancelled() {
        if (!isAdded())
            return;
        AppUtil.trackEvent(getContext(), "PurchasedCancelled", templateName, "");
    }

    @Override
    public void onPurchased() {
        if (!isAdded())
            return;
        try {
            AppUtil.trackEvent(getContext(), "Purchased", templateName, "");
            Toast.makeText(getContext(), getString(R.string.purchase_success), Toast.LENGTH_SHORT).show();
            String sku = "";
            String price = "";
            if (selectedSkuDetails.get("selected") != null) {
                sku = selectedSkuDetails.get("selected").getSku();
                price = selectedSkuDetails.get("selected").getPrice();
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
        super.onResume();
        // Applied on every resume so that the dialog window width matches the screen width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

}
