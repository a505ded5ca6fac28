/*
 * Fills a list with category rows and routes each tap either straight to the games screen or
 * through a subscription check. The two free categories open ViewGames at once. Every other
 * category starts a connection on the shared BillingClient and queries active subscriptions. It
 * opens ViewGames only when a purchased subscription holds the row's monthly code, and falls back
 * to PurchaseOdds otherwise. The purchase listener set up in the constructor consumes each
 * purchase the billing library reports, while gotoScreen builds the extras for both screens.
 */
package com.rendatix.winguru.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.rendatix.winguru.R;
import com.rendatix.winguru.helper.CategoryList;
import com.rendatix.winguru.ui.PurchaseOdds;
import com.rendatix.winguru.ui.ViewGames;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    /**
     * Serves as the context for inflating rows, building the billing client and starting every
     * screen.
     */
    Activity activity;
    List<CategoryList> categoryLists;

    /**
     * Built once per adapter in the constructor and reused by every tap, purchase update and
     * consume call.
     */
    private BillingClient billingClient;

    public CategoryAdapter(Activity activity, List<CategoryList> categoryLists) {
        this.activity = activity;
        this.categoryLists = categoryLists;

        // Any purchase update that is not OK, or that arrives with no list, is dropped without
        // notice to the user.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                            for (Purchase purchase : list) {
                                handlePurchase(purchase);
                            }
                        }
                    }
                }).build();
    }

    @Override
    public int getCount() {
        return categoryLists.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The row's text and image both come from the category item at position; getImageName is
        // used as a drawable resource id.
        View v = LayoutInflater.from(activity).inflate(R.layout.home_list, viewGroup, false);

        TextView category = v.findViewById(R.id.category);
        ImageView categoryImage = v.findViewById(R.id.categoryImage);
        category.setText(categoryLists.get(position).getCategory());
        categoryImage.setImageResource(categoryLists.get(position).getImageName());

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match is on the exact category text, so only rows titled "Top free tips" or
                // "Daily free tips" skip billing; any other title, including a different spelling,
                // goes through the subscription check.
                switch (categoryLists.get(position).getCategory()){
                    case "Top free tips":
                    case "Daily free tips":
                        Intent intent = new Intent(activity, ViewGames.class);
                        intent.putExtra("IMAGE", categoryLists.get(position).getImageName());
                        intent.putExtra("CATEGORY", categoryLists.get(position).getCategory());
                        // ICON receives the same value as IMAGE, and this path sends no CODE or
                        // MONTHLY extras, unlike gotoScreen.
                        intent.putExtra("ICON", categoryLists.get(position).getImageName());
                        activity.startActivity(intent);
                        break;

                    default:
                        // The image id is passed twice, filling both the imageName and icon
                        // parameters.
                        connectBillingClient(categoryLists.get(position).getImageName(),
                                categoryLists.get(position).getCategory(),
                                categoryLists.get(position).getCode(),
                                categoryLists.get(position).getMonthlyCode(),
                                categoryLists.get(position).getImageName()
                        );
                        break;
                }

            }
        });

        return v;
    }

    private void connectBillingClient(final int imageName, final String category, final String code, final String monthlyCode, final int icon){
        // startConnection runs on every tap and the screen opens from its callback, so nothing
        // opens until billing setup reports back. Any setup result other than OK, or a disconnect
        // reported later, sends the user to PurchaseOdds.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    checkPurchasePlay(imageName, category, code, monthlyCode, icon);
                }else {
                    gotoScreen(imageName, category, code, monthlyCode, icon, PurchaseOdds.class);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                gotoScreen(imageName, category, code, monthlyCode, icon, PurchaseOdds.class);
            }
        });
    }

    // Opens the games when an active subscription matches the monthly code, otherwise the purchase screen
    private void checkPurchasePlay(final int imageName, final String category, final String code, final String monthlyCode, final int icon) {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        // The query covers subscriptions only, so in-app product purchases are not examined.
        // Example: a list with a PENDING entry holding the monthly code and a PURCHASED entry
        // holding another product ends with found false and opens PurchaseOdds.
        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, list) -> {
            boolean found = false;
            for (Purchase purchase : list){
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    List<String> products = purchase.getProducts();
                    boolean subscribed = false;

                    for (String product : products) {
                        if (product.equals(monthlyCode)) {
                            subscribed = true;
                            break;
                        }
                    }

                    if (subscribed){
                        // Only a matching PURCHASED entry sets found, and one screen opens.
                        found = true;
                        break;
                    }
                }
            }
            // No PURCHASED entry holding the monthly code leads to the purchase screen.
            if (found){
                gotoScreen(imageName, category, code, monthlyCode, icon, ViewGames.class);
            }else {
                gotoScreen(imageName, category, code, monthlyCode, icon, PurchaseOdds.class);
            }
        });
    }

    /**
     * Every purchase the listener receives is consumed by its token, and the consume result passed
     * to the listener is ignored.
     */
    private void handlePurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Every extra is set, so the target screen gets the image, category, product code, monthly
     * code and icon whichever of ViewGames or PurchaseOdds is chosen.
     */
    private void gotoScreen(int imageName, String category, String code, String monthlyCode, int icon, Class<?> screen){
        Intent intent = new Intent(activity, screen);
        intent.putExtra("IMAGE", imageName);
        intent.putExtra("CATEGORY", category);
        intent.putExtra("CODE", code);
        intent.putExtra("MONTHLY", monthlyCode);
        intent.putExtra("ICON", icon);
        activity.startActivity(intent);
    }
}
