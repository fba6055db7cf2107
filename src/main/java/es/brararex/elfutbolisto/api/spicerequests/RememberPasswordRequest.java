/*
 * Sends an email address with the stored auth token to the rememberPassword service method, and
 * returns no body. The auth token is read from PreferencesManager when RoboSpice runs the request,
 * and the email is fixed at construction. Errors are logged, split by whether the server
 * responded, and rethrown unchanged to the listener.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.LoginApiInterface;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class RememberPasswordRequest extends
		RetrofitSpiceRequest<Void, LoginApiInterface> {

	private String email;

	public RememberPasswordRequest() {
		super(Void.class, LoginApiInterface.class);
	}

	public RememberPasswordRequest(String email) {
		super(Void.class, LoginApiInterface.class);
		this.email = email;
	}

	@Override
	public Void loadDataFromNetwork() {
		try {

			Log.d("RememberPasswordRequest", "Calling RememberPasswordRequest web service");
			
			// The stored auth token is sent here too, read at run time like the other authorised
			// requests.
			String authToken = PreferencesManager.getInstance().getAuthToken();
			// email is null when the no-argument constructor was used.
			return getService().rememberPassword(authToken, email);

		} catch (RetrofitError e) {

			if (e.getResponse() != null) {
				Log.w("RememberPasswordRequest", "RetrofitError -----------> status: "
						+ e.getResponse().getStatus() + " - reason: "
						+ e.getResponse().getReason());
			} else {
				Log.w("RememberPasswordRequest", "RetrofitError -----------> message: "
						+ e.getMessage());
			}

			throw e;

		} catch (Exception e) {

			Log.wtf("RememberPasswordRequest", "EXCEPTION. message: " + e.getMessage()
					+ " toString: " + e + " stacktrace: "
					+ e.getStackTrace().toString() + " cause:" + e.getCause()
					+ " class: " + e.getClass() + " ####", e);
			
			throw e;

		}

	}
}
