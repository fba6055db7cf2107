/*
 * Startup activity base that registers the device for Google Cloud Messaging and then hands off to
 * the subclass through goTo. onCreate stores the current app version and starts a thread that
 * sleeps two seconds, then messages a GcmRegistrationHandler. The private
 * checkPlayServicesAndRegister and updateDeviceToken are reached through the static
 * checkPlayServicesFor and updateDeviceTokenFor wrappers. An empty or "DUMMY" stored ID starts a
 * background GcmRegistrationTask, while any other stored ID goes straight to goTo.
 * updateDeviceToken sends mRegid only when an auth token is stored; every other path continues to
 * goTo.
 */
package es.brararex.base.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.DurationInMillis;

import es.brararex.base.api.services.BrararexRetrofitSpiceService;
import es.brararex.elfutbolisto.api.spicerequests.PutUpdateDeviceTokenRequest;
import es.brararex.elfutbolisto.gcm.GCMUtils;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import unnamed.GcmRegistrationTask;
import unnamed.GcmRegistrationHandler;

public abstract class BaseGCMActivity extends Activity implements Runnable {


    /**
     * mRegid is the value updateDeviceToken sends and PutDeviceTokenListener saves; mGcm is set by
     * registerInBackground.
     */
    public String mRegid;
    public GoogleCloudMessaging mGcm;
    /**
     * Started in onStart and asked to stop in onStop, so the token request only runs while the
     * activity is started.
     */
    protected SpiceManager spiceManager = new SpiceManager(BrararexRetrofitSpiceService.class);
    protected GoogleCloudMessaging gcm;
    protected String regid;
    private Handler handler = new GcmRegistrationHandler(this);

    public abstract void goTo();

    @Override
    protected void onStart() {
        super.onStart();
        if (!spiceManager.isStarted()) {
            spiceManager.start(this);
        }
    }

    @Override
    protected void onStop() {
        if (spiceManager.isStarted()) {
            spiceManager.shouldStop();
        }
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreferencesManager.getInstance().setAppVersionCurrent(GCMUtils.getAppVersion(this));


        // Start the delay thread.
        Thread gcmThread = new Thread(this);
        gcmThread.start();
    }

    // Waits two seconds, then notifies the handler.
    @Override
    public void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            Log.e("BaseGCMActivity", "Interrupted Exception", e);
        }
        // The message is sent even when the sleep is interrupted, so each thread notifies the
        // handler exactly once.
        handler.sendEmptyMessage(0);

    }

    // Checks Google Play Services and the stored GCM registration.

    private void checkPlayServicesAndRegister() {
        // Check device for Play Services APK.
        if (GCMUtils.checkPlayServices(BaseGCMActivity.this)) {


            Log.i("BaseGCMActivity", "Valid Google Play Services APK found.");
            gcm = GoogleCloudMessaging.getInstance(BaseGCMActivity.this);
            regid = GCMUtils.getRegistrationId(getApplicationContext());

            if (regid.isEmpty() || "DUMMY".equals(regid)) {
                registerInBackground(gcm);
                GCMUtils.sendRegId = true;
            } else {
                GCMUtils.sendRegId = false;
                goTo();
            }


        } else {
            Log.i("BaseGCMActivity", "No valid Google Play Services APK found.");
        }
    }

	/*
     * Registers the application with GCM asynchronously.
	 */

    public void registerInBackground(GoogleCloudMessaging gcm) {
        // The instance is stored on the field before the task starts.
        mGcm = gcm;
        GcmRegistrationTask task = new GcmRegistrationTask(this);
        task.execute(null, null, null);
    }


    /*
     * Sends the registration ID to the server when there is an auth token,
     * otherwise continues with goTo().
     */

    private void updateDeviceToken() {

        if (PreferencesManager.getInstance().getAuthToken() != null) {
            if (!PreferencesManager.getInstance().getAuthToken().isEmpty()) {
                PutUpdateDeviceTokenRequest spicerequest = new PutUpdateDeviceTokenRequest(mRegid);
                // ALWAYS_EXPIRED means no cached result is reused, so the request always goes to
                // the server.
                this.spiceManager.execute(spicerequest, "PutUpdateDeviceTokenRequest Request", DurationInMillis.ALWAYS_EXPIRED, new BaseGCMActivity$PutDeviceTokenListener(this));
            } else goTo();
        } else goTo();

    }


    public static void updateDeviceTokenFor(BaseGCMActivity self) {
        self.updateDeviceToken();
    }

    public static void checkPlayServicesFor(BaseGCMActivity self) {
        self.checkPlayServicesAndRegister();
    }


}
