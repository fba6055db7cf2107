/*
 * Calls FacebookApiInterface.register with the Facebook id, email and device token. The device
 * model and SDK level are read from Build at run time and sent too, along with the same literal
 * "1" that FacebookLoginRequest passes in that position. The UserBean from the server is returned.
 * Failures are logged and rethrown to RoboSpice.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.os.Build;
import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.FacebookApiInterface;
import es.brararex.elfutbolisto.beans.UserBean;

import retrofit.RetrofitError;

/**
 * Registers an account from a Facebook id, an email and a device token. No stored auth token is
 * sent.
 */
public class FacebookRegisterRequest extends RetrofitSpiceRequest<UserBean,FacebookApiInterface> {

    private String facebookId;
    private String email;
    private String deviceToken;
    
    /**
     * All three fields stay null with this constructor and are passed to register that way.
     */
    public FacebookRegisterRequest() {
        super(UserBean.class, FacebookApiInterface.class);
    }	

    /**
     * Takes facebookId before email, the reverse of FacebookLoginRequest's constructor, so code
     * that switches between the two requests must swap these arguments.
     */
    public FacebookRegisterRequest(String facebookId, String email, String deviceToken) {
        super(UserBean.class, FacebookApiInterface.class);
        this.facebookId = facebookId;
        this.email = email;
        this.deviceToken = deviceToken;
    }

    @Override
    public UserBean loadDataFromNetwork() {
		try {
			Log.d("FacebookRegisterRequest", "Calling FacebookRegisterRequest web service");
	    	String device = Build.MODEL;
	    	// The SDK level becomes a string by concatenation with an empty literal. For example,
	    	// API level 21 is sent as "21".
	    	String version = ""+Build.VERSION.SDK_INT;
			
	    	// ############ Llamada al servicio web #################
	        return getService().register(facebookId, email, deviceToken, "1", device, version);
						
		} catch (RetrofitError e) {
	        // A null response means no HTTP reply arrived. Only then is the Retrofit message
	        // logged instead of status and reason.
	        if (e.getResponse() != null) {
	            Log.w("FacebookRegisterRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus() + " - reason: " + e.getResponse().getReason());	        	
	        } else {
	            Log.w("FacebookRegisterRequest", "RetrofitError -----------> message: " + e.getMessage());	        	        	
	        }			
			throw e;
		} catch (Exception e) {
	        Log.wtf("FacebookRegisterRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
			throw e;
		}
    }
}
