package com.rendatix.winguru.functions;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen theme ("light", "dark" or "system") in SharedPreferences. An unset theme reads
 * as "system".
 */
public class CommonFunctions {
    SharedPreferences sharedPreferences;

    public CommonFunctions(Context context) {
        sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getTheme() {
        return sharedPreferences.getString("theme", "system");
    }

    public void setTheme(String theme) {
        sharedPreferences.edit().putString("theme", theme).apply();
    }
}
