/*
 * Top-level Gson target for a day's listing: the "leagues" array becomes LeagueBean objects and
 * the "leagues_on_day" array becomes MatchBasicBean objects.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchListBean implements Serializable {
	
	@SerializedName("leagues")
	private ArrayList<LeagueBean> leagues = null;
	
	/**
	 * Stays null, not empty, when the key is missing, so callers must check before iterating.
	 */
	@SerializedName("leagues_on_day")
	private ArrayList<MatchBasicBean> leaguesOnDay = null;

	public ArrayList<LeagueBean> getLeagues() {
		return leagues;
	}

	public void setLeagues(ArrayList<LeagueBean> leagues) {
		this.leagues = leagues;
	}

	public ArrayList<MatchBasicBean> getLeaguesOnDay() {
		return leaguesOnDay;
	}

	public void setLeaguesOnDay(ArrayList<MatchBasicBean> leaguesOnDay) {
		this.leaguesOnDay = leaguesOnDay;
	}
	
}
