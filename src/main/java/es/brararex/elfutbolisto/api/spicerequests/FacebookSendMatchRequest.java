package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.FacebookApiInterface;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Sends a match to Facebook through the server for the user behind the stored auth token. Nothing
 * is returned.
 */
public class FacebookSendMatchRequest extends RetrofitSpiceRequest<Void,FacebookApiInterface> {

    /**
     * The match id is kept as a String here, unlike the int ids used by the forecast and coin
     * requests.
     */
    private String matchId;
    
    /**
     * matchId stays null with this constructor, and sendMatch receives null.
     */
    public FacebookSendMatchRequest() {
        super(Void.class, FacebookApiInterface.class);
    }	

    public FacebookSendMatchRequest(String matchId) {
        super(Void.class, FacebookApiInterface.class);
        this.matchId = matchId;
    }

    @Override
    public Void loadDataFromNetwork() {
		try {
	    	// ############ Enviamos partido a facebook #################
			Log.d("FacebookSendMatchRequest", "Calling FacebookSendMatchRequest web service");
			String authToken = PreferencesManager.getInstance().getAuthToken();
	        return getService().sendMatch(authToken, matchId );
						
		} catch (RetrofitError e) {
	        if (e.getResponse() != null) {
	            Log.w("FacebookSendMatchRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus() + " - reason: " + e.getResponse().getReason());	        	
	        } else {
	            Log.w("FacebookSendMatchRequest", "RetrofitError -----------> message: " + e.getMessage());	        	        	
	        }			
			throw e;
		} catch (Exception e) {
	        Log.wtf("FacebookSendMatchRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
			throw e;
		}
    }
}
