package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.RankingApiInterface;
import es.brararex.elfutbolisto.beans.MatchListRankingBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Fetches the ranking for one league matchday and sends it with the stored auth token.
 */
public class GetMatchRankingRequest extends
		RetrofitSpiceRequest<MatchListRankingBean, RankingApiInterface> {

	private int leagueId,matchday;

	/**
	 * This constructor leaves leagueId and matchday at 0, and both are sent as 0.
	 */
	public GetMatchRankingRequest() {
		super(MatchListRankingBean.class, RankingApiInterface.class);
	}

	public GetMatchRankingRequest(int leagueId,int matchday) {
		super(MatchListRankingBean.class, RankingApiInterface.class);
		this.leagueId = leagueId;
		this.matchday=matchday;
	}

	@Override
	public MatchListRankingBean loadDataFromNetwork() {
		MatchListRankingBean response = null;
        try {        	
        	Log.d("GetMatchRankingRequest", "Calling GetMatchRanking web service");
        	// The token is read at run time, so it reflects the value stored when the request
        	// executes.
        	String authToken=PreferencesManager.getInstance().getAuthToken();
        	response = getService().getMatchRanking(authToken, leagueId,matchday);
        }
        catch (RetrofitError e) {
        	// getResponse() is null when no HTTP response was received, so status and reason are
        	// logged only when one exists.
        	if(e.getResponse()!=null)
        		Log.w("GetMatchRankingRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus()+" - reason: "+e.getResponse().getReason() );
        	else
        		Log.w("GetMatchRankingRequest", "RetrofitError -----------> message: " + e.getMessage());
        		
            throw e;
        } catch (Exception e2) {
            Log.wtf("GetMatchRankingRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
