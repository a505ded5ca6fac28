/*
 * Covers both sides of the premium category. Clicking the Jackpot row should open PurchaseOdds
 * with its codes when no subscription is held, and ViewGames when the monthly one is held.
 * Subscribing inside PurchaseOdds should either show the failure toast and stay, or open ViewGames
 * with the category and finish. Held purchases come from TestPurchases and are cleared after every
 * test.
 */
package com.rendatix.winguru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.TestPurchases;
import com.rendatix.winguru.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @After
    public void clearPurchases() {
        // The purchases list is static and outlives a test; without clearing, a purchase held in
        // one test would make later tests see a paid category.
        TestPurchases.clear();
    }

    private static Intent clickJackpot() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        HomeTest.row(home, 2).performClick();
        Intent intent = HomeTest.nextStarted(home);
        // A second read returning null shows the click started exactly one activity.
        assertNull(HomeTest.nextStarted(home));
        return intent;
    }

    private static PurchaseOdds subscribe() {
        // Supplies the extras PurchaseOdds reads, so it can be tested without going through Home.
        Intent intent = new Intent().putExtra("CATEGORY", "Jackpot Analysis").putExtra("ICON", R.drawable.king)
                .putExtra("CODE", Home.JACKPOT_CODE).putExtra("MONTHLY", Home.JACKPOT_MONTHLY);
        PurchaseOdds activity = Robolectric.buildActivity(PurchaseOdds.class, intent).setup().get();
        // Connection, query and purchase flow all answer inside this click, so the outcome is
        // visible as soon as it returns.
        activity.findViewById(R.id.monthly).performClick();
        return activity;
    }

    @Test
    public void unpaidPremiumCategoryOpensPurchaseOdds() {
        Intent intent = clickJackpot();
        assertEquals(PurchaseOdds.class.getName(), intent.getComponent().getClassName());
        assertEquals(Home.JACKPOT_CODE, intent.getStringExtra("CODE"));
        assertEquals(Home.JACKPOT_MONTHLY, intent.getStringExtra("MONTHLY"));
    }

    @Test
    public void paidPremiumCategoryOpensViewGamesOnly() {
        // An unrelated purchase is held as well; the test still expects ViewGames, and
        // clickJackpot checks that only one activity starts.
        TestPurchases.hold("other_monthly");
        TestPurchases.hold(Home.JACKPOT_MONTHLY);
        assertEquals(ViewGames.class.getName(), clickJackpot().getComponent().getClassName());
    }

    @Test
    public void unpaidPurchaseTellsTheUserAndStays() {
        // With nothing held, launchBillingFlow reports USER_CANCELED with a null list, which
        // reaches notCompleted.
        PurchaseOdds activity = subscribe();
        assertEquals("The purchase did not complete", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void completedPurchaseOpensViewGames() {
        // Holding the monthly subscription first lets launchBillingFlow report it as PURCHASED to
        // the activity's listener.
        TestPurchases.hold(Home.JACKPOT_MONTHLY);
        PurchaseOdds activity = subscribe();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewGames.class.getName(), intent.getComponent().getClassName());
        assertEquals("Jackpot Analysis", intent.getStringExtra("CATEGORY"));
        assertTrue(activity.isFinishing());
    }
}
