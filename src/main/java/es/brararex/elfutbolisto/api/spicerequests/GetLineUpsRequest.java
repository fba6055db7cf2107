/*
 * Fetches the line-ups of one match through MatchApiInterface.getLineups, passing the match id
 * alone with no auth token. loadDataFromNetwork returns the bean on success and rethrows each
 * failure after logging it.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.MatchApiInterface;
import es.brararex.elfutbolisto.beans.LineUpsBean;

import retrofit.RetrofitError;

public class GetLineUpsRequest extends
		RetrofitSpiceRequest<LineUpsBean, MatchApiInterface> {

	/**
	 * Keeps 0 when built with the no-argument constructor, and that 0 is sent.
	 */
	private int matchId = 0;

	public GetLineUpsRequest() {
		super(LineUpsBean.class, MatchApiInterface.class);
	}

	public GetLineUpsRequest(int matchId) {
		super(LineUpsBean.class, MatchApiInterface.class);
		this.matchId = matchId;
	}

	@Override
	public LineUpsBean loadDataFromNetwork() {
		LineUpsBean response = null;
        try {        	
        	Log.d("GetLineUpsRequest", "Calling getLineUps web service");
        	response = getService().getLineups(this.matchId);
        }
        catch (RetrofitError e) {
        	Log.w("GetLineUpsRequest", "RetrofitError, message : " + e.getMessage() + " cause:" + e.getCause());
            throw e;
        } catch (Exception e2) {
            // Every catch rethrows, so the return below is reached only when getLineups returned
            // normally.
            Log.wtf("GetLineUpsRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
