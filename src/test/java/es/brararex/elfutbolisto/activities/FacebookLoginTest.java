/*
 * Robolectric tests for signing in through the Facebook button of LoginActivity. The shared setup
 * builds the login screen, clicks the Facebook button and checks that the SDK's own login activity
 * was started. It keeps that intent so each test can answer it in one of three ways: a known user,
 * an unknown user, or a cancellation. The tests then wait, with limits in milliseconds, for the
 * next started screen, a dialog or a view change.
 */
package es.brararex.elfutbolisto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J5: log in and register with Facebook from LoginActivity's Facebook button. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {

    private LoginActivity login;
    private Intent sdkLogin;

    @Before
    public void clickFacebook() throws Exception {
        Host.install();
        Host.holdFacebook();
        // setup() drives the activity through create, start and resume, so the Facebook button can
        // be clicked at once.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_facebook).performClick();
        // getNextStartedActivity removes the intent from the queue, so the tests answer this saved
        // one instead of reading it again.
        sdkLogin = shadowOf(login).getNextStartedActivity();
        assertEquals(com.facebook.LoginActivity.class.getName(), sdkLogin.getComponent().getClassName());
    }

    @Test
    public void knownFacebookUserLogsIn() throws Exception {
        // Facebook id 1002 must end up as user id 2 with the logged flag set, which the asserts
        // below check.
        Host.handOverFacebookUser(login, sdkLogin, "1002", "bruno@futbolisto.test");
        Intent next = Host.nextStarted(login, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, PreferencesManager.getInstance().getUserId());
        assertTrue(PreferencesManager.getInstance().getLogged());
    }

    @Test
    public void unknownFacebookUserIsOfferedRegistration() throws Exception {
        Host.handOverFacebookUser(login, sdkLogin, "5005", "eva@futbolisto.test");
        // The unknown id leads to a dialog rather than a new screen. The test waits up to 15
        // seconds for the dialog before pressing its positive button, which must register Eva and
        // open MainActivity.
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        }, 15000);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Host.nextStarted(login, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Registro realizado", ShadowToast.getTextOfLatestToast());
        assertEquals("eva@futbolisto.test", PreferencesManager.getInstance().getEmail());
    }

    @Test
    public void cancelledFacebookLogInShowsTheFormAgain() throws Exception {
        // A cancelled result with no data intent. The form counts as shown again once the progress
        // view is GONE, waited for up to 5 seconds.
        shadowOf(login).receiveResult(sdkLogin, Activity.RESULT_CANCELED, null);
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LoginActivity.getLoginProgress(login).getVisibility() == View.GONE;
            }
        }, 5000));
    }
}
