/*
 * Registers an account through LoginApiInterface. When RoboSpice runs the request, it reads the
 * device model and API level and sends them with the constructor values and a fixed "1" argument.
 * The result is Void. Unlike the friend and shop requests, it sends no stored auth token. A
 * RetrofitError is logged with its status when a response exists, other exceptions are logged with
 * Log.wtf, and both are rethrown unchanged.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.os.Build;
import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.LoginApiInterface;

import retrofit.RetrofitError;

/**
 * Creates an account from the email, the password twice and the device token, plus the device
 * model and API level. No body is read back.
 */
public class RegisterRequest extends
		RetrofitSpiceRequest<Void, LoginApiInterface> {

	private String email;
	private String password;
	private String confirmPassword;
	private String deviceToken;

	public RegisterRequest() {
		super(Void.class, LoginApiInterface.class);
	}

	/**
	 * All four values are stored as given; the no-argument constructor leaves them null.
	 */
	public RegisterRequest(String email, String password, String confirmPassword,
			String deviceToken) {
		super(Void.class, LoginApiInterface.class);
		this.email = email;
		this.password = password;
		this.confirmPassword = confirmPassword;
		this.deviceToken = deviceToken;
	}

	@Override
	public Void loadDataFromNetwork() {
		String model = Build.MODEL;
		// API level as text, for example 21 becomes "21".
		String version = "" + Build.VERSION.SDK_INT;

		try {

			Log.d("RegisterRequest", "Calling RegisterRequest web service");
			
			// Both passwords go to the server as given; nothing here compares them.
			return getService().register(email, password, confirmPassword, deviceToken, "1",
					model, version);

		} catch (RetrofitError e) {

			if (e.getResponse() != null) {
				Log.w("RegisterRequest", "RetrofitError -----------> status: "
						+ e.getResponse().getStatus() + " - reason: "
						+ e.getResponse().getReason());
			} else {
				Log.w("RegisterRequest", "RetrofitError -----------> message: "
						+ e.getMessage());
			}

			throw e;

		} catch (Exception e) {

			Log.wtf("RegisterRequest", "EXCEPTION. message: " + e.getMessage()
					+ " toString: " + e + " stacktrace: "
					+ e.getStackTrace().toString() + " cause:" + e.getCause()
					+ " class: " + e.getClass() + " ####", e);
			
			throw e;

		}

	}
}
