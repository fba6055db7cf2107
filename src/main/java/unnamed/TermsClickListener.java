package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.RegisterActivity;

public class TermsClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    public TermsClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The box toggles itself before this runs; RegisterTermsCheckListener handles its error.
        // A tap on the terms also shows the legal text that they refer to.
        RegisterActivity.openLegal(activity);
    }
}
