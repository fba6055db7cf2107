/*
 * Reads the forecast results for one match from OddApiInterface.getForecastResults, passing the
 * stored auth token and matchId. matchId is set once by a constructor and used only when RoboSpice
 * runs loadDataFromNetwork. The ForecastResultsBean from the server is returned unchanged. Errors
 * are logged and rethrown.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.OddApiInterface;
import es.brararex.elfutbolisto.beans.ForecastResultsBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class GetForecastResultsRequest extends RetrofitSpiceRequest<ForecastResultsBean,OddApiInterface> {
	
    /**
     * Identifies the match whose results are read. It is set once, at construction.
     */
    private int matchId;
    
    public GetForecastResultsRequest() {
        super(ForecastResultsBean.class, OddApiInterface.class);
        // Without an argument, matchId is 0, and 0 is what the server receives.
        this.matchId = 0;
    }

    public GetForecastResultsRequest(int matchId) {
        super(ForecastResultsBean.class, OddApiInterface.class);
        this.matchId = matchId;
    }	
    
    @Override
    public ForecastResultsBean loadDataFromNetwork() {        
		try {
			// ########## getForecastResults #################
			Log.d("GetForecastResultsRequest", "Calling GetForecastResultsRequest web service");
			String authToken = PreferencesManager.getInstance().getAuthToken();
			// The token is read at run time, and the bean is returned exactly as Retrofit built
			// it.
			ForecastResultsBean forecastResults = getService().getForecastResults(authToken, matchId);
     		return forecastResults;
		} catch (RetrofitError e) {
	        // A null response means no HTTP reply came back. Only then is the message logged in
	        // place of status and reason.
	        if (e.getResponse() != null) {
	            Log.w("GetForecastResultsRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus() + " - reason: " + e.getResponse().getReason());
	        } else {
	            Log.w("GetForecastResultsRequest", "RetrofitError -----------> message: " + e.getMessage());
	        }			
			throw e;
		} catch (Exception e) {
	        Log.wtf("GetForecastResultsRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
			// Rethrown so that RoboSpice reports the failure to the listener instead of delivering
			// a result.
			throw e;
		}    	
	}
}
