/*
 * Shows a bottom sheet with three contact buttons and a theme picker. Each contact button fires an
 * intent toward a messaging or email app and shows a toast when the target app is missing. The
 * radio group stores the chosen theme through CommonFunctions and applies the matching night mode.
 * onResume reads the stored theme back and checks the matching button, which in turn triggers the
 * radio group listener.
 */
package com.rendatix.winguru.bottom;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rendatix.winguru.R;
import com.rendatix.winguru.functions.CommonFunctions;

public class More  extends BottomSheetDialogFragment {
    ImageButton WhatsApp, Gmail, Telegram;
    CommonFunctions commonFunctions;

    RadioGroup Themes;
    RadioButton Light, Dark, SystemTheme;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us, container, false);
        // Created here, so commonFunctions exists only after the view is made, and onResume relies
        // on the fragment lifecycle calling onCreateView first.
        commonFunctions = new CommonFunctions(requireActivity());

        WhatsApp = view.findViewById(R.id.whatsApp);
        Gmail = view.findViewById(R.id.gmail);
        Telegram = view.findViewById(R.id.telegram);

        Themes = view.findViewById(R.id.theme);
        Light = view.findViewById(R.id.light);
        Dark = view.findViewById(R.id.dark);
        SystemTheme = view.findViewById(R.id.system);

        WhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager packageManager = requireContext().getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, so
                    // the catch block handles a missing app before any intent is started.
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    String url = "https://api.whatsapp.com/send?phone=+000 000000000";
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(requireContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        Gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Betting odds");
                // The message/rfc822 type steers the chooser toward email apps, with the address
                // and subject already filled in.
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Choose email client: "));
            }
        });

        Telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+ExampleInvite"));
                    // Restricting the intent to one package makes startActivity throw when that
                    // app is missing, and the broad catch turns that into a toast rather than
                    // letting another app handle the link.
                    telegram.setPackage("org.telegram.messenger");
                    startActivity(telegram);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Telegram is not installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        Themes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The stored string and the night mode are set together; an id matching none of
                // the three buttons changes neither.
                if (checkedId == R.id.dark) {
                    commonFunctions.setTheme("dark");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else if (checkedId == R.id.light) {
                    commonFunctions.setTheme("light");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else if (checkedId == R.id.system) {
                    commonFunctions.setTheme("system");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String theme = commonFunctions.getTheme();
        // Any stored value other than dark or light, including system, checks the system button.
        // Checking a button here fires the radio group listener, so resuming saves the same theme
        // again and reapplies its night mode; an unrecognised stored value is thereby rewritten as
        // system.
        switch (theme){
            case "dark":
                Dark.setChecked(true);
                break;
            case "light":
                Light.setChecked(true);
                break;
            default:
                SystemTheme.setChecked(true);
                break;
        }
    }
}
