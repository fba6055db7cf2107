/*
 * Describes one league decoded by Gson: its id, name and country, and the matches listed under it
 * as MatchBasicBean entries.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LeagueBean implements Serializable {

    @SerializedName("leagueid")
    private int leagueId;
    @SerializedName("leaguename")
    private String leagueName;
    @SerializedName("country")
    private String country;
    /**
     * Null when the "matches" key is missing, and an empty list when it is an empty array. Callers
     * that iterate over it need to handle both cases.
     */
    @SerializedName("matches")
    private ArrayList<MatchBasicBean> matches;

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public ArrayList<MatchBasicBean> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<MatchBasicBean> matches) {
        this.matches = matches;
    }
}
