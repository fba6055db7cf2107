/*
 * Changes the current user's password by passing the old password, the new one and its
 * confirmation, together with the stored auth token, to LoginApiInterface.changePassword. It
 * returns the UserBean the server sends back. All three strings are set once in the constructor
 * and sent unchanged when RoboSpice runs the request. Failures are logged and rethrown.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.LoginApiInterface;
import es.brararex.elfutbolisto.beans.UserBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class ChangePasswordRequest extends RetrofitSpiceRequest<UserBean,LoginApiInterface> {
	
	/**
	 * The three password fields stay null if the no-argument constructor is used. No client-side
	 * check compares newPassword with confirmPassword: both go to the server as given.
	 */
	private String oldPassword;
	private String newPassword;
	private String confirmPassword;

    public ChangePasswordRequest() {
        super(UserBean.class, LoginApiInterface.class);
    }	

    /*	Set passwords constructor
	 * 
	 */
    public ChangePasswordRequest(String oldPassword, String newPassword, String confirmPassword) {
        super(UserBean.class, LoginApiInterface.class);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    @Override
	public UserBean loadDataFromNetwork() {
		try {
			// ############ Cambiamos la contraseña #################
            Log.d("ChangePasswordRequest", "Calling ChangeNickRequest web service");
			String authToken = PreferencesManager.getInstance().getAuthToken();
	        // The server's reply is returned as a UserBean and is not inspected here, so any check
	        // of the result is left to the listener.
	        return getService().changePassword(authToken, oldPassword, newPassword, confirmPassword);
						
		} catch (RetrofitError e) {
	        // Status and reason can be read only when Retrofit got an HTTP response. Otherwise the
	        // error message is the only detail available.
	        if (e.getResponse() != null) {
	            Log.w("ChangePasswordRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus() + " - reason: " + e.getResponse().getReason());	        	
	        } else {
	            Log.w("ChangePasswordRequest", "RetrofitError -----------> message: " + e.getMessage());	        	        	
	        }			
			// Rethrowing lets RoboSpice mark the request as failed instead of delivering a null
			// UserBean.
			throw e;
		} catch (Exception e) {
	        Log.wtf("ChangePasswordRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
			throw e;
		}
	}
	
}
