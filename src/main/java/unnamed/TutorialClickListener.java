/*
 * Forwards a click on whatever view it is attached to into LoginActivity.triggerOpenTutorial for
 * the activity given at construction.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.LoginActivity;

public class TutorialClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public TutorialClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.triggerOpenTutorial(activity);
    }
}
