/*
 * Registers the device for Google Cloud Messaging off the main thread, then picks the next step on
 * the main thread. The background step creates the activity's GCM client if it is missing,
 * registers with the sender id, stores the returned id and builds a log message. onPostExecute
 * logs that message and branches on the activity's mRegid, which both steps share through the
 * activity.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import es.brararex.base.activities.BaseGCMActivity;
import es.brararex.elfutbolisto.FutbolistoConstants;
import es.brararex.elfutbolisto.gcm.GCMUtils;

import java.io.IOException;

public class GcmRegistrationTask extends AsyncTask<Void, Void, String>
{
    final BaseGCMActivity activity;
    
    /**
     * Parameterized c'tor
     */
    public GcmRegistrationTask(final BaseGCMActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    protected String doInBackground(Void... params)
    {
        return performInBackground(params);
    }

    @Override
    protected void onPostExecute(String msg)
    {
        handleRegistrationResult(msg);
    }

    protected String performInBackground(Void... params)
    {
        String msg;
        try {
            Log.d( "BaseGCMActivity", "doInBackground: BEGIN" );
            
            if (activity.mGcm == null) {
                activity.mGcm = GoogleCloudMessaging.getInstance(activity.getApplicationContext());
            }
            
            Log.d( "BaseGCMActivity", "doInBackground: POS IF" );
            
            activity.mRegid = activity.mGcm.register(FutbolistoConstants.PUSH_SENDER_ID);
            
            Log.d( "BaseGCMActivity", "doInBackground: POS REGISTER" );
            
            msg = "Device registered, registration ID=" + activity.mRegid;
            Log.d( "BaseGCMActivity", "doInBackground --> " + msg );
            
            GCMUtils.storeRegistrationId(activity.getApplicationContext(), activity.mRegid);
            
        } catch (IOException ex) {
            // On IOException, mRegid keeps whatever value it had before and nothing is stored, so
            // the post step decides from that value.
            msg = "Error :" + ex.getMessage();
        }
        return msg;
    }
    
    protected void handleRegistrationResult(String msg)
    {
        Log.d( "BaseGCMActivity", msg );
        Log.i( "BaseGCMActivity", "onPostExecute --> " + msg );
        
        // A null or empty id, for example after a failed first register, is replaced by the
        // placeholder DUMMY, which is stored before goTo runs. Only a real id goes through
        // updateDeviceTokenFor.
        if (activity.mRegid == null || activity.mRegid.isEmpty()) {
            activity.mRegid = "DUMMY";
            Log.d("BaseGCMActivity", "mRegid: " + activity.mRegid);
            GCMUtils.storeRegistrationId(activity.getApplicationContext(), activity.mRegid);
            activity.goTo();
        } else {
            BaseGCMActivity.updateDeviceTokenFor(activity);
        }
    }
    
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
    
}
