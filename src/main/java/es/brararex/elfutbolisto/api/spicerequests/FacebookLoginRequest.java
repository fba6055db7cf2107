/*
 * Logs a user in with a Facebook id, an email and a device token, and returns the server's
 * UserBean. No stored auth token is sent, because this request creates the session. The device
 * model and the Android SDK level are read from Build when the request runs and go with the
 * credentials. Errors are logged and rethrown to RoboSpice.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.os.Build;
import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.FacebookApiInterface;
import es.brararex.elfutbolisto.beans.UserBean;

import retrofit.RetrofitError;

public class FacebookLoginRequest extends RetrofitSpiceRequest<UserBean,FacebookApiInterface> {
	private String email;
	private String facebookId;
	/**
	 * Sent as is, so it is null when the no-argument constructor is used.
	 */
	private String deviceToken;
	
    /**
     * Leaves email, facebookId and deviceToken null, and login then receives nulls.
     */
    public FacebookLoginRequest() {
        super(UserBean.class, FacebookApiInterface.class);
    }	
	
    public FacebookLoginRequest(String email, String facebookId, String deviceToken) {
        super(UserBean.class, FacebookApiInterface.class);
        this.email = email;
        this.facebookId = facebookId;
        this.deviceToken = deviceToken;
    }

    @Override
    public UserBean loadDataFromNetwork() {
		try {
			Log.d("FacebookLoginRequest", "Calling LoginRequest web service");
	    	// Build.MODEL and SDK_INT describe the device. SDK_INT is turned into a decimal
	    	// string, so for example 19 becomes "19".
	    	String device = Build.MODEL;
	    	String version = ""+Build.VERSION.SDK_INT;
			
	    	// ############ Llamada al servicio web #################
	        return getService().login(email, facebookId, deviceToken, "1", device, version);
		
		} catch (RetrofitError e) {
	        if (e.getResponse() != null) {
	            // Status and reason are read only when an HTTP response exists, as with a rejected
	            // login. Without one, the message is logged instead.
	            Log.w("FacebookLoginRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus() + " - reason: " + e.getResponse().getReason());
	        } else {
	            Log.w("FacebookLoginRequest", "RetrofitError -----------> message: " + e.getMessage());
	        }			
			throw e;
		} catch (Exception e) {
	        Log.wtf("FacebookLoginRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
			throw e;
		}
    }
}
