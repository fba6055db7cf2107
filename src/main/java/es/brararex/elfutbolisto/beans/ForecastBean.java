/*
 * Represents one forecast decoded by Gson: its type, the odd it refers to, a footballer, a ratio,
 * points won or lost, and a success marker. The nested "gs_odd" and "footballer" objects are
 * decoded into GsOddBean and PlayerBean, and each stays null when its key is missing.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForecastBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("forecast_type_id")
    private int forecastTypeId;
    @SerializedName("gs_odds_id")
    private int gsOddsId;
    @SerializedName("footballer_id")
    private int footballerId;
    /**
     * A double, so it keeps fractional values from the JSON such as 1.75.
     */
    @SerializedName("ratio")
    private double ratio;
    @SerializedName("points_win")
    private int pointsWin;
    @SerializedName("points_lose")
    private int pointsLose;
    /**
     * Stored as an int to match the JSON number. The boolean setSuccess overload below writes into
     * this same field.
     */
    @SerializedName("success")
    private int success;
    @SerializedName("player_forecast_id")
    private int playerForecastId;
    @SerializedName("forecast_result_id")
    private int forecastResultId;
    /**
     * Decoded from the nested "gs_odd" object, while gsOddsId above holds only a number. The two
     * are set independently.
     */
    @SerializedName("gs_odd")
    private GsOddBean gsOdd;
    @SerializedName("footballer")
    private PlayerBean footballer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getForecast_type_id() {
        return forecastTypeId;
    }

    public void setForecast_type_id(int forecastTypeId) {
        this.forecastTypeId = forecastTypeId;
    }

    public int getGs_odds_id() {
        return gsOddsId;
    }

    public void setGs_odds_id(int gsOddsId) {
        this.gsOddsId = gsOddsId;
    }

    public int getFootballer_id() {
        return footballerId;
    }

    public void setFootballer_id(int footballerId) {
        this.footballerId = footballerId;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public int getPoints_win() {
        return pointsWin;
    }

    public void setPoints_win(int pointsWin) {
        this.pointsWin = pointsWin;
    }

    public int getPoints_lose() {
        return pointsLose;
    }

    public void setPoints_lose(int pointsLose) {
        this.pointsLose = pointsLose;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Maps a boolean onto the int success field: true stores 1 and false stores 0, so
     * setSuccess(true) followed by getSuccess() returns 1. Any other integer can only arrive
     * through the int overload or from the JSON.
     */
    public void setSuccess(boolean isSuccess) {
        if (isSuccess)
            this.success = 1;
        else
            this.success = 0;
    }

    public int getPlayer_forecast_id() {
        return playerForecastId;
    }

    public void setPlayer_forecast_id(int playerForecastId) {
        this.playerForecastId = playerForecastId;
    }

    public int getForecast_result_id() {
        return forecastResultId;
    }

    public void setForecast_result_id(int forecastResultId) {
        this.forecastResultId = forecastResultId;
    }

    public GsOddBean getGsOddBean() {
        return gsOdd;
    }

    public void setGsOddBean(GsOddBean gsOdd) {
        this.gsOdd = gsOdd;
    }

    public PlayerBean getFootballer() {
        return footballer;
    }

    public void setFootballer(PlayerBean footballer) {
        this.footballer = footballer;
    }

}
