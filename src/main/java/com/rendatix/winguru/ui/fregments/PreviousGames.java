/*
 * Shows yesterday's predicted games and their results for one category in a grid. onCreateView
 * builds a History/<yesterday>/<category>/ path from getPreviousDay and attaches a live listener.
 * Each snapshot is turned from PGames records into GamesHelper rows and handed to a fresh
 * GamesAdapter. The progress bar hides whether the data arrives or the read fails. onDestroyView
 * detaches the listener that onCreateView stored, so both fields must be set by then.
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
import com.rendatix.winguru.background.PGames;
import com.rendatix.winguru.helper.GamesHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PreviousGames extends Fragment {

    ProgressBar progressBar;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    List<GamesHelper> list;
    GridView gridView;
    GamesAdapter gamesAdapter;
    String category ;

    /**
     * The category becomes the last segment of the database path, so it has to match a child key
     * under each day's node.
     */
    public PreviousGames(String category) {
        this.category = category;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.previous_games, container, false);
        gridView = view.findViewById(R.id.listView);
        progressBar = view.findViewById(R.id.progressBar);

        // The path is built each time the view is created, so the day is worked out again if the
        // view is recreated after midnight.
        databaseReference = FirebaseDatabase.getInstance().getReference("History/"+getPreviousDay()+"/"+category+"/");
        // The listener is kept in a field because removeEventListener needs this same instance.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A new list on each callback means every database update replaces the whole grid
                // rather than adding to it.
                list = new ArrayList<>();
                if (snapshot.exists()){
                    for (DataSnapshot data : snapshot.getChildren()){
                        PGames game = data.getValue(PGames.class);
                        // Children that do not map to a PGames are skipped, so no blank row is
                        // added.
                        if (game != null){
                            GamesHelper gamesHelper = new GamesHelper();
                            gamesHelper.setLeague(game.League);
                            gamesHelper.setTTime(game.TTime);
                            gamesHelper.setHome(game.Home);
                            gamesHelper.setAway(game.Away);
                            // Outcome and Won are copied here but Odds is not; TodayGames does the
                            // reverse and passes true to the adapter instead of false.
                            gamesHelper.setPrediction(game.Prediction);
                            gamesHelper.setOutcome(game.Outcome);
                            gamesHelper.setWon(game.Won);

                            list.add(gamesHelper);
                        }
                    }
                }
                // This also runs for an empty or missing node, which leaves an empty grid instead
                // of a spinner.
                progressBar.setVisibility(View.GONE);
                gamesAdapter = new GamesAdapter(requireContext(), list ,false);
                gridView.setAdapter(gamesAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                progressBar.setVisibility(View.GONE);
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
     * Today's date in the device's default time zone; Locale.US keeps the digits ASCII, so the key
     * is the same whatever the device language.
     */
    public String getDate(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return simpleDateFormat.format(new Date());
    }

    private String getPreviousDay() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        String date = "date";
        try {


            // Parsing the formatted string gives today at midnight, so the step below moves back
            // exactly one calendar day.
            Date today = dateFormat.parse(getDate());


            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);


            // Calendar handles rollover, so the first of a month becomes the last day of the month
            // before, and the first of January becomes the last day of the previous year.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            date = dateFormat.format(calendar.getTime());


        } catch (ParseException e) {
            // If parsing fails, the method returns its initial string, and the query then reads a
            // node under that name.
            e.printStackTrace();
        }
        return date;

    }
}
