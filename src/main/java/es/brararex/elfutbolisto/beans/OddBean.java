/*
 * Holds one selectable odd of a match market, which Gson fills from JSON and which serialize and
 * deserialize also round-trip through JSON text. Two getters turn the raw English market value and
 * odd name into Android string resource IDs for display. Both return 0 for any text they do not
 * recognise.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import es.brararex.elfutbolisto.R;

import java.io.Serializable;

public class OddBean implements Serializable {

	@SerializedName("id")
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
	
	@SerializedName("selected")
	private boolean selected;
	
	/**
	 * Not annotated, so Gson uses the name footballerId; it stays 0 unless a caller sets it.
	 */
	private int footballerId;
	
	/**
	 * Not annotated, and false unless a caller sets it.
	 */
	private boolean section = false;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMatchesId() {
		return matchesId;
	}

	public void setMatchesId(int matchesId) {
		this.matchesId = matchesId;
	}

	public String getMarketName() {
		return marketName;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public String getMarketValue() {
		return marketValue;
	}
	
	/**
	 * Uses an exact, case-sensitive match: "Local" and "Visitor" map to resources, while "local"
	 * or any other text gives 0. A null marketValue throws NullPointerException, because equals is
	 * called on it.
	 */
	public int getMarketValueResourceId() {
		if (marketValue.equals("Local"))  return R.string.Local;
		else
		if (marketValue.equals("Visitor")) return R.string.Visitor;
		else return 0;
	}

	public void setMarketValue(String marketValue) {
		this.marketValue = marketValue;
	}

	public String getOddName() {
		return oddName;
	}
	
	/**
	 * Follows the same rule as getMarketValueResourceId over six odd names. "Yes Goal" is compared
	 * as a whole string, so it never collides with "Yes".
	 */
	public int getOddNameResourceId() {
		if (oddName.equals("Over"))  return R.string.Over;
		else
		if (oddName.equals("Under")) return R.string.Under;
		else
		if (oddName.equals("Yes")) return R.string.Yes;
		else
		if (oddName.equals("No")) return R.string.No;
		else
		if (oddName.equals("Yes Goal")) return R.string.Yes_Goal;
		else
		if (oddName.equals("No Goal")) return R.string.No_Goal;
		else return 0;
	}

	public void setOddName(String oddName) {
		this.oddName = oddName;
	}

	public double getOddValue() {
		return oddValue;
	}

	public void setOddValue(double oddValue) {
		this.oddValue = oddValue;
	}
	
	public int getOddsId() {
		return oddsId;
	}

	public void setOddsId(int oddsId) {
		this.oddsId = oddsId;
	}

	public boolean isSection() {
		return section;
	}

	public void setSection(boolean section) {
		this.section = section;
	}
	
	public int getFootballerId() {
		return footballerId;
	}

	public void setFootballerId(int footballerId) {
		this.footballerId = footballerId;
	}
	
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String serialize() {
		Gson gson = new Gson();
		String string = gson.toJson(this);
		return string;
	}

	/**
	 * A null string returns a fresh OddBean with default values rather than null.
	 */
	public static OddBean deserialize(String string) {
		OddBean bean = null;
		if (string != null) {
			Gson gson = new Gson();
			bean = gson.fromJson(string, OddBean.class);
		}
		else bean = new OddBean();
		return bean;
	}
	
}
