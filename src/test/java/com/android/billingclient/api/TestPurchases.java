/*
 * Fills or empties BillingClient's static purchases list from its own package; hold adds one
 * PURCHASED entry with token "token-" plus the product id.
 */
package com.android.billingclient.api;

import java.util.Collections;

/** Test-only: makes the billing stand-in hold purchased subscriptions. */
public class TestPurchases {
    public static void hold(String product) {
        BillingClient.purchases.add(new Purchase(Collections.singletonList(product),
                Purchase.PurchaseState.PURCHASED, "token-" + product));
    }

    public static void clear() {
        BillingClient.purchases.clear();
    }
}
