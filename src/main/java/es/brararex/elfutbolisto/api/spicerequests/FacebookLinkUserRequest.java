package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.FacebookApiInterface;
import es.brararex.elfutbolisto.beans.UserPlayerBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Links a Facebook account, given by its id and access token, to the user behind the stored auth
 * token. It returns the server's UserPlayerBean.
 */
public class FacebookLinkUserRequest extends RetrofitSpiceRequest<UserPlayerBean,FacebookApiInterface> {
	private String facebookId;
	private String accessToken;

    /**
     * This constructor leaves facebookId and accessToken null, and they are sent that way.
     */
    public FacebookLinkUserRequest() {
        super(UserPlayerBean.class, FacebookApiInterface.class);
    }	
	
    public FacebookLinkUserRequest(String facebookId, String accessToken) {
        super(UserPlayerBean.class,FacebookApiInterface.class);
        this.facebookId = facebookId;
        this.accessToken = accessToken;
    }

    @Override
    public UserPlayerBean loadDataFromNetwork() {
		try {
	    	// ############ Actualizamos cuenta en facebook #################
            Log.d("FacebookLinkUserRequest", "Calling LoginRequest web service");
			String authToken = PreferencesManager.getInstance().getAuthToken();
	        // Two separate tokens are sent here: the app's own auth token from preferences and the
	        // Facebook access token.
	        return getService().putFacebookUser(authToken,facebookId,accessToken );
						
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
