/*
 * Loads the list of shop packs from MarketApiInterface.getShopPackList as a RoboSpice request,
 * authenticated only by the token stored in PreferencesManager. It takes no parameters, so every
 * instance makes the same call.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.MarketApiInterface;
import es.brararex.elfutbolisto.beans.ShopPackListBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class GetShopPackListRequest extends
		RetrofitSpiceRequest<ShopPackListBean, MarketApiInterface> {

	public GetShopPackListRequest() {
		super(ShopPackListBean.class, MarketApiInterface.class);
	}

	@Override
	public ShopPackListBean loadDataFromNetwork() {
		ShopPackListBean response = null;
        try {        	
        	Log.d("GetShopPackListRequest", "Calling GetShopPackListRequest web service");        	        
    		// The token is read when the request runs, so the value stored at that moment is sent.
    		String authToken=PreferencesManager.getInstance().getAuthToken();    		
    		response = getService().getShopPackList(authToken);
        }
        catch (RetrofitError e) {
        	// Status and reason are logged only when the server answered; otherwise the error
        	// message is all there is.
        	if(e.getResponse()!=null)
        		Log.w("GetShopPackListRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus()+" - reason: "+e.getResponse().getReason() );
        	else
        		Log.w("GetShopPackListRequest", "RetrofitError -----------> message: " + e.getMessage());
        		
            throw e;
        } catch (Exception e2) {
            // Non-Retrofit failures are logged with the stack trace attached and rethrown to
            // RoboSpice.
            Log.wtf("GetShopPackListRequest", "EXCEPTION. message: " + e2.getMessage() + " toString: " + e2+ " stacktrace: "  + e2.getStackTrace().toString() + " cause:"  + e2.getCause() + " class: "  + e2.getClass() + " ####", e2);
            throw e2;
        }
        return response;
	}	

}
