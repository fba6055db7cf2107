/*
 * Click handler that calls attemptRememberPassword on the activity given at construction, whatever
 * view was clicked, and returns nothing to the view.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.RememberPasswordActivity;

public class RememberPasswordClickListener implements View.OnClickListener {
    final RememberPasswordActivity activity;

    public RememberPasswordClickListener(RememberPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attemptRememberPassword();
    }
}
