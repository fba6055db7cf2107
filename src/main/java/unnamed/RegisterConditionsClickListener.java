/*
 * Calls RegisterActivity.openLegal for its activity on any click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.RegisterActivity;

public class RegisterConditionsClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    public RegisterConditionsClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterActivity.openLegal(activity);
    }

}
