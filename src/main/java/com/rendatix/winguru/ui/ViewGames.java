/*
 * Shows one category as two swipeable pages, TodayGames and PreviousGames, under a tab bar. The
 * category name from the CATEGORY extra feeds the header and both pages, while IMAGE and ICON pick
 * the header images. A custom FragmentFactory and the pager adapter both build pages with that
 * category, so new pages and pages restored after recreation get the same argument.
 */
package com.rendatix.winguru.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rendatix.winguru.R;
import com.rendatix.winguru.ui.fregments.PreviousGames;
import com.rendatix.winguru.ui.fregments.TodayGames;

/**
 * Shows one category's games in two tabs: Today and Previous.
 */
public class ViewGames extends AppCompatActivity {
    String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, because restoring pages there calls the factory,
        // which reads this field.
        category = getIntent().getStringExtra("CATEGORY");
        // The pages take their category in the constructor, so pages restored after a
        // recreation (rotation, night mode) are made here too.
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                if (className.equals(TodayGames.class.getName())) {
                    return new TodayGames(category);
                } else if (className.equals(PreviousGames.class.getName())) {
                    return new PreviousGames(category);
                }
                // Any other class falls back to the default path, which uses a no-argument
                // constructor.
                return super.instantiate(classLoader, className);
            }
        });
        // Runs after setFragmentFactory so restored pages go through the factory; called earlier,
        // the manager would try to build the pages without their category.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_games);

        ((TextView) findViewById(R.id.category)).setText(category);
        ((ImageView) findViewById(R.id.categoryImage)).setImageResource(getIntent().getIntExtra("IMAGE", 0));
        ((ImageView) findViewById(R.id.imageIcon)).setImageResource(getIntent().getIntExtra("ICON", 0));
        findViewById(R.id.back).setOnClickListener(view -> finish());

        TabLayout tabs = findViewById(R.id.tabs);
        ViewPager2 viewPager2 = findViewById(R.id.viewPager2);
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is Today and every other position is Previous; this must match the
                // tab labels below.
                return position == 0 ? new TodayGames(category) : new PreviousGames(category);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // attach links tab clicks with page swipes; labels follow the same 0/1 rule as
        // createFragment.
        new TabLayoutMediator(tabs, viewPager2,
                (tab, position) -> tab.setText(position == 0 ? "Today" : "Previous")).attach();
    }
}
