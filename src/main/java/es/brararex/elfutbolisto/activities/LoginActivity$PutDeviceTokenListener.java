/*
 * Listens for the device token update that LoginActivity.registerDeviceToken sends after a login.
 * The request returns no body, and both outcomes are only logged, so a failure neither retries nor
 * changes the screen.
 */
package es.brararex.elfutbolisto.activities;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public final class LoginActivity$PutDeviceTokenListener implements
        RequestListener<Void> {

    public static final String LOGTAG = "PutDeviceTokenListener";

    final LoginActivity activity;

    public LoginActivity$PutDeviceTokenListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d(LOGTAG, "Failure!!");
        Log.i(LOGTAG,
                "spiceException: " + spiceException.getMessage());
    }

    @Override
    public void onRequestSuccess(Void result) {
        Log.d(LOGTAG, "Success!!");
        Log.d(LOGTAG, "result = " + result);
    }
}
