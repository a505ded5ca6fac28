// Stand-in for Play Billing: a purchase, made only by code among the tests.
package com.android.billingclient.api;

import java.util.List;

/**
 * Holds plain fields instead of Play's purchase JSON and signature, and its PurchaseState omits
 * PENDING.
 */
public class Purchase {
    private final List<String> products;
    private final int purchaseState;
    private final String purchaseToken;

    Purchase(List<String> products, int purchaseState, String purchaseToken) {
        this.products = products;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
