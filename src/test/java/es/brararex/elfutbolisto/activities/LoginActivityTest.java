/*
 * Robolectric tests of the e-mail and password login screen: a successful sign-in, the local form
 * checks, a wrong password answered by the server, and the links to other screens. Each test
 * builds a fresh LoginActivity through start() and fills both fields with type(). It then sends
 * either with the button or with the keyboard's editor action. Results come from started intents,
 * toasts, field errors and the PreferencesManager singleton, with Host.runUntil or
 * Host.nextStarted used where the outcome arrives later.
 */
package es.brararex.elfutbolisto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J2: log in with e-mail and password, its form checks and its links. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Calls Host.install before building, so the activity is created afterwards.
     */
    private LoginActivity start() throws Exception {
        Host.install();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Only sets both fields; the caller chooses how to submit.
     */
    private static void type(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.input_email)).setText(email);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
    }

    @Test
    public void signInLogsInAtTheServerRemembersTheSessionAndOpensMain() throws Exception {
        LoginActivity login = start();
        type(login, "ana@futbolisto.test", "futbol123");
        login.findViewById(R.id.sign_in_button).performClick();
        Intent next = Host.nextStarted(login, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes itself once main is opened.
        assertTrue(login.isFinishing());
        PreferencesManager preferences = PreferencesManager.getInstance();
        assertTrue(preferences.getLogged());
        assertTrue(preferences.getRemember());
        assertEquals("ana@futbolisto.test", preferences.getEmail());
        // The stored token must have the form FutbolistoToken token="…" with exactly 32 lowercase
        // hex digits.
        assertTrue(preferences.getAuthToken().matches("FutbolistoToken token=\"[0-9a-f]{32}\""));
        // With no push id stored, the log-in registers for one in the background.
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PreferencesManager.getInstance().getGcmRegId().startsWith("es.brararex.elfutbolisto:");
            }
        }, 10000));
    }

    @Test
    public void formChecksShowTheirErrorsOnTheFieldsAndSendNothing() throws Exception {
        LoginActivity login = start();
        EditText email = (EditText) login.findViewById(R.id.input_email);
        EditText password = (EditText) login.findViewById(R.id.input_password);

        // With both fields empty, each gets the required-field error.
        login.findViewById(R.id.sign_in_button).performClick();
        assertEquals(login.getString(R.string.error_field_required), String.valueOf(email.getError()));
        assertEquals(login.getString(R.string.error_field_required), String.valueOf(password.getError()));

        // An address without an @ and a three-letter password both fail their checks, and focus
        // lands on the e-mail field.
        type(login, "ana.futbolisto.test", "abc");
        login.findViewById(R.id.sign_in_button).performClick();
        assertEquals(login.getString(R.string.error_invalid_email), String.valueOf(email.getError()));
        assertEquals(login.getString(R.string.error_invalid_password), String.valueOf(password.getError()));
        assertTrue(email.hasFocus());

        // No screen starts within 300 ms and the progress view stays GONE, which shows that
        // nothing was sent.
        assertNull(Host.nextStarted(login, 300));
        assertEquals(View.GONE, login.findViewById(R.id.login_status).getVisibility());
    }

    @Test
    public void aWrongPasswordFromTheKeyboardShowsTheServersError() throws Exception {
        LoginActivity login = start();
        type(login, "ana@futbolisto.test", "wrong-password");
        EditText password = (EditText) login.findViewById(R.id.input_password);
        // Submits through the password field's editor action with the R.id.login action id, not
        // through the button.
        password.onEditorAction(R.id.login);
        final String expected = login.getString(R.string.error_autenticate_401_username_password);
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(ShadowToast.getTextOfLatestToast());
            }
        }, 15000));
        assertFalse(login.isFinishing());
        // After the refused log-in, the logged flag stays false and the stored token is empty.
        assertFalse(PreferencesManager.getInstance().getLogged());
        assertEquals("", PreferencesManager.getInstance().getAuthToken());
    }

    @Test
    public void linksOpenRegisterRememberPasswordLegalAndTutorial() throws Exception {
        LoginActivity login = start();
        // links and screens are parallel arrays: link i must start screen i. The conditions link
        // and the legal notice link both lead to LegalActivity.
        int[] links = { R.id.registration_layout, R.id.forgot_password, R.id.conditions_link, R.id.legal_notice_link, R.id.tutorial_link };
        Class<?>[] screens = { RegisterActivity.class, RememberPasswordActivity.class, LegalActivity.class, LegalActivity.class, TutorialActivity.class };
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
