/*
 * Runs a ranking query against RankingApiInterface.getRanking as a RoboSpice request, using the
 * three selectors stored by the constructor and an auth token read when the request executes. The
 * no-argument constructor leaves all three at 0, and those zeros are sent. Errors are logged, with
 * HTTP status and reason when a response exists, and rethrown.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.RankingApiInterface;
import es.brararex.elfutbolisto.beans.RankingBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Fetches a ranking selected by rankingType, dateRange and numberFilter. These go to the service
 * in that order, after the auth token.
 */
public class GetRankingRequest extends
		RetrofitSpiceRequest<RankingBean, RankingApiInterface> {

	private int rankingType, dateRange, numberFilter;

	public GetRankingRequest() {
		super(RankingBean.class, RankingApiInterface.class);
	}

	public GetRankingRequest(int rankingType, int dateRange, int numberFilter) {
		super(RankingBean.class, RankingApiInterface.class);
		this.rankingType = rankingType;
		this.dateRange = dateRange;
		this.numberFilter = numberFilter;
	}

	@Override
	public RankingBean loadDataFromNetwork() {
		RankingBean response = null;
        try {        	
        	Log.d("GetMatchListRequest", "Calling getRanking web service");
        	// Fetched at execution rather than construction, so a later sign-in is reflected.
        	String authToken=PreferencesManager.getInstance().getAuthToken();
        	response = getService().getRanking(authToken, rankingType, dateRange, numberFilter);
        }
        catch (RetrofitError e) {
        	// getResponse() is null when no HTTP reply arrived, so it is checked before status and
        	// reason are read.
        	if(e.getResponse()!=null)
        		Log.w("GetMatchListRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus()+" - reason: "+e.getResponse().getReason() );
        	else
        		Log.w("GetMatchListRequest", "RetrofitError -----------> message: " + e.getMessage());
        		
            throw e;
        } catch (Exception e2) {
            // Covers any non-Retrofit runtime failure; it is logged with its stack trace and
            // rethrown unchanged.
            Log.wtf("GetMatchListRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
