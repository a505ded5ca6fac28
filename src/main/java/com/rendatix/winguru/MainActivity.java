/*
 * Splash screen that waits about one second, applies the user's saved theme, then replaces itself
 * with Home. onCreate sets the layout, builds the CommonFunctions helper and starts Mobile Ads
 * initialization. Each onResume starts a fresh timer, and onPause cancels it. When the timer
 * finishes, it reads the theme through the helper created in onCreate.
 */
package com.rendatix.winguru;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.rendatix.winguru.functions.CommonFunctions;
import com.rendatix.winguru.ui.Home;

public class MainActivity extends AppCompatActivity {

    CommonFunctions commonFunctions;
    CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        commonFunctions = new CommonFunctions(this);

        // The completion callback is empty, so the timer and the move to Home never wait for ads
        // to finish initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // One-shot one-second delay with no per-tick work. A new timer starts on every resume, and
        // onPause cancels it, so leaving during the delay opens no Home.
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                String theme = commonFunctions.getTheme();
                // "light" forces day mode and "dark" forces night mode. Any other string falls to
                // the default branch and follows the system setting.
                switch (theme) {
                    case "light":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    case "dark":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    default:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        break;
                }


                Intent intent = new Intent(MainActivity.this, Home.class);
                startActivity(intent);
                // Finishing the splash removes it from the back stack, so pressing Back in Home
                // does not return here.
                finish();

            }
        }.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is always assigned in onResume, which runs before every onPause, so the field
        // is set when cancel runs.
        countDownTimer.cancel();
    }
}
