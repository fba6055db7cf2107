/*
 * Wraps the "match_ranking" JSON array so that Gson can read it into a list of MatchRankingBean
 * entries; the list is null when the key is absent.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchListRankingBean {
	
	@SerializedName("match_ranking")
	private ArrayList<MatchRankingBean> matchRanking;

	public ArrayList<MatchRankingBean> getMatchRanking() {
		return matchRanking;
	}

	public void setMatchRanking(ArrayList<MatchRankingBean> matchRanking) {
		this.matchRanking = matchRanking;
	}

}
