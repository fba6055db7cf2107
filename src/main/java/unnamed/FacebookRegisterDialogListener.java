/*
 * Dialog button handler that registers a Facebook account with the backend. On any button it shows
 * the login progress, reads the push registration id, and queues a FacebookRegisterRequest. That
 * request carries the stored user id, the token and the registration id, and runs on the
 * activity's spice manager, with LoginActivity$FacebookRegisterListener receiving the result.
 */
package unnamed;

import android.content.DialogInterface;

import es.brararex.elfutbolisto.activities.LoginActivity;
import es.brararex.elfutbolisto.activities.LoginActivity$FacebookRegisterListener;
import es.brararex.elfutbolisto.api.spicerequests.FacebookRegisterRequest;
import es.brararex.elfutbolisto.gcm.GCMUtils;

public class FacebookRegisterDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    final String userId;
    final String token;

    public FacebookRegisterDialogListener(LoginActivity activity, String userId , String token) {
        this.activity = activity;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int buttonNumber) {
        LoginActivity.triggerShowLoginProgress(activity, true);

        String registrationId = GCMUtils.getRegistrationId(activity.getApplicationContext());

        FacebookRegisterRequest facebookRegisteRequest = new FacebookRegisterRequest(
                this.userId,
                this.token,
                registrationId);

        // In this RoboSpice call the string is the cache key and 1000L is the cache expiry in
        // milliseconds.
        LoginActivity.getSpiceManager(activity).execute(
                facebookRegisteRequest,
                "FacebookRegisterRequest",
                1000L,
                new LoginActivity$FacebookRegisterListener(activity));
    }
}
