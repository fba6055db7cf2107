package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.FacebookApiInterface;
import es.brararex.elfutbolisto.beans.UserPlayerBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Links a Facebook account, given by its id and email, to the user behind the stored auth
 * token. It returns the server's UserPlayerBean.
 */
public class FacebookLinkUserRequest extends RetrofitSpiceRequest<UserPlayerBean,FacebookApiInterface> {
	private String facebookId;
	private String email;

    /**
     * This constructor leaves facebookId and email null, and they are sent that way.
     */
    public FacebookLinkUserRequest() {
        super(UserPlayerBean.class, FacebookApiInterface.class);
    }	
	
    public FacebookLinkUserRequest(String facebookId, String email) {
        super(UserPlayerBean.class,FacebookApiInterface.class);
        this.facebookId = facebookId;
        this.email = email;
    }

    @Override
    public UserPlayerBean loadDataFromNetwork() {
		try {
	    	// ############ Actualizamos cuenta en facebook #################
            Log.d("FacebookLinkUserRequest", "Calling LoginRequest web service");
			String authToken = PreferencesManager.getInstance().getAuthToken();
	        // The app's own auth token from preferences goes with the Facebook id and email.
	        return getService().putFacebookUser(authToken,facebookId,email );
						
		} catch (RetrofitError e) {
	        if (e.getResponse() != null) {
	            Log.w("FacebookLinkUserRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus() + " - reason: " + e.getResponse().getReason());	        	
	        } else {
	            Log.w("FacebookLinkUserRequest", "RetrofitError -----------> message: " + e.getMessage());	        	        	
	        }			
			throw e;
		} catch (Exception e) {
	        Log.wtf("FacebookLinkUserRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
			throw e;
		}
    }
}
