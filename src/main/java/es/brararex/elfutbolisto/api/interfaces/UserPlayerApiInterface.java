/*
 * Declares Retrofit calls on the player resource. It repeats the change-level PUT of
 * ChangeLevelApiInterface, with the same dummy form field. It also renames the authenticated
 * player and fetches a profile by a user id placed in the URL path.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.UserPlayerBean;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.PUT;
import retrofit.http.Path;

public interface UserPlayerApiInterface {
	
	@FormUrlEncoded
	@PUT("/api/player/change_level")
	public Void putChangeLevel(@Header("Authorization") String authentication, @Field("dummy") String dummy);
	
	@FormUrlEncoded
	@PUT("/api/player/username")
	public Void putUserName(@Header("Authorization") String authentication, @Field("username") String userName);

	@GET("/api/player/profile/{user_id}")
	UserPlayerBean getProfile(@Header("Authorization") String authentication,@Path("user_id") Integer userId);

}
