/*
 * Drives Home under Robolectric: builds the activity, reads rows straight from the grid's adapter
 * and clicks them or the menu button. One test checks the row names and that the first row starts
 * ViewGames with its category. The others open the More sheet and check that it shows and saves
 * the theme and how its two contact buttons answer. row and nextStarted are static so PurchaseTest
 * can reuse them.
 */
package com.rendatix.winguru.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.rendatix.winguru.R;
import com.rendatix.winguru.bottom.More;
import com.rendatix.winguru.functions.CommonFunctions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Row i of Home's category grid, as CategoryAdapter builds it. */
    static View row(Home home, int i) {
        GridView grid = home.findViewById(R.id.categoryList);
        // A null convertView makes the adapter build a new row view on each call, detached from
        // the grid; tests click that view directly.
        return grid.getAdapter().getView(i, null, grid);
    }

    static Intent nextStarted(Home home) {
        // Each call pops the next recorded intent, so a second call returns null when only one
        // activity was started.
        return shadowOf(home).getNextStartedActivity();
    }

    private View openMore(Home home) {
        home.findViewById(R.id.imageView).performClick();
        // Showing the sheet commits its fragment transaction later; idling the main looper runs
        // it, so the fragment and its view exist below.
        shadowOf(Looper.getMainLooper()).idle();
        return ((More) home.getSupportFragmentManager().findFragmentByTag("More")).requireView();
    }

    @Test
    public void listsCategoriesAndOpensAFreeOne() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        String[] names = {"Top free tips", "Daily free tips", "Jackpot Analysis"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(home, i).findViewById(R.id.category)).getText().toString());
        }
        row(home, 0).performClick();
        Intent intent = nextStarted(home);
        assertEquals(ViewGames.class.getName(), intent.getComponent().getClassName());
        assertEquals("Top free tips", intent.getStringExtra("CATEGORY"));
    }

    @Test
    public void moreRestoresSavesAndAppliesTheTheme() {
        // Night mode starts at NO so that the later YES can only come from the sheet.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        CommonFunctions commonFunctions = new CommonFunctions(home);
        // Saved before the sheet opens, so the checked light button proves the sheet reads the
        // stored theme when it is built.
        commonFunctions.setTheme("light");
        View more = openMore(home);
        assertTrue(((RadioButton) more.findViewById(R.id.light)).isChecked());

        ((RadioButton) more.findViewById(R.id.dark)).setChecked(true);
        // Checking dark saves the theme and changes the app-wide night mode at once, with no
        // further click or looper idle.
        assertEquals("dark", commonFunctions.getTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void moreContactsWhatsAppMissingAndGmailChooser() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        View more = openMore(home);
        // No app for this button is installed in the test environment, so the expected result is a
        // toast and no started activity.
        more.findViewById(R.id.whatsApp).performClick();
        assertEquals("Whatsapp app not installed in your phone", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(home));

        more.findViewById(R.id.gmail).performClick();
        // The mail button wraps its intent in a chooser, so the address and subject are read from
        // the chooser's EXTRA_INTENT.
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Betting odds", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
