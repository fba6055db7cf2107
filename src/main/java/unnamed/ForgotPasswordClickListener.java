/*
 * Click handler for the login screen. It holds only the LoginActivity it reports to and ignores
 * which view was tapped, so one instance can serve several views.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.LoginActivity;

public class ForgotPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public ForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delegates to LoginActivity.triggerOpenRememberPassword for the given activity.
        LoginActivity.triggerOpenRememberPassword(activity);
    }
}
