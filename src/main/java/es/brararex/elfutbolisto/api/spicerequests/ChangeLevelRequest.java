/*
 * Asks the server, through ChangeLevelApiInterface, to move the current user to another level, and
 * returns no body. RoboSpice runs loadDataFromNetwork on its worker. The call is signed with the
 * auth token kept by PreferencesManager. Any failure is logged and then rethrown so that RoboSpice
 * passes it to the request listener.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.ChangeLevelApiInterface;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class ChangeLevelRequest extends RetrofitSpiceRequest<Void,ChangeLevelApiInterface> {

    public ChangeLevelRequest() {
        super(Void.class, ChangeLevelApiInterface.class);
    }

    @Override
	public Void loadDataFromNetwork() {
		try {
			// ############ Cambiamos de nivel #################
            Log.d("ChangeLevelRequest", "Calling ChangeLevelRequest web service");
			// The token is read when the request runs, not when it is built, so a login made
			// between construction and execution is used.
			String authToken = PreferencesManager.getInstance().getAuthToken();
	        // The caller passes no level value: the call carries only the token and a fixed
	        // literal as its second argument.
	        return getService().putChangeLevel(authToken, "dummy" );
						
		} catch (RetrofitError e) {
	        // Retrofit leaves getResponse null when no HTTP response came back, as on a network
	        // failure, so status and reason are read only when a response exists.
	        if (e.getResponse() != null) {
	            Log.w("ChangeLevelRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus() + " - reason: " + e.getResponse().getReason());	        	
	        } else {
	            Log.w("ChangeLevelRequest", "RetrofitError -----------> message: " + e.getMessage());	        	        	
	        }			
			throw e;
		} catch (Exception e) {
	        Log.wtf("ChangeLevelRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
			throw e;
		}
	}
	
}
