package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.RankingApiInterface;
import es.brararex.elfutbolisto.beans.RankingBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Searches users by text, one page at a time. The result uses the same RankingBean as
 * GetRankingRequest.
 */
public class GetSearchPlayerRequest extends
		RetrofitSpiceRequest<RankingBean, RankingApiInterface> {

	private int page;
	private String searchText;

	/**
	 * This constructor leaves searchText null and page 0, and both are sent as they are.
	 */
	public GetSearchPlayerRequest() {
		super(RankingBean.class, RankingApiInterface.class);
	}

	/**
	 * The parameter order is text then page, which matches the order the service call takes after
	 * the token.
	 */
	public GetSearchPlayerRequest(String searchText,int page) {
		super(RankingBean.class, RankingApiInterface.class);
		this.page = page;
		this.searchText=searchText;
	}

	@Override
	public RankingBean loadDataFromNetwork() {
		RankingBean response = null;
        try {        	
        	Log.d("GetSearchPlayerRequest", "Calling getSearchPlayer web service");
        	String authToken=PreferencesManager.getInstance().getAuthToken();
        	response = getService().getUserSearch(authToken, this.searchText, this.page);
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
