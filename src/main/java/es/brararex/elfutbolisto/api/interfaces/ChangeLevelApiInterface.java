/*
 * Declares a form-encoded PUT to the player's change_level endpoint; the dummy field is there
 * because Retrofit requires a form-encoded method to carry at least one field.
 */
package es.brararex.elfutbolisto.api.interfaces;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.PUT;

public interface ChangeLevelApiInterface {
	
	@FormUrlEncoded
	@PUT("/api/player/change_level")
	public Void putChangeLevel(@Header("Authorization") String authentication, @Field("dummy") String dummy);
	
}
