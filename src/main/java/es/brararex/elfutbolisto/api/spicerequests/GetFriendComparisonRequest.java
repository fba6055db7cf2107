/*
 * Runs as a RoboSpice request that fetches a comparison for one friend from FriendApiInterface. A
 * constructor fixes the friend id, and loadDataFromNetwork reads the stored auth token at run time
 * and passes both to getComparison. Any failure is logged and rethrown, so the caller gets the
 * exception rather than a bean.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.FriendApiInterface;
import es.brararex.elfutbolisto.beans.FriendComparisonBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class GetFriendComparisonRequest extends
		RetrofitSpiceRequest<FriendComparisonBean, FriendApiInterface> {

	/**
	 * Stays 0 when the no-argument constructor is used, and 0 is then sent as the friend id.
	 */
	private int friendId = 0;

	public GetFriendComparisonRequest() {
		super(FriendComparisonBean.class, FriendApiInterface.class);
	}

	public GetFriendComparisonRequest(int friendId) {
		super(FriendComparisonBean.class, FriendApiInterface.class);
		this.friendId=friendId;
	}

	@Override
	public FriendComparisonBean loadDataFromNetwork() {
		FriendComparisonBean response = null;
        try {        	
        	Log.d("GetFriendComparisonRequest", "Calling GetPlayerComparisonRequest web service");        	        
    		// The token is read each time the request runs, not at construction, so a token saved
    		// after the request was built is the one sent.
    		String authToken=PreferencesManager.getInstance().getAuthToken();    		
    		response = getService().getComparison(authToken, this.friendId);
        }
        catch (RetrofitError e) {
        	// getResponse() is null when no HTTP response came back, such as on a failed
        	// connection, so status and reason are read only when a response exists.
        	if(e.getResponse()!=null)
        		Log.w("GetFriendComparisonRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus()+" - reason: "+e.getResponse().getReason() );
        	else
        		Log.w("GetFriendComparisonRequest", "RetrofitError -----------> message: " + e.getMessage());
        		
            throw e;
        } catch (Exception e2) {
            Log.wtf("GetFriendComparisonRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
