/*
 * Handles the reply to the Facebook login request sent by LoginActivity.callbackFacebookLogin. A
 * non-null user is stored in PreferencesManager, the device token is sent when GCMUtils.sendRegId
 * is raised, and MainActivity replaces the login screen. A failure may instead offer the retry
 * dialog built from the activity's stored Facebook id and email.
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

public final class LoginActivity$FacebookLoginListener implements RequestListener<UserBean> {

    public static final String LOGTAG = "FacebookLoginListener";

    final LoginActivity activity;

    public LoginActivity$FacebookLoginListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d(LOGTAG, "Failure!!");
        Log.i(LOGTAG,
                "spiceException: " + spiceException.getMessage());
        // The boolean from checkSpiceException decides whether the retry dialog appears. Either
        // way the progress view is hidden and the form comes back.
        boolean uiAction = RequestException.checkSpiceException(LOGTAG,
                activity.getApplicationContext(), spiceException, activity.spiceManager);
        Log.d(LOGTAG, "uiAction: " + uiAction);
        if (uiAction) {
            activity.showRetryDialog(activity.facebookId, activity.facebookEmail);
        }

        LoginActivity.triggerShowLoginProgress(activity, false);
    }

    @Override
    public void onRequestSuccess(UserBean result) {
        Log.d(LOGTAG, "Success!!");
        Log.d(LOGTAG, "result = " + result);

        if (result != null) {

            // The id, email, logged flag, auth token and Facebook-register flag are all stored
            // before MainActivity is started.
            PreferencesManager.getInstance().setUserId(result.getId());
            PreferencesManager.getInstance().setEmail(result.getEmail());
            PreferencesManager.getInstance().setLogged(true);
            PreferencesManager.getInstance().setAuthToken(result.getAuthToken());
            PreferencesManager.getInstance().setFacebookRegister(result.isFacebookRegister());

            // The Facebook flow here does not set this static flag, so it holds whatever value it
            // had before this login.
            if (GCMUtils.sendRegId) {
                activity.registerDeviceToken();

            }

            Intent mainActivity = new Intent(activity, MainActivity.class);

            Log.d(LOGTAG, "Starting LoginActivity");
            activity.startActivity(mainActivity);
            activity.finish(); // LoginActivity finish

        } else {
            LoginActivity.triggerShowLoginProgress(activity, false);
        }


    }

}
