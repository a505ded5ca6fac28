/*
 * Sells the monthly subscription whose id arrives in the MONTHLY extra. onCreate only builds the
 * billing client and its purchase listener. Tapping the monthly button connects, queries that one
 * subscription and launches the Play purchase flow with its first offer. The result comes back to
 * the listener given to the builder, not to subscribe: a purchased item forwards every extra of
 * this intent to ViewGames and finishes, while a failed connection, an empty query or any other
 * outcome shows the same toast and stays.
 */
package com.rendatix.winguru.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.rendatix.winguru.R;

import java.util.Collections;

/**
 * Shows a locked category and sells its monthly subscription. A completed purchase opens the
 * category's games.
 */
public class PurchaseOdds extends AppCompatActivity {
    /**
     * Built once per activity; each tap of the monthly button calls startConnection on it again.
     */
    BillingClient billingClient;
    String monthlyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        // Read once, before any tap; subscribe sends it as the product id of the query.
        monthlyCode = getIntent().getStringExtra("MONTHLY");
        ((TextView) findViewById(R.id.category)).setText(getIntent().getStringExtra("CATEGORY"));
        ((ImageView) findViewById(R.id.imageIcon)).setImageResource(getIntent().getIntExtra("ICON", 0));
        findViewById(R.id.back).setOnClickListener(view -> finish());

        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, list) -> {
                    // A non-OK code or a null list skips the loop and ends in notCompleted, for
                    // example when the user cancels the flow.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                        for (Purchase purchase : list) {
                            // Only a PURCHASED entry opens the games; a list holding only pending
                            // purchases falls through to the toast.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                // The same extras (CATEGORY, IMAGE, ICON, ...) go on to ViewGames.
                                startActivity(new Intent(this, ViewGames.class).putExtras(getIntent()));
                                finish();
                                // The return keeps notCompleted from running after the hand-off to
                                // ViewGames.
                                return;
                            }
                        }
                    }
                    notCompleted();
                }).build();

        findViewById(R.id.monthly).setOnClickListener(view -> subscribe());
    }

    private void subscribe() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any non-OK setup code ends the attempt with the toast; nothing retries until the
                // next tap.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    notCompleted();
                    return;
                }
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(monthlyCode)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()))
                        .build();
                billingClient.queryProductDetailsAsync(params, (result, productDetailsList) -> {
                    // An empty list means the id in monthlyCode was not found; get(0) below
                    // depends on this check.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
                        notCompleted();
                        return;
                    }
                    // Only one product was asked for, so the first entry is that subscription.
                    ProductDetails productDetails = productDetailsList.get(0);
                    // The first subscription offer is the one sold; the flow needs its offer
                    // token.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .build()))
                            .build();
                    // The outcome arrives later at the listener set in onCreate, not through this
                    // call's return value.
                    billingClient.launchBillingFlow(PurchaseOdds.this, flowParams);
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection also shows the toast; the next tap connects again.
                notCompleted();
            }
        });
    }

    /**
     * Shared by every failure path; it only informs the user and leaves the activity open, so the
     * button can be tapped again.
     */
    private void notCompleted() {
        Toast.makeText(this, "The purchase did not complete", Toast.LENGTH_SHORT).show();
    }
}
