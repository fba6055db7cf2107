/*
 * Loads the detailed record of one match through MatchApiInterface.getMatch as a RoboSpice
 * request, keyed only by the match id given to the constructor. No token or preferences are read,
 * and errors are logged by type and rethrown unchanged.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.MatchApiInterface;
import es.brararex.elfutbolisto.beans.MatchDetailedBean;

import retrofit.RetrofitError;

public class GetMatchDetailRequest extends
		RetrofitSpiceRequest<MatchDetailedBean, MatchApiInterface> {

	/**
	 * Defaults to 0, which is what the no-argument constructor sends.
	 */
	private int matchId=0;
	
	public GetMatchDetailRequest() {
		super(MatchDetailedBean.class, MatchApiInterface.class);
	}

	public GetMatchDetailRequest(int matchId) {
		super(MatchDetailedBean.class, MatchApiInterface.class);
		this.matchId=matchId;
	}

	@Override
	public MatchDetailedBean loadDataFromNetwork() {
		MatchDetailedBean response = null;
        try {        	
        	Log.d("GetMatchDetailRequest", "Calling getMatch web service");
        	response = getService().getMatch(this.matchId);
        }
        catch (RetrofitError e) {
        	// RetrofitError is caught before Exception because it is itself a RuntimeException; in
        	// the other order this handler would be unreachable and fail to compile.
        	Log.w("GetMatchDetailRequest", "RetrofitError, message : " + e.getMessage() + " cause:" + e.getCause());
            throw e;
        } catch (Exception e2) {
            Log.wtf("GetMatchDetailRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
