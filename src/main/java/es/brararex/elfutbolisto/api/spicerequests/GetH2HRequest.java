/*
 * Requests head-to-head data for one match from MatchApiInterface.getH2H as a RoboSpice request.
 * It sends only the match id, with no auth token.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.MatchApiInterface;
import es.brararex.elfutbolisto.beans.H2HListBean;

import retrofit.RetrofitError;

public class GetH2HRequest extends
		RetrofitSpiceRequest<H2HListBean, MatchApiInterface> {

	/**
	 * Left at 0 by the no-argument constructor, and then sent as the match id.
	 */
	private int matchId=0;
	
	public GetH2HRequest() {
		super(H2HListBean.class, MatchApiInterface.class);
	}

	public GetH2HRequest(int matchId) {
		super(H2HListBean.class, MatchApiInterface.class);
		this.matchId=matchId;
	}

	@Override
	public H2HListBean loadDataFromNetwork() {
		H2HListBean response = null;
        try {
        	Log.d("GetH2HRequest", "Calling getH2H web service");
        	response = getService().getH2H(this.matchId);
        }
        catch (RetrofitError e) {
        	// Only message and cause are logged, and the HTTP status is not read, so no null check
        	// on getResponse() is needed here.
        	Log.w("GetH2HRequest", "RetrofitError, message : " + e.getMessage() + " cause:" + e.getCause());
            throw e;
        } catch (Exception e2) {
            Log.wtf("GetH2HRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
