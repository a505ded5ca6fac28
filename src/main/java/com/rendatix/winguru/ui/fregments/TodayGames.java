/*
 * Shows today's games for one category in a grid, or the jackpot list when the category is Jackpot
 * Analysis. onCreateView picks the database path and attaches a live listener. That listener turns
 * each Games child into a GamesHelper row with odds and feeds a new GamesAdapter. onDestroyView
 * detaches the listener, and the progress bar hides on both success and failure.
 */
package com.rendatix.winguru.ui.fregments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rendatix.winguru.R;
import com.rendatix.winguru.adapter.GamesAdapter;
import com.rendatix.winguru.background.Games;
import com.rendatix.winguru.helper.GamesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TodayGames extends Fragment {
    ProgressBar progressBar;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    List<GamesHelper> list;
    GridView gridView;
    GamesAdapter gamesAdapter;
    String category;

    public TodayGames(String category) {
        this.category = category;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.today_games, container, false);
        gridView = view.findViewById(R.id.listView);
        progressBar = view.findViewById(R.id.progressBar);
        // The jackpot node has no date segment, so it shows the same data on every day until the
        // node itself changes.
        if (category.equals("Jackpot Analysis")) {
            databaseReference = FirebaseDatabase.getInstance().getReference("Jackpot/");
        } else {
            // Today's key comes from getDate, so the path moves to the next day only when the view
            // is rebuilt.
            databaseReference = FirebaseDatabase.getInstance().getReference("Games/" + getDate() + "/" + category + "/");
        }
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The list is rebuilt on every callback, so each change under the node redraws the
                // whole grid.
                list = new ArrayList<>();
                if (snapshot.exists()) {
                    for (DataSnapshot data : snapshot.getChildren()) {
                        Games game = data.getValue(Games.class);
                        if (game != null) {
                            GamesHelper gamesHelper = new GamesHelper();
                            gamesHelper.setLeague(game.League);
                            gamesHelper.setTTime(game.TTime);
                            gamesHelper.setHome(game.Home);
                            gamesHelper.setAway(game.Away);
                            gamesHelper.setPrediction(game.Prediction);
                            // Odds is copied instead of Outcome and Won, and the adapter is given
                            // true, unlike PreviousGames.
                            gamesHelper.setOdds(game.Odds);

                            list.add(gamesHelper);
                        }
                    }
                }
                // This is also reached when the node does not exist, which leaves an empty grid.
                progressBar.setVisibility(View.GONE);
                gamesAdapter = new GamesAdapter(requireContext(), list, true);
                gridView.setAdapter(gamesAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                progressBar.setVisibility(View.GONE);
                // requireContext relies on the fragment being attached, which holds while the
                // listener is registered between onCreateView and onDestroyView.
                Toast.makeText(requireContext(), "The games could not be loaded", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The listener holds this view and calls requireContext, so it stops with the view.
        databaseReference.removeEventListener(valueEventListener);
        super.onDestroyView();
    }

    /**
     * Formats the current time as year-month-day in the default time zone; Locale.US keeps the
     * digits ASCII, so the path is the same whatever the device language.
     */
    public String getDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return simpleDateFormat.format(new Date());
    }
}
