/*
 * Starts the Facebook login when tapped, through two static triggers on LoginActivity that run in
 * order on the activity held here.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.LoginActivity;

public class FacebookLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public FacebookLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The progress indicator is shown before the Facebook login starts.
        LoginActivity.triggerShowLoginProgress(activity, true);
        LoginActivity.triggerGoLoginFacebook(activity);
    }
}
