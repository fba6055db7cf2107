/*
 * Same rule as the done-action listener: the register action id or IME_NULL from an Enter key
 * starts attemptRegister and consumes the event. Every other action id returns false and goes on
 * to the widget's default behaviour.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.RegisterActivity;

public class RegisterEditorActionListener implements TextView.OnEditorActionListener {
    final RegisterActivity activity;

    public RegisterEditorActionListener(RegisterActivity activity) {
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
