/*
 * Pairs a list of forecasts with a summary object, both read by Gson from one JSON response under
 * "forecasts" and "summary". Either one is null when its key is missing.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ForecastResultsBean implements Serializable {

    @SerializedName("forecasts")
    private ArrayList<ForecastBean> forecasts;
    @SerializedName("summary")
    private PlayerForecastBean summary;

    public ArrayList<ForecastBean> getForecasts() {
        return forecasts;
    }

    public void setForecasts(ArrayList<ForecastBean> forecasts) {
        this.forecasts = forecasts;
    }

    public PlayerForecastBean getSummary() {
        return summary;
    }

    public void setSummary(PlayerForecastBean summary) {
        this.summary = summary;
    }
}
