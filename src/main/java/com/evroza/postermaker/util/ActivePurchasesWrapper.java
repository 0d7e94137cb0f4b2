/*
 * Carries the billing queries' two lists side by side, subscription purchases and in-app
 * purchases, each set and read through its own accessor pair.
 */
package com.evroza.postermaker.util;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The active purchases the two billing queries returned: subscriptions and one-time (in-app).
 */
public class ActivePurchasesWrapper {
    /**
     * Null until its setter runs; the setter stores the list reference it is given.
     */
    private List<Purchase> subActivePurchases;
    private List<Purchase> inAppActivePurchases;

    public List<Purchase> getSubActivePurchases() {
        return subActivePurchases;
    }

    public void setSubActivePurchases(List<Purchase> subActivePurchases) {
        this.subActivePurchases = subActivePurchases;
    }

    public List<Purchase> getInAppActivePurchases() {
        return inAppActivePurchases;
    }

    public void setInAppActivePurchases(List<Purchase> inAppActivePurchases) {
        this.inAppActivePurchases = inAppActivePurchases;
    }
}
