/*
 * Holds one player's forecast on a match: its status, point subtotal, coin bonus percentage, point
 * total and the coins used. Gson fills these from snake_case JSON keys, and the getter and setter
 * names repeat those keys.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerForecastBean implements Serializable {

	/**
	 * Despite its name, this field is filled from the "odds_id" key, so getId returns that value
	 * rather than a separate record id; a JSON "id" key is ignored.
	 */
	@SerializedName("odds_id")
	private int id;
	
	@SerializedName("player_id")
	private int player_id;
	
	@SerializedName("matches_id")
	private int matches_id;
	
	/**
	 * An int code as sent by the server; no meaning is attached to its values here.
	 */
	@SerializedName("forecast_status")
	private int forecast_status;	
	
	@SerializedName("points_subtotal")
	private int points_subtotal;
	
	/**
	 * Stored as a double, so fractional percentages survive; nothing in this class applies it to
	 * points_subtotal to produce points_total.
	 */
	@SerializedName("coins_extra_percentage")
	private double coins_extra_percentage;
	
	@SerializedName("points_total")
	private int points_total;

	@SerializedName("player_uses_coin")
	private ArrayList<CoinBean> player_uses_coin;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPlayer_id() {
		return player_id;
	}

	public void setPlayer_id(int player_id) {
		this.player_id = player_id;
	}

	public int getMatches_id() {
		return matches_id;
	}

	public void setMatches_id(int matches_id) {
		this.matches_id = matches_id;
	}

	public int getForecast_status() {
		return forecast_status;
	}

	public void setForecast_status(int forecast_status) {
		this.forecast_status = forecast_status;
	}

	public int getPoints_subtotal() {
		return points_subtotal;
	}

	public void setPoints_subtotal(int points_subtotal) {
		this.points_subtotal = points_subtotal;
	}

	public double getCoins_extra_percentage() {
		return coins_extra_percentage;
	}

	public void setCoins_extra_percentage(double coins_extra_percentage) {
		this.coins_extra_percentage = coins_extra_percentage;
	}

	public int getPoints_total() {
		return points_total;
	}

	public void setPoints_total(int points_total) {
		this.points_total = points_total;
	}

	public ArrayList<CoinBean> getPlayer_uses_coin() {
		return player_uses_coin;
	}

	public void setPlayer_uses_coin(ArrayList<CoinBean> player_uses_coin) {
		this.player_uses_coin = player_uses_coin;
	}

}
