/*
 * Launches MainActivity after saving "dark" as the theme, then checks that within one second of
 * looper time it starts Home, finishes itself and sets the default night mode to yes. The mode is
 * reset to follow-system first, so the last assertion can only pass if the launch changes it.
 */
package com.rendatix.winguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.rendatix.winguru.functions.CommonFunctions;
import com.rendatix.winguru.ui.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchAppliesSavedThemeAndOpensHome() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        new CommonFunctions(RuntimeEnvironment.getApplication()).setTheme("dark");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Advances the main looper so that work posted with a delay of up to one second runs
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Building Home from the captured intent checks that it can start with what MainActivity
        // sent.
        Robolectric.buildActivity(Home.class, next).setup();
    }
}
