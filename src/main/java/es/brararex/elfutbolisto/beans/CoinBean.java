/*
 * Describes one coin as decoded by Gson: availability, id, title and description, plus numeric
 * category, type and linkage fields. Integer fields whose key is absent keep Java's default of 0,
 * and the boolean keeps false, so 0 cannot be told apart from a missing key.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinBean implements Serializable {

    /**
     * Unlike the numeric flags in this class, this is a real boolean and is read as a JSON
     * boolean.
     */
    @SerializedName("available")
    private boolean available;
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("category")
    private int category;
    @SerializedName("type")
    private int type;
    /**
     * Stored as a whole number, with no scaling or range check here.
     */
    @SerializedName("extra_percentage")
    private int extraPercentage;
    /**
     * Uses the same JSON key, "forecast_type_id", as the forecast type field in ForecastBean.
     */
    @SerializedName("forecast_type_id")
    private int forecastTypeId;
    @SerializedName("teams_id")
    private int teamsId;
    /**
     * An int rather than a boolean, so this flag arrives as a JSON number.
     */
    @SerializedName("does_add_percentage")
    private int doesAddPercentage;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExtra_percentage() {
        return extraPercentage;
    }

    public void setExtra_percentage(int extraPercentage) {
        this.extraPercentage = extraPercentage;
    }

    public int getForecast_type_id() {
        return forecastTypeId;
    }

    public void setForecast_type_id(int forecastTypeId) {
        this.forecastTypeId = forecastTypeId;
    }

    public int getTeams_id() {
        return teamsId;
    }

    public void setTeams_id(int teamsId) {
        this.teamsId = teamsId;
    }

    public int getDoes_add_percentage() {
        return doesAddPercentage;
    }

    public void setDoes_add_percentage(int doesAddPercentage) {
        this.doesAddPercentage = doesAddPercentage;
    }
}
