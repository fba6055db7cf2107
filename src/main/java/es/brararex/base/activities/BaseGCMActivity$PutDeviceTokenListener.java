/*
 * Listener for the device-token update request sent by BaseGCMActivity. Both outcomes end with the
 * activity's goTo, but only a success saves the activity's mRegid as the stored GCM registration
 * ID in PreferencesManager.
 */
package es.brararex.base.activities;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public final class BaseGCMActivity$PutDeviceTokenListener implements RequestListener<Void> {
    public static final String LOGTAG = "PutDeviceTokenListener";
    final BaseGCMActivity activity;

    public BaseGCMActivity$PutDeviceTokenListener(BaseGCMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d(LOGTAG, "Failure!!");
        Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());
        activity.goTo();
    }

    @Override
    public void onRequestSuccess(Void result) {
        Log.d(LOGTAG, "Success!!");
        Log.d(LOGTAG, "result = " + result);
        // Saved only after the server accepted the request, so the stored ID matches the one that
        // was sent.
        PreferencesManager.getInstance().setGcmRegId(activity.mRegid);
        activity.goTo();
    }

}
