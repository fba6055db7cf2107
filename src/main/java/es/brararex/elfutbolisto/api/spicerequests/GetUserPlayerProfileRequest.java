/*
 * Fetches a player's profile by id from UserPlayerApiInterface.getProfile, sending the stored auth
 * token first. The only constructor requires the player id, and failures are logged, with HTTP
 * status when available, and rethrown to RoboSpice.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.UserPlayerApiInterface;
import es.brararex.elfutbolisto.beans.UserPlayerBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class GetUserPlayerProfileRequest extends
		RetrofitSpiceRequest<UserPlayerBean, UserPlayerApiInterface> {

	/**
	 * Set once by the constructor and sent unchanged as the profile id.
	 */
	private int playerId;

	public GetUserPlayerProfileRequest(int playerId) {
		super(UserPlayerBean.class, UserPlayerApiInterface.class);
		this.playerId=playerId;
	}


	@Override
	public UserPlayerBean loadDataFromNetwork() {
		UserPlayerBean response = null;
        try {        	
        	Log.d("GetUserPlayerProfileRequest", "Calling getProfile web service");
        	// The token is taken from preferences when the request runs, not when it is built.
        	String authToken=PreferencesManager.getInstance().getAuthToken();
        	response = getService().getProfile(authToken, this.playerId);
        }
        catch (RetrofitError e) {
        	// A RetrofitError without a response means no HTTP reply was received, so only its
        	// message is logged.
        	if(e.getResponse()!=null)
        		Log.w("GetUserPlayerProfileRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus()+" - reason: "+e.getResponse().getReason() );
        	else
        		Log.w("GetUserPlayerProfileRequest", "RetrofitError -----------> message: " + e.getMessage());
        		
            throw e;
        } catch (Exception e2) {
            // Any other runtime failure is logged with its stack trace and rethrown, so the return
            // below runs only on success.
            Log.wtf("GetUserPlayerProfileRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
