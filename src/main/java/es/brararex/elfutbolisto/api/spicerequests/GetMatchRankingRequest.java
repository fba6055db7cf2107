/*
 * Retrieves a ranking of matches from RankingApiInterface.getMatchRanking as a RoboSpice request.
 * The two filter ints are fixed at construction and sent unchanged after the auth token, which is
 * read from PreferencesManager only when the request runs. HTTP failures log status and reason
 * when a response exists, other failures are logged in full, and both are rethrown.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.RankingApiInterface;
import es.brararex.elfutbolisto.beans.MatchListRankingBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Fetches the match ranking for dateRange and numberFilter, sent with the stored auth token.
 */
public class GetMatchRankingRequest extends
		RetrofitSpiceRequest<MatchListRankingBean, RankingApiInterface> {

	/**
	 * Both are sent as given, with no range check here.
	 */
	private int dateRange,numberFilter;

	/**
	 * This constructor leaves dateRange and numberFilter at 0, and both are sent as 0.
	 */
	public GetMatchRankingRequest() {
		super(MatchListRankingBean.class, RankingApiInterface.class);
	}

	public GetMatchRankingRequest(int dateRange,int numberFilter) {
		super(MatchListRankingBean.class, RankingApiInterface.class);
		this.dateRange = dateRange;
		this.numberFilter=numberFilter;
	}

	@Override
	public MatchListRankingBean loadDataFromNetwork() {
		MatchListRankingBean response = null;
        try {        	
        	Log.d("GetMatchRankingRequest", "Calling GetMatchRanking web service");
        	// Read at run time, so the token current when RoboSpice executes the request is used.
        	String authToken=PreferencesManager.getInstance().getAuthToken();
        	response = getService().getMatchRanking(authToken, dateRange,numberFilter);
        }
        catch (RetrofitError e) {
        	// No response exists when the request failed before the server answered, so status and
        	// reason are read only in that case.
        	if(e.getResponse()!=null)
        		Log.w("GetMatchRankingRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus()+" - reason: "+e.getResponse().getReason() );
        	else
        		Log.w("GetMatchRankingRequest", "RetrofitError -----------> message: " + e.getMessage());
        		
            throw e;
        } catch (Exception e2) {
            // Reached by failures other than RetrofitError; the exception is passed to Log.wtf as
            // well, so the full stack trace is logged.
            Log.wtf("GetMatchRankingRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
