package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.RankingApiInterface;
import es.brararex.elfutbolisto.beans.RankingBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Searches users by text, among friends only when rankingType is 1. The result uses the same
 * RankingBean as GetRankingRequest.
 */
public class GetSearchPlayerRequest extends
		RetrofitSpiceRequest<RankingBean, RankingApiInterface> {

	private int rankingType;
	private String searchText;

	/**
	 * This constructor leaves searchText null and rankingType 0, and both are sent as they are.
	 */
	public GetSearchPlayerRequest() {
		super(RankingBean.class, RankingApiInterface.class);
	}

	/**
	 * The parameter order is text then rankingType, which matches the order the service call takes
	 * after the token.
	 */
	public GetSearchPlayerRequest(String searchText,int rankingType) {
		super(RankingBean.class, RankingApiInterface.class);
		this.rankingType = rankingType;
		this.searchText=searchText;
	}

	@Override
	public RankingBean loadDataFromNetwork() {
		RankingBean response = null;
        try {        	
        	Log.d("GetSearchPlayerRequest", "Calling getSearchPlayer web service");
        	String authToken=PreferencesManager.getInstance().getAuthToken();
        	response = getService().getUserSearch(authToken, this.searchText, this.rankingType);
        }
        catch (RetrofitError e) {
        	// getResponse() is null when no HTTP response was received, for example on a network
        	// failure.
        	if(e.getResponse()!=null)
        		Log.w("GetSearchPlayerRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus()+" - reason: "+e.getResponse().getReason() );
        	else
        		Log.w("GetSearchPlayerRequest", "RetrofitError -----------> message: " + e.getMessage());
        		
            throw e;
        } catch (Exception e2) {
            Log.wtf("GetSearchPlayerRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
