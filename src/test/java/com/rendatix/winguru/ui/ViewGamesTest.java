/*
 * Checks ViewGames against a small JSON database written to a temporary file before each test, its
 * path given in the system property firebase.database.file. The data holds two games for today and
 * two for yesterday under "Top free tips", and one game under an undated Jackpot node. Tests open
 * the activity, switch the pager to a page, wait until its progress bar is gone and read rows from
 * the page's grid, checking order, odds, outcomes and the won and lost icons. The last test checks
 * that pages survive recreation and removal before their data arrives.
 */
package com.rendatix.winguru.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rendatix.winguru.R;
import com.rendatix.winguru.ui.fregments.PreviousGames;
import com.rendatix.winguru.ui.fregments.TodayGames;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ViewGamesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * last supplies the fields that differ: odds for today's games, outcome and Won for past ones.
     */
    private static String game(String home, String last) {
        return "{\"League\": \"Premier League\", \"TTime\": \"18:00\", \"Home\": \"" + home
                + "\", \"Away\": \"Away FC\", \"Prediction\": \"1\", " + last + "}";
    }

    @Before
    public void writeDatabase() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Keys are computed from the clock at setup, so the data matches the current and previous
        // day whenever the suite runs.
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Today's games are written g2 before g1; the Today test expects First (g1) in row 0, so
        // rows must follow key order, not file order.
        String json = "{\"Games\": {\"" + today + "\": {\"Top free tips\": {\"g2\": " + game("Second", "\"Odds\": \"2.50\"")
                + ", \"g1\": " + game("First", "\"Odds\": \"1.80\"") + "}}},"
                + " \"History\": {\"" + format.format(day.getTime()) + "\": {\"Top free tips\": {"
                + "\"g1\": " + game("Won FC", "\"Outcome\": \"2-0\", \"Won\": true") + ", "
                + "\"g2\": " + game("Lost FC", "\"Outcome\": \"0-1\", \"Won\": false") + "}}},"
                + " \"Jackpot\": {\"j1\": " + game("Jackpot FC", "\"Odds\": \"3.40\"") + "}}";
        File file = folder.newFile("db.json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        // Each test gets its own file from the temporary folder, and the property points to it
        // before any activity is built.
        System.setProperty("firebase.database.file", file.getPath());
    }

    private static ActivityController<ViewGames> build(String category) {
        Intent intent = new Intent().putExtra("CATEGORY", category)
                .putExtra("IMAGE", R.drawable.trophy).putExtra("ICON", R.drawable.trophy);
        return Robolectric.buildActivity(ViewGames.class, intent).setup();
    }

    private static ViewGames open(String category) {
        ViewGames activity = build(category).get();
        // Idling lets the pager create its first page and run any posted work.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The grid of tab page (0 Today, 1 Previous), once the database has answered. */
    private static GridView page(ViewGames activity, int position) {
        ((ViewPager2) activity.findViewById(R.id.viewPager2)).setCurrentItem(position, false);
        // Switching without animation, then idling, makes the pager create the chosen page.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags its pages "f" plus the item id, which for this adapter equals
        // the position.
        View view = activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
        // A gone progress bar is taken as the sign the page has its data; the grid is read only
        // after this holds.
        assertEquals(View.GONE, view.findViewById(R.id.progressBar).getVisibility());
        return view.findViewById(R.id.listView);
    }

    private static String text(GridView grid, int row, int id) {
        // A null convertView makes the adapter build a fresh row for each read.
        return ((TextView) grid.getAdapter().getView(row, null, grid).findViewById(id)).getText().toString();
    }

    @Test
    public void todayTabListsTodaysGamesWithOdds() {
        ViewGames activity = open("Top free tips");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Today", tabs.getTabAt(0).getText().toString());
        assertEquals("Previous", tabs.getTabAt(1).getText().toString());

        GridView grid = page(activity, 0);
        assertEquals(2, grid.getAdapter().getCount());
        // Row 0 is First with odds 1.80 and row 1 is Second, the reverse of the file's order.
        assertEquals("First", text(grid, 0, R.id.home));
        assertEquals("1.80", text(grid, 0, R.id.odds));
        assertEquals("Second", text(grid, 1, R.id.home));
    }

    @Test
    public void jackpotReadsTheUndatedNode() {
        // The Jackpot game sits outside the dated Games node, yet page 0 still lists it.
        GridView grid = page(open("Jackpot Analysis"), 0);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("3.40", text(grid, 0, R.id.odds));
    }

    @Test
    public void previousTabListsYesterdaysOutcomesAndMarksTheLostGame() {
        GridView grid = page(open("Top free tips"), 1);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("2-0", text(grid, 0, R.id.outcome));
        ImageView won = grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView2);
        ImageView lost = grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageView2);
        // Row 0 is the game with Won true and shows cr; row 1, with Won false, shows wr.
        assertEquals(R.drawable.cr, shadowOf(won.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.wr, shadowOf(lost.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void categoryWithoutGamesLeavesAnEmptyGrid() {
        // Daily free tips has no node in the data, so the page must finish loading and show zero
        // rows rather than keep its progress bar.
        assertEquals(0, page(open("Daily free tips"), 0).getAdapter().getCount());
    }

    @Test
    public void pagesSurviveRecreationAndClosingBeforeTheDatabaseAnswers() {
        ActivityController<ViewGames> controller = build("Top free tips");
        // recreate rebuilds the activity, so the restored pages are made through the
        // FragmentFactory in ViewGames.
        controller.recreate();
        // The page still lists both games after recreation, so the restored page kept its
        // category.
        assertEquals(2, page(controller.get(), 0).getAdapter().getCount());

        // A page dropped while it still waits for its data: the answer must not reach it.
        FragmentManager manager = controller.get().getSupportFragmentManager();
        for (Fragment waiting : new Fragment[] {new TodayGames("Top free tips"), new PreviousGames("Top free tips")}) {
            // Added and removed before the main looper runs, so any database answer can only
            // arrive after the page is gone.
            manager.beginTransaction().add(waiting, null).commitNow();
            manager.beginTransaction().remove(waiting).commitNow();
        }
        // Idling delivers the pending answers; the test passes as long as no exception escapes
        // from a removed page.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
