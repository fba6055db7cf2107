/*
 * Holds one match as the server's JSON describes it, with Gson filling each annotated field from
 * the key named in its @SerializedName. Scores and status are kept as the raw strings received.
 * The int score getters parse those strings on demand and fall back to 0. The int score setters
 * write decimal text back into the same field, so the text and number views never drift apart. The
 * section and teamIdReference fields carry no annotation and hold whatever callers set.
 */
package es.brararex.elfutbolisto.beans;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchBasicBean implements Serializable {
	
	/**
	 * Gson leaves this 0 when the JSON has no "id" key, so 0 cannot be told apart from a missing
	 * id.
	 */
	@SerializedName("id")
	private int id;
	
	@SerializedName("matchdate")
	private String matchDate;
	
	@SerializedName("matchtime")
	private String matchTime;
	
	@SerializedName("teamname1")
	private String team1Name;
	
	@SerializedName("teamid1")
	private int team1Id;
	
	@SerializedName("teamname2")
	private String team2Name;
	
	@SerializedName("teamid2")
	private int team2Id;
	
	/**
	 * Stored as received from "matchstatus"; nothing in this class checks it against the
	 * STATUS_*_TAG constants.
	 */
	@SerializedName("matchstatus")
	private String matchStatus;
	
	/**
	 * Kept as String so that non-numeric values from the server survive deserialization;
	 * getTeam1ScoreInt gives the numeric view.
	 */
	@SerializedName("localteamscore")
	private String team1Score;

	@SerializedName("visitorteamscore")
	private String team2Score;
	
	@SerializedName("leaguename")
	private String competitionName;
	
	@SerializedName("leagueid")
	private int competitionId;
	
	/**
	 * Not annotated, so Gson reads and writes it under the field's own name; it is false unless a
	 * caller sets it.
	 */
	private boolean section;
	/**
	 * Like section, it has no annotation and stays 0 until a caller sets it.
	 */
	private int teamIdReference;
	
	public final static String STATUS_HT_TAG = "HT";
	public final static String STATUS_FT_TAG = "FT";
	public final static String STATUS_ET_TAG = "ET";
	public final static String STATUS_AET_TAG = "AET"; // After extra time
	public final static String STATUS_P_TAG = "P"; //Penalties
	public final static String STATUS_PEN_TAG = "Pen.";
	public final static String STATUS_TBA_TAG = "TBA";
	public final static String STATUS_AB_TAG = "Aban.";
	public final static String STATUS_POS_TAG = "Postp.";
	public final static String STATUS_CAN_TAG = "Cancl.";
	public final static String STATUS_BREAK_TAG = "Break Time";
	
	public boolean isSection() {
		return section;
	}
	public void setSection(boolean section) {
		this.section = section;
	}
	
	public int getTeamIdReference() {
		return teamIdReference;
	}
	public void setTeamIdReference(int teamIdReference) {
		this.teamIdReference = teamIdReference;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getMatchDate() {
		return matchDate;
	}
	public void setMatchDate(String matchDate) {
		this.matchDate = matchDate;
	}
	public String getMatchTime() {
		return matchTime;
	}
	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}
	public String getTeam1Name() {
		return team1Name;
	}
	public void setTeam1Name(String team1Name) {
		this.team1Name = team1Name;
	}
	public int getTeam1Id() {
		return team1Id;
	}
	public void setTeam1Id(int team1Id) {
		this.team1Id = team1Id;
	}
	public String getTeam2Name() {
		return team2Name;
	}
	public void setTeam2Name(String team2Name) {
		this.team2Name = team2Name;
	}
	public int getTeam2Id() {
		return team2Id;
	}
	public void setTeam2Id(int team2Id) {
		this.team2Id = team2Id;
	}
	public String getMatchStatus() {
		return matchStatus;
	}
	public void setMatchStatus(String matchStatus) {
		this.matchStatus = matchStatus;
	}

	public String getTeam1Score() {
		return team1Score;
	}
	/**
	 * Parses the stored text as a base-10 int, so "3" gives 3. An empty string, "-" or a null
	 * score makes parseInt throw NumberFormatException, which is logged and turned into 0, so a
	 * result of 0 cannot tell a goalless side from an unreadable score.
	 */
	public int getTeam1ScoreInt() {
		int score = 0;
		try {
			score = Integer.parseInt(team1Score);
		}
		catch (NumberFormatException ex) {
			Log.e("MatchBasicBean", ex.getMessage() + "// returning 0");
		}
		return score;
	}
	public void setTeam1Score(String team1Score) {
		this.team1Score = team1Score;
	}
	/**
	 * Stores the number as text, so 2 becomes "2" and both getTeam1Score and getTeam1ScoreInt see
	 * it.
	 */
	public void setTeam1Score(int score) {
		this.team1Score = score + "";
	}
	public String getTeam2Score() {
		return team2Score;
	}
	/**
	 * Same parse-or-0 rule as getTeam1ScoreInt, applied to the value read from "visitorteamscore".
	 */
	public int getTeam2ScoreInt() {
		int score = 0;
		try {
			score = Integer.parseInt(team2Score);
		}
		catch (NumberFormatException ex) {
			Log.e("MatchBasicBean", ex.getMessage() + "// returning 0");
		}
		return score;
	}
	public void setTeam2Score(String team2Score) {
		this.team2Score = team2Score;
	}
	public void setTeam2Score(int score) {
		this.team2Score = score + "";
	}
	public String getCompetitionName() {
		return competitionName;
	}
	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}
	public int getCompetitionId() {
		return competitionId;
	}
	public void setCompetitionId(int competitionId) {
		this.competitionId = competitionId;
	}
	

}
