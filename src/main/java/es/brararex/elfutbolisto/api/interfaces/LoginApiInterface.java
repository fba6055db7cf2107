/*
 * Declares Retrofit calls for email and password accounts. register and login send the credentials
 * together with the device token, type, model and OS, but only login and changePassword return a
 * UserBean; register returns no body. The other calls carry the Authorization header, and
 * putDeviceToken and logout send the current device token.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.UserBean;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;

public interface LoginApiInterface {

	@FormUrlEncoded
	@POST("/api/login/register")
	public Void register(@Field("email") String email, @Field("password") String password, @Field("password_repeat") String password_repeat, @Field("device_token") String deviceToken, @Field("device_type") String deviceType, @Field("device_model") String deviceModel, @Field("device_os") String deviceOS);
 
	/**
	 * Form keys come from the annotations, so these device fields match those of register even
	 * though each method declares them separately.
	 */
	@FormUrlEncoded
	@POST("/api/login/login")
	public UserBean login(@Field("email") String email, @Field("password") String password, @Field("device_token") String deviceToken, @Field("device_type") String deviceType, @Field("device_model") String deviceModel, @Field("device_os") String deviceOS);

	@FormUrlEncoded
	@POST("/api/login/change_password")
	public UserBean changePassword(@Header("Authorization") String authentication, @Field("old_password") String oldPassword, @Field("new_password") String newPassword, @Field("new_password_repeat") String newPasswordRepeat);

	/**
	 * Uses PUT rather than POST, unlike the other form calls here, so callers cannot swap it for a
	 * POST to the same path.
	 */
	@FormUrlEncoded
	@PUT("/api/login/update_device_token")
	public Void putDeviceToken(@Header("Authorization") String authentication, @Field("device_token") String deviceToken);
	
	@FormUrlEncoded
	@POST("/api/login/remember_password")
	public Void rememberPassword(@Header("Authorization") String authentication, @Field("email") String email);
	
	@FormUrlEncoded
	@POST("/api/login/logout")
	public Void logout(@Header("Authorization") String authentication, @Field("device_token") String deviceToken);

}
