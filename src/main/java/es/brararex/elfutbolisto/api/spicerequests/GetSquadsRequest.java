/*
 * Wraps MatchApiInterface.getSquads, sending the auth token together with a match id. Unlike
 * GetH2HRequest, GetLineUpsRequest and GetMatchDetailRequest, which send the id alone, it reads
 * PreferencesManager when it runs.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.MatchApiInterface;
import es.brararex.elfutbolisto.beans.SquadsBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Fetches the squads for one match through MatchApiInterface, sent with the stored auth token.
 */
public class GetSquadsRequest extends
		RetrofitSpiceRequest<SquadsBean, MatchApiInterface> {

	/**
	 * Left at 0 by the no-argument constructor, and then sent as the match id.
	 */
	private int matchId=0;
	
	public GetSquadsRequest() {
		super(SquadsBean.class, MatchApiInterface.class);
	}

	public GetSquadsRequest(int matchId) {
		super(SquadsBean.class, MatchApiInterface.class);
		this.matchId=matchId;
	}

	@Override
	public SquadsBean loadDataFromNetwork() {
		SquadsBean response = null;
        try {        	
        	Log.d("GetSquadsRequest", "Calling getSquads web service");
        	// Looked up on each execution, so the token stored when the request runs is the one
        	// sent.
        	String authToken=PreferencesManager.getInstance().getAuthToken();
        	response = getService().getSquads(authToken, this.matchId);
        }
        catch (RetrofitError e) {
        	// Only message and cause are logged, so no response null check is needed.
        	Log.w("GetSquadsRequest", "RetrofitError, message : " + e.getMessage() + " cause:" + e.getCause());
            throw e;
        } catch (Exception e2) {
            Log.wtf("GetSquadsRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
