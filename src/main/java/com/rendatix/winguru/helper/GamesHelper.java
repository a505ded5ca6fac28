/*
 * Plain data holder for one game row: setters fill the fields and getters read them back with no
 * checks. Any text field never set reads as null.
 */
package com.rendatix.winguru.helper;

/**
 * One row of GamesAdapter. Today's games fill Odds, past games fill Outcome and Won.
 */
public class GamesHelper {
    String League, TTime, Home, Away, Prediction, Odds, Outcome;
    /**
     * Won is a primitive, so a game whose flag was never set reads false, the same as a game set
     * as lost.
     */
    boolean Won;

    public String getLeague() {
        return League;
    }

    public void setLeague(String league) {
        League = league;
    }

    public String getTTime() {
        return TTime;
    }

    public void setTTime(String TTime) {
        this.TTime = TTime;
    }

    public String getHome() {
        return Home;
    }

    public void setHome(String home) {
        Home = home;
    }

    public String getAway() {
        return Away;
    }

    public void setAway(String away) {
        Away = away;
    }

    public String getPrediction() {
        return Prediction;
    }

    public void setPrediction(String prediction) {
        Prediction = prediction;
    }

    public String getOdds() {
        return Odds;
    }

    public void setOdds(String odds) {
        Odds = odds;
    }

    public String getOutcome() {
        return Outcome;
    }

    public void setOutcome(String outcome) {
        Outcome = outcome;
    }

    public boolean getWon() {
        return Won;
    }

    public void setWon(boolean won) {
        Won = won;
    }
}
