/*
 * Declares Retrofit calls for Facebook sign-in. login and register both send the email, the
 * Facebook id and the device token, type, model and OS, and both get a UserBean back. The
 * remaining calls carry the Authorization header: putFacebookUser sends a Facebook id and email
 * and returns the player profile, logout sends the device token, and sendMatch posts a Facebook
 * id.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.UserBean;
import es.brararex.elfutbolisto.beans.UserPlayerBean;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;

public interface FacebookApiInterface {

	@FormUrlEncoded
	@POST("/api/facebook/login")
	UserBean login(@Field("email") String email, @Field("facebook_id") String facebookId, @Field("device_token") String deviceToken, @Field("device_type") String deviceType, @Field("device_model") String deviceModel, @Field("device_os") String deviceOS);

	/**
	 * The argument order differs from login, but the form keys come from the annotations, so only
	 * callers' Java argument order is affected.
	 */
	@FormUrlEncoded
	@POST("/api/facebook/register")
	UserBean register(@Field("facebook_id") String facebookId, @Field("email") String email, @Field("device_token") String deviceToken, @Field("device_type") String deviceType, @Field("device_model") String deviceModel, @Field("device_os") String deviceOS);

	@FormUrlEncoded
	@PUT("/api/facebook/facebook_user")
	UserPlayerBean putFacebookUser(@Header("Authorization") String auth, @Field("facebook_id") String facebookId, @Field("email") String email);

	@FormUrlEncoded
	@POST("/api/facebook/logout")
	Void logout(@Header("Authorization") String auth, @Field("device_token") String deviceToken);

	@FormUrlEncoded
	@POST("/api/facebook/send_match")
	Void sendMatch(@Header("Authorization") String auth, @Field("facebook_id") String facebookId);

}
