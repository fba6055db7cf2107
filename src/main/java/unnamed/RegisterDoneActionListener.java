/*
 * Handles editor actions on the register form. The register action id, or IME_NULL, which a
 * hardware Enter key sends, runs attemptRegister and returns true as consumed. Any other action
 * returns false, so the default handling still applies.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.RegisterActivity;

public class RegisterDoneActionListener implements TextView.OnEditorActionListener {
    final RegisterActivity activity;

    public RegisterDoneActionListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == R.id.register || id == EditorInfo.IME_NULL) {
            activity.attemptRegister();
            return true;
        }
        return false;
    }
}
