/*
 * One Robolectric test of the remember-password screen, which presses its button three times with
 * a changing e-mail: empty, without an @, then a real account. The first two presses must leave a
 * field error and keep the screen open. The last one sends the request, and the test waits up to
 * ten seconds for the screen to finish before checking the success toast.
 */
package es.brararex.elfutbolisto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J4: remember password: the e-mail is checked, the request sent and its answer shown. */
@RunWith(RobolectricTestRunner.class)
public class RememberPasswordActivityTest {

    @Test
    public void checksTheEmailThenSendsTheRequestAndShowsTheAnswer() throws Exception {
        Host.install();
        final RememberPasswordActivity remember = Robolectric.buildActivity(RememberPasswordActivity.class).setup().get();
        EditText email = (EditText) remember.findViewById(R.id.email_reg);

        remember.findViewById(R.id.remember_password_button).performClick();
        assertEquals(remember.getString(R.string.error_field_required), String.valueOf(email.getError()));
        // Without an @, the address fails the format check and gets the invalid-e-mail error
        // instead of the required one.
        email.setText("ana");
        remember.findViewById(R.id.remember_password_button).performClick();
        assertEquals(remember.getString(R.string.error_invalid_email), String.valueOf(email.getError()));
        assertFalse(remember.isFinishing());

        email.setText("ana@futbolisto.test");
        remember.findViewById(R.id.remember_password_button).performClick();
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return remember.isFinishing();
            }
        }, 10000));
        assertEquals(remember.getString(R.string.remember_password_success), ShadowToast.getTextOfLatestToast());
    }
}
