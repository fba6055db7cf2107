/*
 * Loads the friend list through FriendApiInterface.getFriends as a RoboSpice request, sending only
 * the auth token stored in PreferencesManager. It holds no fields, so every instance makes the
 * same call.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.FriendApiInterface;
import es.brararex.elfutbolisto.beans.FriendListBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class GetFriendListRequest extends
		RetrofitSpiceRequest<FriendListBean, FriendApiInterface> {

	public GetFriendListRequest() {
		super(FriendListBean.class, FriendApiInterface.class);
	}

	@Override
	public FriendListBean loadDataFromNetwork() {
		FriendListBean response = null;
        try {        	
        	String authToken=PreferencesManager.getInstance().getAuthToken();
    		response = getService().getFriends(authToken);
        }
        catch (RetrofitError e) {
        	// A RetrofitError may carry no response when the call never reached the server, so the
        	// status branch runs only when one is present.
        	if(e.getResponse()!=null)
        		Log.w("GetFriendListRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus()+" - reason: "+e.getResponse().getReason() );
        	else
        		Log.w("GetFriendListRequest", "RetrofitError -----------> message: " + e.getMessage());
        		
            throw e;
        } catch (Exception e2) {
            // Any other runtime failure, such as one from reading the token, lands here.
            // Rethrowing e2 compiles without a throws clause only because the try block throws
            // nothing checked.
            Log.wtf("GetFriendListRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}

}
