/*
 * Describes one player record read from JSON by Gson: ids, name, squad order, age and position. It
 * also holds two selection flags that travel under their own keys.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerBean implements Serializable {

	/**
	 * Two ids are kept: "id" and "playerid" fill separate fields, and nothing here relates one to
	 * the other.
	 */
	@SerializedName("id")
	private int id;
	
	@SerializedName("playerid")
	private int playerId;
	
	@SerializedName("teamid")
	private int teamId;
	
	@SerializedName("name")
	private String name;
	
	/**
	 * Squad order and age are stored as the strings received. Comparing them as text puts "10"
	 * before "9" unless a caller parses them first.
	 */
	@SerializedName("squadorder")
	private String squadOrder;
	
	@SerializedName("age")
	private String age;
	
	@SerializedName("position")
	private String position;
	
	/**
	 * These two keys are camelCase, unlike the others; when the keys are absent, both flags stay
	 * false.
	 */
	@SerializedName("firstScorerSelected")
	private boolean firstScorerSelected;
	
	@SerializedName("scorerSelected")
	private boolean scorerSelected;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPlayerId() {
		return playerId;
	}

	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}

	public int getTeamId() {
		return teamId;
	}

	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSquadOrder() {
		return squadOrder;
	}

	public void setSquadOrder(String squadOrder) {
		this.squadOrder = squadOrder;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public boolean isFirstScorerSelected() {
		return firstScorerSelected;
	}

	public void setFirstScorerSelected(boolean firstScorerSelected) {
		this.firstScorerSelected = firstScorerSelected;
	}

	public boolean isScorerSelected() {
		return scorerSelected;
	}

	public void setScorerSelected(boolean scorerSelected) {
		this.scorerSelected = scorerSelected;
	}

}
