/*
 * Declares one authenticated Retrofit call that fetches the prize tied to a level change.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.PrizeBean;

import retrofit.http.GET;
import retrofit.http.Header;

public interface PrizeApiInterface {

	@GET("/api/prizes/change_level")
	public PrizeBean getChangeLevelPrize(@Header("Authorization") String authentication);

}
