/*
 * Keeps an error on the terms check box while it is unchecked, telling the user the terms of use
 * must be accepted. Checking it again clears the error, so the mark follows every toggle.
 */
package unnamed;

import android.widget.CompoundButton;

import es.brararex.elfutbolisto.activities.RegisterActivity;

public class RegisterTermsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity activity;

    public RegisterTermsCheckListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            RegisterActivity.getTermsCheckBox(activity).setError(null);
        } else {
            RegisterActivity.getTermsCheckBox(activity).setError("Debe aceptar los t\u00e9rminos de uso");
        }
    }
}
