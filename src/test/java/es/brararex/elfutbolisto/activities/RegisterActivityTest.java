/*
 * Robolectric tests of the registration form. The first test registers at the server and then logs
 * in with the new account. The second covers missing fields, a bad e-mail, a short password,
 * differing passwords and unticked terms. type() fills the three fields, and the form is sent
 * either by the view with id login_link or by the repeat field's editor action. A non-null answer
 * to a LoginRequest run through Host.execute proves the new account exists.
 */
package es.brararex.elfutbolisto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.api.spicerequests.LoginRequest;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J3: register with e-mail and password, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Fills e-mail, password and the repeated password; it sends nothing itself.
     */
    private static void type(RegisterActivity register, String email, String password, String repeat) {
        ((EditText) register.findViewById(R.id.email_reg)).setText(email);
        ((EditText) register.findViewById(R.id.password_reg)).setText(password);
        ((EditText) register.findViewById(R.id.confirm_password)).setText(repeat);
    }

    @Test
    public void registersAtTheServerAndTheNewPlayerCanLogIn() throws Exception {
        Host.install();
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, "eva@futbolisto.test", "futbol456", "futbol456");
        // Ticking the terms also opens the legal text they refer to.
        register.findViewById(R.id.terms).performClick();
        assertEquals(LegalActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Sends the form. On success the screen finishes, which the test waits for up to 10
        // seconds before checking the toast.
        register.findViewById(R.id.login_link).performClick();
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return register.isFinishing();
            }
        }, 10000));
        assertEquals("Registro realizado", ShadowToast.getTextOfLatestToast());
        // A non-null answer to a log-in with the new credentials shows the account was created.
        assertNotNull(Host.execute(new LoginRequest("eva@futbolisto.test", "futbol456", null)));
    }

    @Test
    public void formChecksShowTheirErrorsAndSendNothing() throws Exception {
        Host.install();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText email = (EditText) register.findViewById(R.id.email_reg);
        EditText password = (EditText) register.findViewById(R.id.password_reg);
        EditText repeat = (EditText) register.findViewById(R.id.confirm_password);
        CheckBox terms = (CheckBox) register.findViewById(R.id.terms);

        // With everything empty and the terms unticked, each field gets the required-field error
        // and the checkbox gets an error too.
        type(register, "", "", "");
        register.findViewById(R.id.login_link).performClick();
        assertEquals(register.getString(R.string.error_field_required), String.valueOf(email.getError()));
        assertEquals(register.getString(R.string.error_field_required), String.valueOf(password.getError()));
        assertEquals(register.getString(R.string.error_field_required), String.valueOf(repeat.getError()));
        assertNotNull(terms.getError());

        // The e-mail has no @, the seven-character futbol4 is rejected as too short, and the
        // repeat differs. Ticking the terms clears the checkbox error.
        type(register, "eva", "futbol4", "futbol45");
        terms.setChecked(true);
        // The repeat field's editor action with the R.id.register action id submits just like the
        // button.
        repeat.onEditorAction(R.id.register);
        assertEquals(register.getString(R.string.error_invalid_email), String.valueOf(email.getError()));
        assertEquals(register.getString(R.string.error_pass_short), String.valueOf(password.getError()));
        assertEquals(register.getString(R.string.error_pass_equal), String.valueOf(repeat.getError()));
        assertNull(terms.getError());
        assertTrue(email.hasFocus());

        // A valid e-mail and the nine-character password clear their errors. Only the mismatched
        // repeat keeps one and takes focus, and the progress view stays GONE.
        type(register, "eva@futbolisto.test", "futbol456", "futbol654");
        register.findViewById(R.id.login_link).performClick();
        assertNull(email.getError());
        assertNull(password.getError());
        assertEquals(register.getString(R.string.error_pass_equal), String.valueOf(repeat.getError()));
        assertTrue(repeat.hasFocus());
        assertEquals(View.GONE, register.findViewById(R.id.register_status).getVisibility());
    }
}
