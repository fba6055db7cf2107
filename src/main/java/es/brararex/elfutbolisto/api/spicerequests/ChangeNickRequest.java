/*
 * Sends a new nick for the current user to UserPlayerApiInterface.putUserName, signed with the
 * stored auth token, and returns no body. The nick is fixed when the request is built and is read
 * only inside loadDataFromNetwork. Errors are logged and rethrown to RoboSpice.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.UserPlayerApiInterface;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class ChangeNickRequest extends RetrofitSpiceRequest<Void,UserPlayerApiInterface> {
	
	/**
	 * Stays null when the no-argument constructor is used, and is then sent to putUserName as
	 * null.
	 */
	private String nick;

    public ChangeNickRequest() {
        super(Void.class, UserPlayerApiInterface.class);
    }	

    /*	Set nick constructor
	 * 
	 */
    public ChangeNickRequest(String nick) {
        super(Void.class, UserPlayerApiInterface.class);
        this.nick = nick;
    }

    @Override
	public Void loadDataFromNetwork() {
		try {
			// ############ Actualizamos el nick #################
            Log.d("ChangeNickRequest", "Calling ChangeNickRequest web service");
			// The token is read from PreferencesManager when the request runs, so it reflects the
			// session at that moment.
			String authToken = PreferencesManager.getInstance().getAuthToken();
	        return getService().putUserName(authToken, nick);

		} catch (RetrofitError e) {
	        // A null response means the request never got an HTTP reply. In that case only the
	        // error message is logged.
	        if (e.getResponse() != null) {
	            Log.w("ChangeNickRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus() + " - reason: " + e.getResponse().getReason());
	        } else {
	            Log.w("ChangeNickRequest", "RetrofitError -----------> message: " + e.getMessage());
	        }			
			throw e;
		} catch (Exception e) {
	        Log.wtf("ChangeNickRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
			throw e;
		}
	}
	
}
