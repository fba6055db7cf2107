/*
 * Holds a user's name and image plus point, forecast and coin figures, all filled by Gson from the
 * annotated JSON keys.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerComparisonBean implements Serializable {
	
	@SerializedName("username")
	private String userName;
	
	/**
	 * Kept as the raw string from "image"; nothing here loads or checks it.
	 */
	@SerializedName("image")
	private String image;
	
	/**
	 * playerPoints and totalForecasts are ints. bestPoints and coinsUsed are strings kept as
	 * received, so only the first two can be used in arithmetic without parsing.
	 */
	@SerializedName("player_points")
	private int playerPoints;
	
	@SerializedName("best_points")
	private String bestPoints;
	
	@SerializedName("total_forecasts")
	private int totalForecasts;
	
	@SerializedName("coins_used")
	private String coinsUsed;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getPlayerPoints() {
		return playerPoints;
	}

	public void setPlayerPoints(int playerPoints) {
		this.playerPoints = playerPoints;
	}

	public String getBestPoints() {
		return bestPoints;
	}

	public void setBestPoints(String bestPoints) {
		this.bestPoints = bestPoints;
	}

	public int getTotalForecasts() {
		return totalForecasts;
	}

	public void setTotalForecasts(int totalForecasts) {
		this.totalForecasts = totalForecasts;
	}

	public String getCoinsUsed() {
		return coinsUsed;
	}

	public void setCoinsUsed(String coinsUsed) {
		this.coinsUsed = coinsUsed;
	}
	

}
