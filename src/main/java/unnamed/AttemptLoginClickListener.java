/*
 * Forwards a click on whatever view it is attached to into LoginActivity.triggerSubmitLogin for
 * the activity given at construction.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.LoginActivity;

public class AttemptLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public AttemptLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.triggerSubmitLogin(activity);
    }
}
