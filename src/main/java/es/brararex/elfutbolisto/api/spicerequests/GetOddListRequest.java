/*
 * Fetches the odds for one match from OddApiInterface.getOdds, sending the stored auth token and
 * the match id. Its only constructor takes the match id, so one must be supplied.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.OddApiInterface;
import es.brararex.elfutbolisto.beans.OddListBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class GetOddListRequest extends
		RetrofitSpiceRequest<OddListBean, OddApiInterface> {

	private int matchId;

	public GetOddListRequest(int matchId) {
		super(OddListBean.class, OddApiInterface.class);
		this.matchId = matchId;
	}

	@Override
	public OddListBean loadDataFromNetwork() {
		OddListBean response = null;
        try {        	
        	Log.d("GetOddListRequest", "Calling getOddList web service");
        	// The token is looked up each time the request runs.
        	String authToken=PreferencesManager.getInstance().getAuthToken();
        	response = getService().getOdds(authToken, this.matchId);
        }
        catch (RetrofitError e) {
        	// Network and HTTP failures are logged by message and cause only; the status code is
        	// not read.
        	Log.w("GetOddListRequest", "RetrofitError, message : " + e.getMessage() + " cause:" + e.getCause());
            throw e;
        } catch (Exception e2) {
            Log.wtf("GetOddListRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
