package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.LoginActivity;

public class RememberPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public RememberPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delegates to LoginActivity.triggerOpenRememberPassword for the given activity.
        LoginActivity.triggerOpenRememberPassword(activity);
    }
}
