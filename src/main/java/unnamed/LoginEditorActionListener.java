/*
 * Keyboard action handler for the login fields. The custom login action id or IME_NULL, for
 * example from the Enter key, calls attemptLogin and consumes the event; any other action returns
 * false so default handling continues.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.LoginActivity;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
            activity.attemptLogin();
            return true;
        }
        return false;
    }
}
