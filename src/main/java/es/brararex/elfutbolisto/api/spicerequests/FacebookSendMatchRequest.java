package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.FacebookApiInterface;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Sends a match, through the server, from the user behind the stored auth token to the Facebook
 * friend facebookId. Nothing is returned.
 */
public class FacebookSendMatchRequest extends RetrofitSpiceRequest<Void,FacebookApiInterface> {

    /**
     * The friend's Facebook id, kept as a String like the other Facebook ids.
     */
    private String facebookId;
    
    /**
     * facebookId stays null with this constructor, and sendMatch receives null.
     */
    public FacebookSendMatchRequest() {
        super(Void.class, FacebookApiInterface.class);
    }	

    public FacebookSendMatchRequest(String facebookId) {
        super(Void.class, FacebookApiInterface.class);
        this.facebookId = facebookId;
    }

    @Override
    public Void loadDataFromNetwork() {
		try {
	    	// ############ Enviamos partido a facebook #################
			Log.d("FacebookSendMatchRequest", "Calling FacebookSendMatchRequest web service");
			String authToken = PreferencesManager.getInstance().getAuthToken();
	        return getService().sendMatch(authToken, facebookId );
						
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
