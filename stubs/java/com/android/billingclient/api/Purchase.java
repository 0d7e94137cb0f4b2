package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's Purchase (see BillingClient): a purchase the stand-in store made.
 */
public class Purchase {

    final String sku;
    final String type;
    private final String purchaseToken;
    private final String orderId;
    boolean acknowledged;

    Purchase(String sku, String type, int number) {
        this.sku = sku;
        this.type = type;
        purchaseToken = "stand-in-token-" + number;
        orderId = "GPA.STAND-IN-" + number;
    }

    public int getPurchaseState() {
        // This stub fixes the state at PURCHASED, while Play Billing reads it from the purchase's
        // data, where it can be pending.
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        return "Purchase " + orderId + " of " + sku + (acknowledged ? ", acknowledged" : "");
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
