/*
 * Fetches the first page of announcements for the current user as an AnnouncementsListBean. The
 * page size depends on the static MainActivity.newAnnouncements counter. The auth token and the
 * device timezone are read when RoboSpice runs the request, then all four values go to
 * AnnouncementsApiInterface.getAnnouncements. Errors are logged and rethrown.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.base.utils.CustomDateUtils;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.api.interfaces.AnnouncementsApiInterface;
import es.brararex.elfutbolisto.beans.AnnouncementsListBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class GetAnnouncementsRequest extends RetrofitSpiceRequest<AnnouncementsListBean, AnnouncementsApiInterface> {

    public GetAnnouncementsRequest() {
        super(AnnouncementsListBean.class, AnnouncementsApiInterface.class);
    }

    @Override
    public AnnouncementsListBean loadDataFromNetwork() {
	    try {
    		Log.d("GetAnnouncementsRequest", "Calling getAnnouncements web service");
    		String authToken = PreferencesManager.getInstance().getAuthToken();
	    	// The page holds 20 items plus the unread count read at execution time. For example, 5
	    	// new announcements give a page size of 25, so the page grows by the number of new
	    	// ones.
	    	int page_size = 20 + MainActivity.newAnnouncements;
	    	// The timezone comes from CustomDateUtils, so the server gets the device's zone at the
	    	// moment of the call.
	    	String timezone = CustomDateUtils.getTimezone();
    		// The offset is always 0, so this request only ever loads the first page.
    		return getService().getAnnouncements(authToken, 0, page_size, timezone);
	    } catch (RetrofitError e) {
	        if (e.getResponse() != null) {
	            Log.w("GetAnnouncementsRequest", "RetrofitError -----------> status: " + e.getResponse().getStatus() + " - reason: " + e.getResponse().getReason());	        	
	        } else {
	            Log.w("GetAnnouncementsRequest", "RetrofitError -----------> message: " + e.getMessage());	        	        	
	        }			
			throw e;
		} catch (Exception e) {
	        Log.wtf("GetAnnouncementsRequest", "EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: " + e.getStackTrace().toString() + " cause:" + e.getCause() + " class: " + e.getClass() + " ####", e);
			throw e;
		}	        
    }
}
