/*
 * Loads a CoinListBean from CoinApiInterface, either for every coin or for one match. The
 * constructor chosen sets requestType. loadDataFromNetwork switches on it to pick the getCoinList
 * overload, passing the stored auth token and, in the match case, matchId. Any other requestType
 * ends in a BrararexException. All errors are logged and rethrown to RoboSpice.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.base.exceptions.BrararexException;
import es.brararex.elfutbolisto.api.interfaces.CoinApiInterface;
import es.brararex.elfutbolisto.beans.CoinListBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class GetCoinListRequest extends RetrofitSpiceRequest<CoinListBean,CoinApiInterface> {
	
    /**
     * Used only in the by-match branch. In the all-coins case it stays 0 and is never sent.
     */
    private int matchId;

	/**
	 * The field initializer makes the all-coins list the default. Only the one-argument
	 * constructor changes it.
	 */
	private int requestType = CoinApiInterface.REQUEST_TYPE_GET_COIN_LIST;
	
	/*	Empty constructor used to get all coins
	 * 
	 */
    public GetCoinListRequest() {
        super(CoinListBean.class, CoinApiInterface.class);
        // The no-argument constructor keeps the default request type, so this 0 is never sent.
        this.matchId = 0;
    }		
    
	/*	Constructor used to get coins for a match
	 * 
	 */
    public GetCoinListRequest(int matchId) {
        super(CoinListBean.class, CoinApiInterface.class);
        this.matchId = matchId;
        // This constructor alone switches to the by-match branch. No check is made on matchId, so
        // even 0 is sent.
        this.requestType = CoinApiInterface.REQUEST_TYPE_GET_COIN_LIST_BY_MATCH;
    }    

    /**
     * The throws clause lets the unknown-type branch raise the checked BrararexException out of
     * loadDataFromNetwork.
     */
    @Override
    public CoinListBean loadDataFromNetwork() throws BrararexException {

		try {	    	
			String authToken = PreferencesManager.getInstance().getAuthToken();
			// The two case labels are constants of CoinApiInterface, so adding a new request type
			// means adding a constant there and a case here.
			switch(requestType){
				case CoinApiInterface.REQUEST_TYPE_GET_COIN_LIST:
					// Llamada a getCoinList
					Log.d("GetCoinListRequest", "Calling GetCoinListRequest web service");	        	       
			        // This overload takes only the token and is the all-coins path.
			        return getService().getCoinList(authToken);			
				case CoinApiInterface.REQUEST_TYPE_GET_COIN_LIST_BY_MATCH:
					// Servicio getCoinList con match_id
					Log.d("GetCoinListRequest", "Calling GetCoinListRequest web service by match_id(" + matchId + ")");
				    // This overload passes matchId so that the server limits the list to that
				    // match.
				    return getService().getCoinList(authToken, matchId); 
				// This is reached only if requestType is neither 1 nor 2. The BrararexException is
				// then also logged and rethrown by the Exception handler below.
				default:
					Log.wtf("GetCoinListRequest", "Unknown Request Type!!!!");
					throw new BrararexException("GetCoinListRequestUnknown Request Type!!!!");
			}
		} catch (RetrofitError e) {
	        // For Retrofit failures only the message and cause are logged, not the HTTP status.
	        Log.w("GetCoinListRequest", "RetrofitError, message : "+ e.getMessage() + " cause:" +  e.getCause());
	        throw e;
	    } catch (Exception e) {
	        Log.wtf("GetCoinListRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
	        throw e;
	    }        
    }
}
