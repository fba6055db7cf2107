/*
 * Logs a user in and returns the UserBean the login service sends back. RoboSpice calls
 * loadDataFromNetwork off the main thread. The method reads the device model and API level, then
 * passes them with the constructor values to the Retrofit service built from LoginApiInterface.
 * Any failure is logged and the same exception is rethrown, so the request listener gets the
 * original error.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.os.Build;
import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.LoginApiInterface;
import es.brararex.elfutbolisto.beans.UserBean;

import retrofit.RetrofitError;

public class LoginRequest extends RetrofitSpiceRequest<UserBean, LoginApiInterface> {

	private String email;
	private String password;
	private String deviceToken;

	/**
	 * Leaves email, password and deviceToken null, and they are passed to the service that way.
	 */
	public LoginRequest() {
		super(UserBean.class, LoginApiInterface.class);
	}

	public LoginRequest(String email, String password, String deviceToken) {
		super(UserBean.class, LoginApiInterface.class);
		this.email = email;
		this.password = password;
		this.deviceToken = deviceToken;
	}

	@Override
	public UserBean loadDataFromNetwork() {
		String model = Build.MODEL;
		// The API level is turned into text, so level 19 is sent as "19".
		String version = "" + Build.VERSION.SDK_INT;

		try {

			Log.d("LoginRequest", "Calling LoginRequest web service");
			// The fixed "1" goes out unchanged on every login, between the device token and the
			// model.
			return getService().login(email, password, deviceToken, "1", model, version); 

		} catch (RetrofitError e) {

			// Status and reason exist only when the server replied; without a response only the
			// message can be logged.
			if (e.getResponse() != null) {
				Log.w("LoginRequest", "RetrofitError -----------> status: "
						+ e.getResponse().getStatus() + " - reason: "
						+ e.getResponse().getReason());
			} else {
				Log.w("LoginRequest", "RetrofitError -----------> message: "
						+ e.getMessage());
			}

			throw e;

		} catch (Exception e) {

			Log.wtf("LoginRequest", "EXCEPTION. message: " + e.getMessage()
					+ " toString: " + e + " stacktrace: "
					+ e.getStackTrace().toString() + " cause:" + e.getCause()
					+ " class: " + e.getClass() + " ####", e);

			throw e;

		}

	}
}
