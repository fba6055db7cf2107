package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.RegisterActivity;

public class RegisterActivityClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    public RegisterActivityClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the legal screen; no form field is read or changed here.
        RegisterActivity.openLegal(activity);
    }

}
