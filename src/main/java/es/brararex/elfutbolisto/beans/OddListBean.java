/*
 * Maps the server's odds object, keyed by market name, to one OddBlockBean per market. Gson
 * matches each @SerializedName key exactly, including spaces, slashes and case. A market whose key
 * is absent from the JSON leaves its field null, so any getter may return null and callers must
 * check. Each getter and setter pair reads or replaces only its own field. The accessor names
 * follow the pattern getOddBlockBean_ plus the market, not the field names.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OddListBean implements Serializable {
	
	/**
	 * The slash is part of the key, so a server key written as "Home-Away" or "home/away" would
	 * not match and this field would stay null.
	 */
	@SerializedName("Home/Away")
    private OddBlockBean oddBlockHomeAway;
	
	@SerializedName("Over/Under")
    private OddBlockBean oddBlockOverUnder;
	
	/**
	 * Distinct from "Over/Under": each key fills its own field, so a first-half block never lands
	 * in oddBlockOverUnder.
	 */
	@SerializedName("Over/Under 1st Half")
    private OddBlockBean oddBlockOverUnder1stHalf;
	
	@SerializedName("Over/Under 2nd Half")
    private OddBlockBean oddBlockOverUnder2ndHalf;
	
	/**
	 * Separate from "3Way Handicap"; a block sent under one of these keys is never copied into the
	 * other field.
	 */
	@SerializedName("Handicap")
    private OddBlockBean oddBlockHandicap;
	
	@SerializedName("3Way Handicap")
    private OddBlockBean oddBlock3WayHandicap;
	
	@SerializedName("3Way Result")
    private OddBlockBean oddBlock3WayResult;
	
	@SerializedName("3Way Result 1st Half")
    private OddBlockBean oddBlock3WayResult1stHalf;
	
	@SerializedName("Team To Score First")
    private OddBlockBean oddBlockTeamToScoreFirst;
	
	@SerializedName("Team To Score Last")
    private OddBlockBean oddBlockTeamToScoreLast;
	
	@SerializedName("Cards")
    private OddBlockBean oddBlockCards;
	
	@SerializedName("Penalties")
    private OddBlockBean oddBlockPenalties;
	
	/**
	 * "Result" is a different key from "3Way Result"; Gson matches whole keys, not prefixes or
	 * suffixes.
	 */
	@SerializedName("Result")
    private OddBlockBean oddBlockResult;
	
	/**
	 * Separate from "First Scorer"; the two keys fill separate fields even though one name
	 * contains the other.
	 */
	@SerializedName("Scorer")
    private OddBlockBean oddBlockScorer;
	
	@SerializedName("First Scorer")
    private OddBlockBean oddBlockFirstScorer;
	
	@SerializedName("Both Teams to Score")
    private OddBlockBean oddBlockBothTeamsToScore;
	
	/**
	 * Last of the mapped keys; Gson skips any market key not listed in this class rather than
	 * raising an error.
	 */
	@SerializedName("Double Chance")
    private OddBlockBean oddBlockDoubleChance;

	
	/**
	 * Returns the stored block as is, which may be null. The reference is shared, so changing the
	 * block's odd list changes this bean's data.
	 */
	public OddBlockBean getOddBlockBean_3WayHandicap() {
		return oddBlock3WayHandicap;
	}

	public void setOddBlockBean_3WayHandicap(OddBlockBean oddBlock3WayHandicap) {
		this.oddBlock3WayHandicap = oddBlock3WayHandicap;
	}

	public OddBlockBean getOddBlockBean_3WayResult() {
		return oddBlock3WayResult;
	}

	public void setOddBlockBean_3WayResult(OddBlockBean oddBlock3WayResult) {
		this.oddBlock3WayResult = oddBlock3WayResult;
	}

	public OddBlockBean getOddBlockBean_3WayResult1stHalf() {
		return oddBlock3WayResult1stHalf;
	}

	public void setOddBlockBean_3WayResult1stHalf(OddBlockBean oddBlock3WayResult1stHalf) {
		this.oddBlock3WayResult1stHalf = oddBlock3WayResult1stHalf;
	}

	public OddBlockBean getOddBlockBean_Handicap() {
		return oddBlockHandicap;
	}

	public void setOddBlockBean_Handicap(OddBlockBean oddBlockHandicap) {
		this.oddBlockHandicap = oddBlockHandicap;
	}

	/**
	 * Returns the "Home/Away" block, or null if the server sent none.
	 */
	public OddBlockBean getOddBlockBean_HomeAway() {
		return oddBlockHomeAway;
	}

	public void setOddBlockBean_HomeAway(OddBlockBean oddBlockHomeAway) {
		this.oddBlockHomeAway = oddBlockHomeAway;
	}

	public OddBlockBean getOddBlockBean_OverUnder() {
		return oddBlockOverUnder;
	}

	public void setOddBlockBean_OverUnder(OddBlockBean oddBlockOverUnder) {
		this.oddBlockOverUnder = oddBlockOverUnder;
	}
	
	public OddBlockBean getOddBlockBean_OverUnder1stHalf() {
		return oddBlockOverUnder1stHalf;
	}

	public void setOddBlockBean_OverUnder1stHalf(OddBlockBean oddBlockOverUnder1stHalf) {
		this.oddBlockOverUnder1stHalf = oddBlockOverUnder1stHalf;
	}
	
	public OddBlockBean getOddBlockBean_OverUnder2ndHalf() {
		return oddBlockOverUnder2ndHalf;
	}

	public void setOddBlockBean_OverUnder2ndHalf(OddBlockBean oddBlockOverUnder2ndHalf) {
		this.oddBlockOverUnder2ndHalf = oddBlockOverUnder2ndHalf;
	}

	public OddBlockBean getOddBlockBean_TeamToScoreFirst() {
		return oddBlockTeamToScoreFirst;
	}

	public void setOddBlockBean_TeamToScoreFirst(OddBlockBean oddBlockTeamToScoreFirst) {
		this.oddBlockTeamToScoreFirst = oddBlockTeamToScoreFirst;
	}
	
	public OddBlockBean getOddBlockBean_TeamToScoreLast() {
		return oddBlockTeamToScoreLast;
	}

	public void setOddBlockBean_TeamToScoreLast(OddBlockBean oddBlockTeamToScoreLast) {
		this.oddBlockTeamToScoreLast = oddBlockTeamToScoreLast;
	}

	public OddBlockBean getOddBlockBean_Cards() {
		return oddBlockCards;
	}

	public void setOddBlockBean_Cards(OddBlockBean oddBlockCards) {
		this.oddBlockCards = oddBlockCards;
	}
	
	public OddBlockBean getOddBlockBean_Penalties() {
		return oddBlockPenalties;
	}

	public void setOddBlockBean_Penalties(OddBlockBean oddBlockPenalties) {
		this.oddBlockPenalties = oddBlockPenalties;
	}

	public OddBlockBean getOddBlockBean_Result() {
		return oddBlockResult;
	}

	public void setOddBlockBean_Result(OddBlockBean oddBlockResult) {
		this.oddBlockResult = oddBlockResult;
	}
	
	public OddBlockBean getOddBlockBean_Scorer() {
		return oddBlockScorer;
	}

	public void setOddBlockBean_Scorer(OddBlockBean oddBlockScorer) {
		this.oddBlockScorer = oddBlockScorer;
	}
	
	public OddBlockBean getOddBlockBean_FirstScorer() {
		return oddBlockFirstScorer;
	}

	public void setOddBlockBean_FirstScorer(OddBlockBean oddBlockFirstScorer) {
		this.oddBlockFirstScorer = oddBlockFirstScorer;
	}
	
	public OddBlockBean getOddBlockBean_BothTeamsToScore() {
		return oddBlockBothTeamsToScore;
	}

	public void setOddBlockBean_BothTeamsToScore(OddBlockBean oddBlockBothTeamsToScore) {
		this.oddBlockBothTeamsToScore = oddBlockBothTeamsToScore;
	}

	public OddBlockBean getOddBlockBean_DoubleChance() {
		return oddBlockDoubleChance;
	}

	public void setOddBlockBean_DoubleChance(OddBlockBean oddBlockDoubleChance) {
		this.oddBlockDoubleChance = oddBlockDoubleChance;
	}

}
