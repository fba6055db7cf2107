/*
 * Receives the reply to the email and password LoginRequest queued by LoginActivity.attemptLogin.
 * A non-null user is saved to PreferencesManager, the device token is sent when registration
 * started during the attempt, and MainActivity replaces the login screen. On failure it reports
 * through RequestException, clears the stored login and restores the form.
 */
package es.brararex.elfutbolisto.activities;

import android.content.Intent;
import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.UserBean;
import es.brararex.elfutbolisto.exceptions.RequestException;
import es.brararex.elfutbolisto.gcm.GCMUtils;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public final class LoginActivity$LoginListener implements
        RequestListener<UserBean> {

    final LoginActivity activity;

    public LoginActivity$LoginListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d(LoginActivity.LOGTAG, "LoginListener Failure!!");
        Log.i(LoginActivity.LOGTAG, "spiceException: " + spiceException.getMessage());

        RequestException.checkSpiceException(LoginActivity.LOGTAG, activity.getApplicationContext(), spiceException, activity.spiceManager);

        // The stored login is cleared only on a request failure; a null success leaves preferences
        // untouched.
        PreferencesManager.getInstance().clearLogin();

        LoginActivity.triggerShowLoginProgress(activity, false);

    }

    @Override
    public void onRequestSuccess(UserBean result) {
        Log.d(LoginActivity.LOGTAG, "LoginListener Success!!");
        Log.d(LoginActivity.LOGTAG, "LoginListener result = " + result);

        if (result != null) {

            // Store user data in SharedPreferences

            PreferencesManager.getInstance().setUserId(result.getId());
            PreferencesManager.getInstance().setEmail(result.getEmail());
            PreferencesManager.getInstance().setLogged(true);
            PreferencesManager.getInstance().setAuthToken(result.getAuthToken());
            PreferencesManager.getInstance().setFacebookRegister(result.isFacebookRegister());

            // attemptLogin raised this flag when no usable token existed. registerDeviceToken
            // reads the token again, so it picks up whatever value is stored by the time this
            // success arrives.
            if (GCMUtils.sendRegId) {
                activity.registerDeviceToken();

            }

            Intent mainActivity = new Intent(activity, MainActivity.class);

            Log.d(LoginActivity.LOGTAG, "Starting LoginActivity");
            activity.startActivity(mainActivity);
            activity.finish(); // LoginActivity finish
            
        } else
            LoginActivity.triggerShowLoginProgress(activity, false);

    }

}
