/*
 * Wraps the Play Billing client for subscriptions and one lifetime in-app product. initialize
 * connects the client and, once setup succeeds, starts two chains: getActivePurchases queries
 * owned subscriptions and in-app items, acknowledges them and writes premium flags to
 * PreferenceManager, while getProductDetails reads product ids from remote config and queries
 * their SkuDetails, in-app first and subscriptions after, ending in a local broadcast. Results
 * land in public fields and in nullable Boolean flags, where null means pending. triggerPurchase
 * launches the purchase flow, and onPurchasesUpdated routes its outcome to the stored
 * CustomPurchaseListener.
 */
package com.evroza.postermaker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.subjects.PublishSubject;

import org.apache.commons.lang3.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Registered as the client's purchases listener in initialize and as the acknowledge callback in
 * acknowledgePurchase, so both kinds of results come back to this instance.
 */
public class BillingManager implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * Action of the local broadcast that querySubscriptions sends once both product detail queries
     * have succeeded; the intent carries no extras.
     */
    public static final String BILLING_PRODUCTS_BROADCAST_ACTION =
            "com.evroza.postermaker.data.service.action.BILLING_PRODUCTS_BROADCAST_ACTION";
    /**
     * Values pushed through billingObservable: 1 when setup succeeds, 0 when setup fails or the
     * service disconnects.
     */
    public static final int STATUS_COMPLETED = 1;
    public static final int STATUS_ERROR = 0;
    private static final String TAG = "BillingManager";
    private static final String BILLING_LOG = "Billing";
    /**
     * Raw-typed subject that stays null, so nothing is emitted, until createBillingObservable
     * runs; a PublishSubject does not replay, so subscribers only see statuses emitted after they
     * subscribe.
     */
    public PublishSubject billingObservable;
    /**
     * Sorted by billing period string in querySubscriptions; null until that query first succeeds.
     */
    public List<SkuDetails> subscriptionProductDetails;
    public List<SkuDetails> inAppProductDetails;
    /**
     * Snapshot of owned purchases, replaced only when both active-purchase queries succeed;
     * triggerPurchase reads it to find a subscription to replace.
     */
    public ActivePurchasesWrapper activePurchasesWrapper = null;
    /**
     * Tri-state results: null while a query is pending or has not run, true on an OK response,
     * false on any other code.
     */
    public Boolean querySubscriptionSuccess = null;
    public Boolean queryInAppSuccess = null;
    public Boolean queryActivePurchaseSuccess = null;
    /**
     * Set true at the start of initialize; cleared when both active-purchase queries have
     * answered, or when initialize throws.
     */
    public boolean isBillingInitializeRunning = false;
    /**
     * Concatenation of the remote subscription-id JSON and lifetime id used for the last detail
     * query; getProductDetailsIfChanged compares against it to skip repeat queries.
     */
    public String loadedProduct;
    PreferenceManager preferenceManager;
    CustomPurchaseListener customPurchaseListener;
    public BillingInitializeListener billingInitializeListener;
    /**
     * Per-type answer flags for the current active-purchase round; null means that type's query
     * has not answered yet.
     */
    Boolean queryActiveInApp;
    Boolean queryActiveSub;
    private Context mContext;
    private Activity mActivity;
    private BillingClient mBillingClient;

    /**
     * Only stores references; no billing client exists until initialize runs, so isReady returns
     * false before that.
     */
    public BillingManager(Context context, Activity activity, PreferenceManager preferenceManager) {
        this.mActivity = activity;
        this.mContext = context;
        this.preferenceManager = preferenceManager;
    }

    public void createBillingObservable() {
        if (billingObservable == null) {
            billingObservable = PublishSubject.create();
        }
    }

    /**
     * Builds a new client on each call, with pending purchases enabled and this object as
     * purchases listener, then connects asynchronously; the listener passed here is also used by
     * the product queries' error paths.
     */
    public void initialize(BillingInitializeListener billingInitializeListener) {
        try {
            Log.d(TAG, "initialize: ");
            this.billingInitializeListener = billingInitializeListener;
            isBillingInitializeRunning = true;
            mBillingClient = BillingClient.newBuilder(mContext).enablePendingPurchases().setListener(this).build();
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {

                    // Only an OK setup starts the purchase and product queries; any other code
                    // reports a client error instead.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        Log.d(BILLING_LOG, "Billing Setup Response received");

                        // Both query chains run concurrently and onBillingInitCompleted fires
                        // right after they start, not after they finish, so listeners cannot
                        // assume products or purchases are loaded yet.
                        getActivePurchases(newPremiumValue -> {
                            isBillingInitializeRunning = false;
                        });
                        getProductDetails();

                        // Listener and observable calls are wrapped so an exception inside a
                        // caller's callback is logged instead of escaping the billing callback.
                        try {
                            if (BillingManager.this.billingInitializeListener != null) {
                                BillingManager.this.billingInitializeListener.onBillingInitCompleted();
                            }

                            if (billingObservable != null) {
                                billingObservable.onNext(STATUS_COMPLETED);
                            }

                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }


                    } else {
                        try {
                            if (BillingManager.this.billingInitializeListener != null) {
                                BillingManager.this.billingInitializeListener.onBillingClientError();
                            }

                            if (billingObservable != null) {
                                billingObservable.onNext(STATUS_ERROR);
                            }

                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect is reported exactly like a failed setup: a client error to the
                    // listener and STATUS_ERROR on the observable.
                    Log.d(BILLING_LOG, "Billing Service Disconnected");

                    if (billingInitializeListener != null) {
                        billingInitializeListener.onBillingClientError();
                    }

                    if (billingObservable != null) {
                        billingObservable.onNext(STATUS_ERROR);
                    }
                }
            });

            Log.d(TAG, "initialize: End");

        } catch (Exception e) {
            // Clears the flag so a failed build or connect does not leave it stuck at true.
            isBillingInitializeRunning = false;
            AppUtil.logException(e);
        }

    }

    /**
     * Resets the round's flags, then fires the subscription and in-app queries in parallel; each
     * callback records its outcome and calls afterQueryActivePurchase, which acts only once both
     * flags are non-null. The wrapper is local, so each round fills its own object and publishes
     * it only on full success.
     */
    private void getActivePurchases(FetchActivePurchaseListener fetchActivePurchaseListener) {

        queryActivePurchaseSuccess = null;
        ActivePurchasesWrapper activePurchasesWrapper = new ActivePurchasesWrapper();

        queryActiveSub = null;
        queryActiveInApp = null;

        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.d(BILLING_LOG, "getActivePurchases: " + list);
                // Every returned purchase is kept, pending ones included; only PURCHASED items
                // below change the premium flags.
                activePurchasesWrapper.setSubActivePurchases(list);

                // The first purchased item is enough: it is acknowledged, the premium flags are
                // set, push topics move from FreeUser to premium-user, and the loop breaks, so
                // later purchased items in the same list are not acknowledged here.
                for (Purchase purchase : list) {
                    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                        continue;
                    }

                    acknowledgePurchase(purchase);

                    preferenceManager.setPremium(true);
                    preferenceManager.setEverPurchased(true);
                    preferenceManager.setShownPurchaseWarning(false);
                    try {
                        FirebaseMessaging.getInstance().subscribeToTopic("premium-user");
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("FreeUser");
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                    break;
                }

                // Set only after the list is processed, so afterQueryActivePurchase sees this type
                // as answered.
                queryActiveSub = true;
                afterQueryActivePurchase(fetchActivePurchaseListener, activePurchasesWrapper);

            } else {
                queryActiveSub = false;
                afterQueryActivePurchase(fetchActivePurchaseListener, activePurchasesWrapper);
            }
        });

        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d(BILLING_LOG, "getActivePurchases: " + list);
                    activePurchasesWrapper.setInAppActivePurchases(list);
                    for (Purchase purchase : list) {
                        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                            continue;
                        }

                        acknowledgePurchase(purchase);

                        // Same steps as the subscription branch plus the one-time premium flag,
                        // which afterQueryActivePurchase checks to keep lifetime owners premium.
                        preferenceManager.setPremium(true);
                        preferenceManager.setOneTimePremium(true);
                        preferenceManager.setEverPurchased(true);
                        preferenceManager.setShownPurchaseWarning(false);
                        try {
                            FirebaseMessaging.getInstance().subscribeToTopic("premium-user");
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("FreeUser");
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                        break;

                    }
                    queryActiveInApp = true;
                    afterQueryActivePurchase(fetchActivePurchaseListener, activePurchasesWrapper);
                } else {
                    queryActiveInApp = false;
                    afterQueryActivePurchase(fetchActivePurchaseListener, activePurchasesWrapper);
                }
            }
        });
    }


    /**
     * Starts a new active-purchase round and returns the stored premium flag as it is at call
     * time; the round's callbacks may change the flag later. Returns false when the client is not
     * connected.
     */
    private boolean isPremiumCheckOnServer(FetchActivePurchaseListener fetchActivePurchaseListener) {

        if (isReady()) {
            getActivePurchases(fetchActivePurchaseListener);

            return preferenceManager.isPremium();
        }
        return false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // An OK result with a null list fails this test and falls to the last branch, which
        // reports the OK code as an error.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {

            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            AppUtil.trackEvent(mContext, "Purchase", "Cancelled", "");

            if (customPurchaseListener != null) {
                customPurchaseListener.onPurchaseUserCancelled();
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            AppUtil.trackEvent(mContext, "Purchase", "Already Purchased", "");

            // Marks premium at once; no purchase query runs here to confirm which item is owned.
            new PreferenceManager(mContext).setPremium(true);


            if (customPurchaseListener != null) {
                customPurchaseListener.alreadyPurchased();
            }

        } else {
            AppUtil.trackEvent(mContext, "Purchase", "Error", billingResult.getResponseCode() + "");
            if (customPurchaseListener != null) {
                customPurchaseListener.onPurchaseError(billingResult.getResponseCode());
            }
        }
    }

    /**
     * For each purchase the flow delivers, sets premium, switches push topics, acknowledges and
     * notifies the listener, so a multi-item update calls onPurchased once per item.
     */
    private void handlePurchase(Purchase purchase) {
        Log.d(BILLING_LOG, "handlePurchase: " + purchase.toString());
        AppUtil.trackEvent(mContext, "Purchase", "Purchased", purchase.getOrderId());

        preferenceManager.setPremium(true);

        try {
            FirebaseMessaging.getInstance().subscribeToTopic("premium-user");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("FreeUser");
        } catch (Exception e) {
            AppUtil.logException(e);
        }

        preferenceManager.setEverPurchased(true);
        preferenceManager.setShownPurchaseWarning(false);

        acknowledgePurchase(purchase);

        if (customPurchaseListener != null) {
            customPurchaseListener.onPurchased();
        }
    }


    /**
     * Skips purchases already acknowledged; the response goes to onAcknowledgePurchaseResponse on
     * this instance.
     */
    private void acknowledgePurchase(Purchase purchase) {
        if (!purchase.isAcknowledged()) {

            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
        }
    }

    /**
     * A null wrapper, a null list and an empty list all map to null, so callers test one null to
     * mean nothing owned.
     */
    public List<Purchase> getActiveInApp(ActivePurchasesWrapper activePurchasesWrapper) {

        if (activePurchasesWrapper == null || activePurchasesWrapper.getInAppActivePurchases() == null || activePurchasesWrapper.getInAppActivePurchases().isEmpty()) {
            return null;
        } else {
            return activePurchasesWrapper.getInAppActivePurchases();
        }
    }

    public List<Purchase> getActiveSubscription(ActivePurchasesWrapper activePurchasesWrapper) {
        if (activePurchasesWrapper == null || activePurchasesWrapper.getSubActivePurchases() == null || activePurchasesWrapper.getSubActivePurchases().isEmpty()) {
            return null;
        } else {
            return activePurchasesWrapper.getSubActivePurchases();
        }
    }

    // Runs once both the subscription and the in-app purchase queries have answered.
    private void afterQueryActivePurchase(FetchActivePurchaseListener fetchActivePurchaseListener, ActivePurchasesWrapper activePurchasesWrapper) {

        // The first of the two callbacks finds one flag still null and returns without acting; the
        // second does the work, so each round completes once.
        if (queryActiveInApp != null && queryActiveSub != null) {
            // Success needs both types to answer OK; for example, subscriptions OK with in-app
            // failing gives false, which skips the reset below and keeps the old snapshot.
            queryActivePurchaseSuccess = queryActiveInApp && queryActiveSub;

            // Remote switch for revoking premium: when sub_reset_premium is on, a fully successful
            // round that finds no subscription and no in-app purchase, for a user not flagged
            // one-time premium, sets premium false and moves push topics back to FreeUser.
            if (AppUtil.getRemoteBooleanValue(mContext, "sub_reset_premium")) {


                if (queryActivePurchaseSuccess != null && queryActivePurchaseSuccess && !preferenceManager.isOneTimePremium() && getActiveSubscription(activePurchasesWrapper) == null && getActiveInApp(activePurchasesWrapper) == null) {
                    preferenceManager.setPremium(false);
                    try {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("premium-user");
                        FirebaseMessaging.getInstance().subscribeToTopic("FreeUser");
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                }
            }


            // Publishing only on success means triggerPurchase keeps the last good snapshot after
            // a failed round; the listener receives the round's success, not the premium value.
            if (Boolean.TRUE.equals(queryActivePurchaseSuccess)) {
                this.activePurchasesWrapper = activePurchasesWrapper;
                fetchActivePurchaseListener.onComplete(true);
            } else {
                fetchActivePurchaseListener.onComplete(false);
            }

        }
    }

    public void checkIfInitCompleted() {
        if (queryActivePurchaseSuccess != null && queryInAppSuccess != null && querySubscriptionSuccess != null && queryActivePurchaseSuccess && queryInAppSuccess && querySubscriptionSuccess) {

        }
    }

    /**
     * Reads subscription ids as a JSON string array from remote config and the lifetime id as one
     * plain string, then starts the chained detail queries; a null config value parses to null and
     * becomes an empty id list.
     */
    public void getProductDetails() {

        String subsProductIds = AppUtil.getRemoteStringValue(mContext, "sub_subscription_products_v3");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> subsProducts = new Gson().fromJson(subsProductIds, type);

        ArrayList<String> subBenefitIds = subsProducts != null ? new ArrayList<>(subsProducts) : new ArrayList<>();

        String lifetimeProduct = "";
        String inAppProductIds = AppUtil.getRemoteStringValue(mContext, "sub_lifetime_product_v3");
        lifetimeProduct = inAppProductIds;

        List<String> inAppProducts = new ArrayList<>();
        // The lifetime id is sent as a one-element list whatever remote config returned for it.
        inAppProducts.add(inAppProductIds);

        SkuDetailsParams.Builder queryInAppProductDetailsParams = SkuDetailsParams.newBuilder().setSkusList(inAppProducts).setType(BillingClient.SkuType.INAPP);
        SkuDetailsParams.Builder querySubProductDetailsParams = SkuDetailsParams.newBuilder().setSkusList(subBenefitIds).setType(BillingClient.SkuType.SUBS);
        // Recorded before the queries answer, so a failed query still counts as loaded for
        // getProductDetailsIfChanged.
        loadedProduct = subsProductIds + lifetimeProduct;

        // In-app details are queried first; querySubscriptions starts only from the in-app success
        // path.
        queryInApp(queryInAppProductDetailsParams, querySubProductDetailsParams);

    }

    /**
     * Re-queries only when the remote values differ from those last used; for example, a new
     * subscription list changes the concatenation and triggers getProductDetails.
     */
    public void getProductDetailsIfChanged() {
        try {
            String subsProductIds = AppUtil.getRemoteStringValue(mContext, "sub_subscription_products_v3");
            String lifetimeProduct = AppUtil.getRemoteStringValue(mContext, "sub_lifetime_product_v3");
            if (!StringUtils.equals(loadedProduct, subsProductIds + lifetimeProduct)) {
                getProductDetails();
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Replaces the stored initialize listener, so later setup and query errors go to this one.
     */
    public void getProductDetails(BillingInitializeListener billingInitializeListener) {
        this.billingInitializeListener = billingInitializeListener;
        getProductDetails();
    }

    private void queryInApp(SkuDetailsParams.Builder queryInAppProductDetailsParams, SkuDetailsParams.Builder querySubProductDetailsParams) {

        try {

            // Reset to null so callers can tell a query in flight from a finished one.
            queryInAppSuccess = null;
            mBillingClient.querySkuDetailsAsync(queryInAppProductDetailsParams.build(), (billingResult, list) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // On failure the previous details list is kept and the subscription query
                    // never runs, so querySubscriptionSuccess keeps its earlier value.
                    inAppProductDetails = list;
                    queryInAppSuccess = true;
                    querySubscriptions(querySubProductDetailsParams);
                } else {

                    if (billingInitializeListener != null) {
                        billingInitializeListener.onBillingClientError();
                    }

                    queryInAppSuccess = false;
                }
            });

        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    private void querySubscriptions(SkuDetailsParams.Builder querySubProductDetailsParams) {

        try {

            querySubscriptionSuccess = null;
            mBillingClient.querySkuDetailsAsync(querySubProductDetailsParams.build(), (billingResult, list) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    subscriptionProductDetails = list;
                    if (subscriptionProductDetails != null) {
                        // Sorts in place by the period string in text order, for example P1M, P1W,
                        // P1Y, P3M, P6M.
                        Collections.sort(subscriptionProductDetails, Comparator.comparing(SkuDetails::getSubscriptionPeriod));
                    }
                    querySubscriptionSuccess = true;

                    // Sent only when both detail queries succeed; failures notify
                    // billingInitializeListener instead and send no broadcast.
                    Intent intent = new Intent(BILLING_PRODUCTS_BROADCAST_ACTION);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                } else {

                    if (billingInitializeListener != null) {
                        billingInitializeListener.onBillingClientError();
                    }

                    querySubscriptionSuccess = false;
                }
            });

        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }


    /**
     * False until initialize has built a client, and whenever that client is not connected.
     */
    public boolean isReady() {
        return mBillingClient != null && mBillingClient.isReady();
    }

    /**
     * Reads only the stored flag; no billing query runs.
     */
    public boolean isPremium() {
        return preferenceManager.isPremium();
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

    }

    /**
     * Only a non-premium user starts a new round; premium stays true here until a round with
     * sub_reset_premium clears it.
     */
    public void updateIsPremium(FetchActivePurchaseListener fetchActivePurchaseListener) {

        if (!preferenceManager.isPremium()) {
            // Writes the value isPremiumCheckOnServer returns at call time, which is false when
            // the client is not ready; the round's callbacks may set it again later.
            preferenceManager.setPremium(isPremiumCheckOnServer(fetchActivePurchaseListener));
        }
    }

    /**
     * Returns 1 when the flow was launched and 0 when it was refused; refusals call notReady or
     * alreadyPurchased on the passed listener without storing it.
     */
    public int triggerPurchase(Activity activity, SkuDetails skuDetails, CustomPurchaseListener purchaseListener) {
        if (!isReady()) {
            purchaseListener.notReady();
            return 0;
        }

        if (preferenceManager.isPremium()) {
            purchaseListener.alreadyPurchased();
            return 0;
        }

        String oldItemToken = null;

        // For a subscription, the token of the last PURCHASED subscription in the stored snapshot
        // becomes the old purchase to replace in the flow.
        if (skuDetails.getType().equalsIgnoreCase("subs") && getActiveSubscription(activePurchasesWrapper) != null) {
            for (Purchase purchase : getActiveSubscription(activePurchasesWrapper)) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    oldItemToken = purchase.getPurchaseToken();
                }
            }
        }

        // Stored for onPurchasesUpdated, which reports the flow's outcome later; a later
        // triggerPurchase replaces it.
        customPurchaseListener = purchaseListener;

        BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);

        if (oldItemToken != null) {
            flowParams.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(oldItemToken).build());
        }

        // Marked before launch, so opening the flow counts as tried even if the user cancels; the
        // settings screen uses it to show support.
        preferenceManager.setTriedPremium(true);
        mBillingClient.launchBillingFlow(activity, flowParams.build());
        return 1;
    }
    /**
     * Callbacks for setup and product loading; onBillingClientError can fire several times, from
     * setup failure, disconnect and each failed detail query.
     */
    public interface BillingInitializeListener {
        void onBillingInitCompleted();

        void onBillingClientError();

        void onNoInternetConnection();

        void onPurchaseFetchError();
    }

    /**
     * Receives whether the active-purchase round succeeded, not the premium state.
     */
    public interface FetchActivePurchaseListener {
        void onComplete(boolean  newPremiumValue);
    }

    /**
     * Outcome callbacks for one triggered purchase flow, called from triggerPurchase refusals and
     * from onPurchasesUpdated.
     */
    public interface CustomPurchaseListener {

        void alreadyPurchased();

        void onPurchased();

        void notReady();

        void onPurchaseUserCancelled();

        void onPurchaseError(int code);

    }
}
