/*
 * Adds a rank and a point total, read from "match_rank" and "points_total", to the fields
 * inherited from UserPlayerBean.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

public class MatchRankingBean extends UserPlayerBean {
	
	/**
	 * Held as the text received; nothing here parses it as a number.
	 */
	@SerializedName("match_rank")
	private String matchRank;
	
	@SerializedName("points_total")
	private int points;

	public String getMatchRank() {
		return matchRank;
	}

	public void setMatchRank(String matchRank) {
		this.matchRank = matchRank;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}
	

}
