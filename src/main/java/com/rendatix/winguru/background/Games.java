/*
 * Holds one upcoming game as public fields: league, time, teams, prediction and odds, set through
 * the full constructor or after the empty one.
 */
package com.rendatix.winguru.background;

public class Games {
    public String League, TTime, Home, Away, Prediction, Odds;

    public Games() {
    }

    public Games(String league, String TTime, String home, String away, String prediction, String odds) {
        League = league;
        this.TTime = TTime;
        Home = home;
        Away = away;
        Prediction = prediction;
        Odds = odds;
    }
}
