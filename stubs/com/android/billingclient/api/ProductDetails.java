// Stand-in for Play Billing: a product, with one offer when it is a subscription.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Gives a subscription one offer with token productId + ":monthly", not the offers Play Billing
 * fetches.
 */
public class ProductDetails {
    final String productId, productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails(productId + ":monthly")) : null;
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
