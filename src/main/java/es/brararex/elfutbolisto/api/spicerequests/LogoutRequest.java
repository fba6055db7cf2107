/*
 * Ends the session for an auth token given at construction. The call returns no body, so the
 * result type is Void. The fixed second argument is sent unchanged on every call. Errors are
 * logged, with status and reason when the server replied, and then rethrown unchanged.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.LoginApiInterface;

import retrofit.RetrofitError;

public class LogoutRequest extends RetrofitSpiceRequest<Void, LoginApiInterface> {

	private String authToken;

	public LogoutRequest() {
		super(Void.class, LoginApiInterface.class);
	}

	/**
	 * Takes the token from the caller instead of reading PreferencesManager, unlike the friend and
	 * shop requests.
	 */
	public LogoutRequest(String authToken) {
		super(Void.class, LoginApiInterface.class);
		this.authToken = authToken;
	}

	@Override
	public Void loadDataFromNetwork() {
		try {

			Log.d("LogoutRequest", "Calling LogoutRequest web service");
			// authToken is null when the no-argument constructor was used.
			return getService().logout(authToken, "futbolisto"); 

		} catch (RetrofitError e) {

			if (e.getResponse() != null) {
				Log.w("LogoutRequest", "RetrofitError -----------> status: "
						+ e.getResponse().getStatus() + " - reason: "
						+ e.getResponse().getReason());
			} else {
				Log.w("LogoutRequest", "RetrofitError -----------> message: "
						+ e.getMessage());
			}

			throw e;

		} catch (Exception e) {

			Log.wtf("LogoutRequest", "EXCEPTION. message: " + e.getMessage()
					+ " toString: " + e + " stacktrace: "
					+ e.getStackTrace().toString() + " cause:" + e.getCause()
					+ " class: " + e.getClass() + " ####", e);

			throw e;

		}
	}
}
