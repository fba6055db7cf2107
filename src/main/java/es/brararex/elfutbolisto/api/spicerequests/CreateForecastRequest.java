/*
 * Its only constructor requires the match, odd and footballer ids, so no instance exists without
 * all three. loadDataFromNetwork adds the auth token read from PreferencesManager at run time and
 * hands everything to OddApiInterface.postMakeForecast. Errors are logged and rethrown to
 * RoboSpice.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.OddApiInterface;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Posts the user's forecast for one match: the odd chosen and, for scorer markets, the footballer.
 * No body comes back.
 */
public class CreateForecastRequest extends RetrofitSpiceRequest<Void,OddApiInterface>{

	private int matchId;
	private int oddId;
	/**
	 * The footballer id is sent on every call, whatever the market, so callers must supply some
	 * int even when no footballer applies.
	 */
	private int footballerId;

    public CreateForecastRequest(int matchId, int oddId, int footballerId) {
        super(Void.class, OddApiInterface.class);       
        this.matchId = matchId;
        this.oddId = oddId;
        this.footballerId = footballerId;
    }	
	
    @Override
    public Void loadDataFromNetwork() {
	    try {
    		Log.d("CreateForecastRequest", "Calling CreateForecast web service");
    		// The token is taken when the request runs, not at construction.
    		String authToken = PreferencesManager.getInstance().getAuthToken();
    		return getService().postMakeForecast(authToken,matchId, oddId,  footballerId);
    		
	    } catch (RetrofitError e) {
	        // Only the message and cause are logged here. The HTTP status is not read, unlike most
	        // sibling requests.
	        Log.w("CreateForecastRequest", "RetrofitError, message : " + e.getMessage() + " cause:" +  e.getCause());
	        // Rethrown so that RoboSpice reports the failed forecast to the listener.
	        throw e;
	    } catch (Exception e) {
	        Log.wtf("CreateForecastRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
	        throw e;
	    }        
    }
}
