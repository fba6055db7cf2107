/*
 * Forwards a click on whatever view it is attached to into LoginActivity.triggerOpenRegister for
 * the activity given at construction.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.LoginActivity;

public class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.triggerOpenRegister(activity);
    }
}
