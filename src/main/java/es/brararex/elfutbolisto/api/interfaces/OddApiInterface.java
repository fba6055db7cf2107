/*
 * Declares authenticated Retrofit calls for a match's odds and forecasts. Reading the odds offered
 * and the forecast results puts the match id in the URL path. Posting a forecast sends the match,
 * the chosen odds entry and a footballer as form fields.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.ForecastResultsBean;
import es.brararex.elfutbolisto.beans.OddListBean;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface OddApiInterface {

	@GET("/api/odds/forecast_results/{match_id}")
	public ForecastResultsBean getForecastResults(@Header("Authorization") String authentication, @Path("match_id") Integer matchId);

	@GET("/api/odds/odds/{match_id}")
	public OddListBean getOdds(@Header("Authorization") String authentication, @Path("match_id") Integer matchId);
	 
	@FormUrlEncoded
	@POST("/api/odds/make_forecast/")
	public Void postMakeForecast(@Header("Authorization") String authentication, @Field("match_id") Integer matchId, @Field("gs_odds_id") Integer gsOddsId, @Field("footballer_id") Integer footballerId);
	
}
