/*
 * Describes one odd offered for a match, as decoded by Gson: market name and value, odd name,
 * numeric odd value and ids. Three lookup methods turn the raw English market and odd strings into
 * Android string resource ids, so the text can be shown localised. Each lookup returns 0 when the
 * string has no entry.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import es.brararex.elfutbolisto.R;

public class GsOddBean implements Serializable {

    @SerializedName("gs_odds_id")
    private int id;
    @SerializedName("matches_id")
    private int matchesId;
    @SerializedName("market_name")
    private String marketName;
    @SerializedName("market_value")
    private String marketValue;
    @SerializedName("odd_name")
    private String oddName;
    @SerializedName("odd_value")
    private double oddValue;
    @SerializedName("odds_id")
    private int oddsId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMatches_id() {
        return matchesId;
    }

    public void setMatches_id(int matchesId) {
        this.matchesId = matchesId;
    }

    public String getMarket_name() {
        return marketName;
    }

    /**
     * Compares marketName with each known market in turn and returns the resource id of the first
     * match. Matching uses String.equals, so it is exact and case-sensitive. For example,
     * "Over/Under 1st Half" maps to its own entry rather than to "Over/Under", and "over/under"
     * maps to nothing.
     */
    public int getMarketNameResourceId() {

        // Market name
        int resId = 0;

        // marketName must be set before this call, because equals is invoked on the field itself.
        if (this.marketName.equals("3Way Handicap"))
            resId = R.string.st_GsOddsBDM_3Way_Handicap;
        else if (this.marketName.equals("3Way Result"))
            resId = R.string.st_GsOddsBDM_3Way_Result;
        else if (this.marketName.equals("3Way Result 1st Half"))
            resId = R.string.st_GsOddsBDM_3Way_Result_1st_Half;
        else if (this.marketName.equals("Home/Away"))
            resId = R.string.st_GsOddsBDM_Home_Away;
        else if (this.marketName.equals("Over/Under"))
            resId = R.string.st_GsOddsBDM_Over_Under;
        else if (this.marketName.equals("Over/Under 1st Half"))
            resId = R.string.st_GsOddsBDM_Over_Under_1st_Half;
        else if (this.marketName.equals("Over/Under 2nd Half"))
            resId = R.string.st_GsOddsBDM_Over_Under_2nd_Half;
        else if (this.marketName.equals("Team To Score First"))
            resId = R.string.st_GsOddsBDM_Team_To_Score_First;
        else if (this.marketName.equals("Team To Score Last"))
            resId = R.string.st_GsOddsBDM_Team_To_Score_Last;
        else if (this.marketName.equals("Cards"))
            resId = R.string.st_GsOddsBDM_Cards;
        else if (this.marketName.equals("Penalties"))
            resId = R.string.st_GsOddsBDM_Penalties;
        else if (this.marketName.equals("Result"))
            resId = R.string.st_GsOddsBDM_Result;
        else if (this.marketName.equals("Scorer"))
            resId = R.string.st_GsOddsBDM_Scorer;
        else if (this.marketName.equals("First Scorer"))
            resId = R.string.st_GsOddsBDM_First_Scorer;
        else if (this.marketName.equals("Both Teams to Score"))
            resId = R.string.st_GsOddsBDM_Both_Teams_to_Score;
        else if (this.marketName.equals("Double Chance"))
            resId = R.string.st_GsOddsBDM_Double_Chance;

        return resId;
    }

    public void setMarket_name(String marketName) {
        this.marketName = marketName;
    }

    public String getMarket_value() {
        return marketValue;
    }

    /**
     * Only "Local" and "Visitor" are recognised, and any other text yields 0.
     */
    public int getMarketValueResourceId() {

        // Market value
        int resId = 0;

        // marketValue must be non-null here, since equals is called on it.
        if (this.marketValue.equals("Local"))
            resId = R.string.st_CTF_bet_Local;
        else if (this.marketValue.equals("Visitor"))
            resId = R.string.st_CTF_bet_Visitor_mayus;

        return resId;
    }

    public void setMarket_value(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getOdd_name() {
        return oddName;
    }

    /**
     * Recognises six odd names: Over, Under, Yes, No, Yes Goal and No Goal. "Yes Goal" is a
     * different string from "Yes", so it reaches its own branch. Anything else returns 0.
     */
    public int getOddNameResourceId() {

        // Odd name
        int resId = 0;

        // oddName must be non-null for these comparisons.
        if (this.oddName.equals("Over"))
            resId = R.string.st_CTF_bet_Over;
        else if (this.oddName.equals("Under"))
            resId = R.string.st_CTF_bet_Under;
        else if (this.oddName.equals("Yes"))
            resId = R.string.st_CTF_bet_Yes;
        else if (this.oddName.equals("No"))
            resId = R.string.st_CTF_bet_No;
        else if (this.oddName.equals("Yes Goal"))
            resId = R.string.st_CTF_bet_Yes_Goal;
        else if (this.oddName.equals("No Goal"))
            resId = R.string.st_CTF_bet_No_Goal;

        return resId;
    }

    public void setOdd_name(String oddName) {
        this.oddName = oddName;
    }

    public double getOdd_value() {
        return oddValue;
    }

    public void setOdd_value(double oddValue) {
        this.oddValue = oddValue;
    }

    public int getOdds_id() {
        return oddsId;
    }

    public void setOdds_id(int oddsId) {
        this.oddsId = oddsId;
    }
}
