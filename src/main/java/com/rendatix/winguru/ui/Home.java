/*
 * Builds the category grid from three fixed CategoryList rows handed to CategoryAdapter, and makes
 * the menu button show the More bottom sheet. The two free rows carry null for both codes; only
 * the third carries the subscription codes, which the tests see arrive as CODE and MONTHLY extras
 * when that row is clicked.
 */
package com.rendatix.winguru.ui;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.rendatix.winguru.R;
import com.rendatix.winguru.adapter.CategoryAdapter;
import com.rendatix.winguru.bottom.More;
import com.rendatix.winguru.helper.CategoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the categories. The menu button opens the More sheet.
 */
public class Home extends AppCompatActivity {
    // Play product and monthly subscription codes of the premium category.
    public static final String JACKPOT_CODE = "jackpot_analysis";
    public static final String JACKPOT_MONTHLY = "jackpot_analysis_monthly";

    GridView categoryList;
    ImageButton menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        categoryList = findViewById(R.id.categoryList);
        menu = findViewById(R.id.imageView);

        List<CategoryList> categories = new ArrayList<>();
        // Row order fixes grid positions: the tests click position 0 as a free row and position 2
        // as the premium one.
        categories.add(new CategoryList("Top free tips", R.drawable.trophy, null, null));
        categories.add(new CategoryList("Daily free tips", R.drawable.strategy, null, null));
        categories.add(new CategoryList("Jackpot Analysis", R.drawable.king, JACKPOT_CODE, JACKPOT_MONTHLY));
        categoryList.setAdapter(new CategoryAdapter(this, categories));

        // A new sheet is made on each click; the tag "More" is how the tests find it again with
        // findFragmentByTag.
        menu.setOnClickListener(view -> new More().show(getSupportFragmentManager(), "More"));
    }
}
