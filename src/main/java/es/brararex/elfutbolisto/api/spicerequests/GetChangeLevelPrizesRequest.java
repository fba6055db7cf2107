/*
 * Reads the prize tied to a level change for the current user from
 * PrizeApiInterface.getChangeLevelPrize. The only input is the auth token, which is read from
 * PreferencesManager when the request runs. The server's PrizeBean is returned unchanged. Errors
 * are logged and rethrown to RoboSpice.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.PrizeApiInterface;
import es.brararex.elfutbolisto.beans.PrizeBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class GetChangeLevelPrizesRequest extends RetrofitSpiceRequest<PrizeBean,PrizeApiInterface> {

    public GetChangeLevelPrizesRequest() {
        super(PrizeBean.class, PrizeApiInterface.class);
    }

    @Override
    public PrizeBean loadDataFromNetwork() {    	
		try {
    		Log.d("GetChangeLevelPrizesRequest", "Calling GetChangeLevelPrizesRequest web service");
    		String authToken = PreferencesManager.getInstance().getAuthToken();
		    // The token is the only argument. The server works out the prize from the user behind
		    // it.
		    return getService().getChangeLevelPrize(authToken ); 	
	    } catch (RetrofitError e) {
	        // Status and reason are logged only when Retrofit received a response.
	        if (e.getResponse() != null) {
	            Log.w("GetChangeLevelPrizesRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus() + " - reason: " + e.getResponse().getReason());	        	
	        } else {
	            Log.w("GetChangeLevelPrizesRequest", "RetrofitError -----------> message: " + e.getMessage());	        	        	
	        }			
			throw e;
		} catch (Exception e) {
	        Log.wtf("GetChangeLevelPrizesRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
			throw e;
		}	        
    }	
}
