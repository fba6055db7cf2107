/*
 * Sends a new device token for the logged-in user, with the stored auth token as authorisation.
 * Apart from the auth token, the device token is the only value sent, and no body comes back. The
 * token is fixed when the request is built, while the auth token is read when RoboSpice runs it.
 * Errors are logged and rethrown unchanged.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.LoginApiInterface;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class PutUpdateDeviceTokenRequest extends
		RetrofitSpiceRequest<Void, LoginApiInterface> {

	private String deviceToken;

	public PutUpdateDeviceTokenRequest() {
		super(Void.class, LoginApiInterface.class);
	}

	public PutUpdateDeviceTokenRequest(String deviceToken) {
		super(Void.class, LoginApiInterface.class);
		this.deviceToken = deviceToken;
	}

	@Override
	public Void loadDataFromNetwork() {
		try {

			Log.d("PutUpdateDeviceTokenRequest", "Calling PutUpdateDeviceTokenRequest web service");
			
			String authToken = PreferencesManager.getInstance().getAuthToken();
			// deviceToken is null if the no-argument constructor was used.
			return getService().putDeviceToken(authToken, deviceToken);

		} catch (RetrofitError e) {

			// Without a server response there is no status or reason, so only the message is
			// logged.
			if (e.getResponse() != null) {
				Log.w("PutUpdateDeviceTokenRequest", "RetrofitError -----------> status: "
						+ e.getResponse().getStatus() + " - reason: "
						+ e.getResponse().getReason());
			} else {
				Log.w("PutUpdateDeviceTokenRequest", "RetrofitError -----------> message: "
						+ e.getMessage());
			}

			throw e;

		} catch (Exception e) {

			Log.wtf("PutUpdateDeviceTokenRequest", "EXCEPTION. message: " + e.getMessage()
					+ " toString: " + e + " stacktrace: "
					+ e.getStackTrace().toString() + " cause:" + e.getCause()
					+ " class: " + e.getClass() + " ####", e);
			
			// Rethrowing keeps the failure visible to the RoboSpice listener instead of returning
			// a null result.
			throw e;

		}

	}
}
