/*
 * Turns a list of GamesHelper items into rows of the games list, each inflated and filled from the
 * item at its position. A single flag, fixed at construction, chooses between showing odds and
 * showing an outcome with a win/loss image.
 */
package com.rendatix.winguru.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatix.winguru.R;
import com.rendatix.winguru.helper.GamesHelper;

import java.util.List;

/**
 * todayGames picks the row style. Today's games show odds. Past games show an outcome and a
 * win/loss image instead.
 */
public class GamesAdapter extends BaseAdapter {
    Context context;
    List<GamesHelper> list;
    /**
     * Read on every getView call, so each row in one adapter uses the same style.
     */
    boolean todayGames;

    public GamesAdapter(Context context, List<GamesHelper> list, boolean todayGames) {
        this.context = context;
        this.list = list;
        this.todayGames = todayGames;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.games_list, viewGroup, false);

        TextView league = v.findViewById(R.id.league);
        TextView time = v.findViewById(R.id.time);
        TextView home = v.findViewById(R.id.home);
        TextView away = v.findViewById(R.id.away);
        TextView prediction = v.findViewById(R.id.prediction);
        TextView odds = v.findViewById(R.id.odds);
        ImageView winLoss = v.findViewById(R.id.imageView2);
        TextView outcome = v.findViewById(R.id.outcome);

        // Each branch hides the view the other branch fills, so today rows never show the win/loss
        // image and past rows never show odds.
        if (todayGames){
            winLoss.setVisibility(View.GONE);
            odds.setText(list.get(position).getOdds());
        }else {
            odds.setVisibility(View.GONE);
            outcome.setText(list.get(position).getOutcome());
            // Only a lost game swaps in the wr drawable; a won game keeps whatever image the
            // layout defines for imageView2.
            if (!list.get(position).getWon()){
                winLoss.setImageResource(R.drawable.wr);
            }
        }

        // These five fields are set the same way for both row styles.
        league.setText(list.get(position).getLeague());
        time.setText(list.get(position).getTTime());
        home.setText(list.get(position).getHome());
        away.setText(list.get(position).getAway());
        prediction.setText(list.get(position).getPrediction());

        return v;
    }
}
