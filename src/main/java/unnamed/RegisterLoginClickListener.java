package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.RegisterActivity;

public class RegisterLoginClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    public RegisterLoginClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A button click runs the same attemptRegister path as the editor actions.
        activity.attemptRegister();
    }
}
