package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Google Play Billing 4 (com.android.billingclient:billing) and the Play Store behind
 * it, with only the members the app calls. Callbacks are posted to the main looper, as the real
 * client delivers them.
 *
 * The store: setup succeeds; its catalogue (below, its own data) answers product details; no
 * purchase exists, so purchase queries answer an empty list and the user stays unpaid; a billing
 * flow answers USER_CANCELED. Only a test's own call, recordPurchaseForTest(productId), makes the
 * next flow for that product end PURCHASED; the purchase is then owned (later queries return it)
 * and acknowledging it succeeds. Only a test's setUnavailableForTest(true) makes the store
 * unavailable (setup answers BILLING_UNAVAILABLE, as on a device without the Play Store). Nothing
 * in the app or its settings reaches these calls.
 */
public class BillingClient {

    private static final String[] CATALOGUE = {
            "{\"productId\":\"poster_lifetime_access\",\"type\":\"inapp\",\"title\":\"Lifetime access\",\"price\":\"$19.99\",\"price_amount_micros\":19990000,\"price_currency_code\":\"USD\"}",
            "{\"productId\":\"poster_monthly_plan\",\"type\":\"subs\",\"title\":\"Monthly plan\",\"price\":\"$2.99\",\"price_amount_micros\":2990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1M\",\"freeTrialPeriod\":\"P3D\"}",
            "{\"productId\":\"yearly_subscription\",\"type\":\"subs\",\"title\":\"Yearly plan\",\"price\":\"$14.99\",\"price_amount_micros\":14990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1Y\"}"
    };
    private static final Set<String> purchasesToComplete = new HashSet<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean unavailable;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test use only: the user will complete the next billing flow for this product. */
    public static synchronized void recordPurchaseForTest(String productId) {
        purchasesToComplete.add(productId);
    }

    /** Test use only: the billing service is unavailable (true) or back (false) for later setups. */
    public static synchronized void setUnavailableForTest(boolean isUnavailable) {
        unavailable = isUnavailable;
    }

    /** Test use only: forget owned purchases and recorded ones, as on a fresh store account. */
    public static synchronized void resetStoreForTest() {
        purchasesToComplete.clear();
        owned.clear();
        unavailable = false;
    }

    public void startConnection(BillingClientStateListener listener) {
        synchronized (BillingClient.class) {
            ready = !unavailable;
        }
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE;
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(code)));
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> result = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (purchase.type.equals(skuType)) {
                    result.add(purchase);
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), result));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> result = new ArrayList<>();
        try {
            for (String json : CATALOGUE) {
                SkuDetails details = new SkuDetails(json);
                if (details.getType().equals(params.skuType) && params.skus.contains(details.getSku())) {
                    result.add(details);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), result));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails details = params.skuDetails;
        Purchase purchase = null;
        synchronized (BillingClient.class) {
            if (purchasesToComplete.remove(details.getSku())) {
                purchase = new Purchase(details.getSku(), details.getType(), owned.size() + 1);
                owned.add(purchase);
            }
        }
        if (purchase == null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            List<Purchase> purchases = Collections.singletonList(purchase);
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                }
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
