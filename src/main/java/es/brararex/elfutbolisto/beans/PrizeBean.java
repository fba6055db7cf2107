/*
 * Holds a prize as two coin lists and a match count, filled by Gson.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PrizeBean implements Serializable {
	
	/**
	 * The JSON key is "no_shiny_coins", while the field and accessors say non_shiny; the key, not
	 * the field name, must match the server.
	 */
	@SerializedName("no_shiny_coins")
	private ArrayList<CoinBean> non_shiny_coins = null;
	@SerializedName("shiny_coins")
	private ArrayList<CoinBean> shiny_coins = null;
	/**
	 * An absent key keeps the initializer value 0.
	 */
	@SerializedName("matches")
	private int matches = 0;
	
	public ArrayList<CoinBean> getNon_shiny_coins() {
		return non_shiny_coins;
	}
	public void setNon_shiny_coins(ArrayList<CoinBean> non_shiny_coins) {
		this.non_shiny_coins = non_shiny_coins;
	}
	public ArrayList<CoinBean> getShiny_coins() {
		return shiny_coins;
	}
	public void setShiny_coins(ArrayList<CoinBean> shiny_coins) {
		this.shiny_coins = shiny_coins;
	}

	public int getMatches() {
		return matches;
	}

	public void setMatches(int matches) {
		this.matches = matches;
	}

}
