package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingFlowParams (see BillingClient).
 */
public class BillingFlowParams {

    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /** The stand-in store has one purchase per product, so a replaced one is not tracked. */
        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }
    }

    public static class SubscriptionUpdateParams {

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {

            public Builder setOldSkuPurchaseToken(String purchaseToken) {
                // The token is dropped here, while Play Billing keeps it to name the subscription
                // being replaced.
                return this;
            }

            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams();
            }
        }
    }
}
