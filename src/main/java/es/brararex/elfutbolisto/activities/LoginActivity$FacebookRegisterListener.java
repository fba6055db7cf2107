/*
 * Handles the reply to a Facebook registration request made with RoboSpice. On success with a
 * user, it sends the device token when GCMUtils.sendRegId is raised, shows a short confirmation
 * toast, stores the session in PreferencesManager and replaces the login screen with MainActivity.
 * A failure or a null user only hides the progress view.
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

public final class LoginActivity$FacebookRegisterListener implements RequestListener<UserBean> {

    public static final String LOGTAG = "FacebookRegisterListener";

    final LoginActivity activity;

    public LoginActivity$FacebookRegisterListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d(LOGTAG, "Failure!!");
        Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());
        // Unlike the Facebook login listener, this one ignores the result of the error check, so
        // no retry dialog follows a failed registration.
        RequestException.checkSpiceException(LOGTAG, activity.getApplicationContext(), spiceException, activity.spiceManager);

        LoginActivity.triggerShowLoginProgress(activity, false);
    }

    @Override
    public void onRequestSuccess(UserBean result) {
        Log.d(LOGTAG, "Success!!");
        Log.d(LOGTAG, "result = " + result);

        if (result != null) {

            // Here the token request is queued before the session values are stored, the reverse
            // of the order used in the login listeners.
            if (GCMUtils.sendRegId) {
                activity.registerDeviceToken();

            }

            activity.showToast(activity.getApplicationContext(), "Registro realizado");

            PreferencesManager.getInstance().setUserId(result.getId());
            PreferencesManager.getInstance().setEmail(result.getEmail());
            PreferencesManager.getInstance().setLogged(true);
            PreferencesManager.getInstance().setAuthToken(result.getAuthToken());
            PreferencesManager.getInstance().setFacebookRegister(result.isFacebookRegister());

            Intent mainActivity = new Intent(activity, MainActivity.class);

            Log.d(LOGTAG, "Starting LoginActivity");
            activity.startActivity(mainActivity);
            // Finishing LoginActivity removes it from the back stack, so Back from MainActivity
            // does not return to the login form.
            activity.finish(); // LoginActivity finish

        } else {
            LoginActivity.triggerShowLoginProgress(activity, false);
        }

    }

}
