/*
 * Holds one finished game as public fields, with a Won flag and an outcome in place of odds, set
 * through the full constructor or filled in after the empty one.
 */
package com.rendatix.winguru.background;

public class PGames {
    public String League, TTime, Home, Away, Prediction, Outcome;
    public boolean Won;

    public PGames(String league, String TTime, String home, String away, String prediction, boolean Won, String outcome) {
        League = league;
        this.TTime = TTime;
        Home = home;
        Away = away;
        Prediction = prediction;
        this.Won = Won;
        Outcome = outcome;
    }

    public PGames() {
    }
}
