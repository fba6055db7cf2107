/*
 * Robolectric tests of SettingsActivity for a logged-in Ana: linking her account to Facebook, and
 * logging out. The @Before method installs Host, holds Facebook and logs in, keeping the returned
 * UserBean for its auth token. open() gets the PreferenceFragment placed in android.R.id.content.
 * click() finds a preference by key and clicks its row in the fragment's list, so the preference's
 * own click handling runs. Log-out is checked through the started screen, service bindings, the
 * logged flag, the Facebook session, the stored push id and the server refusing the old token.
 */
package es.brararex.elfutbolisto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.facebook.Session;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.api.spicerequests.GetUserPlayerProfileRequest;
import es.brararex.elfutbolisto.beans.UserBean;
import es.brararex.elfutbolisto.gcm.GCMUtils;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J19: settings, link Facebook and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Ana's user as returned by the log-in; the log-out test restores its token to see the server
     * refuse it.
     */
    private UserBean ana;

    @Before
    public void logIn() throws Exception {
        Host.install();
        Host.holdFacebook();
        ana = Host.logIn("ana@futbolisto.test", "futbol123");
    }

    private static PreferenceFragment open(SettingsActivity settings) {
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks the preference's row in the settings list. */
    private static void click(PreferenceFragment fragment, String key) {
        // Rows are matched to the preference by identity with the adapter's items; if the key has
        // no row, nothing is clicked.
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        Preference preference = fragment.findPreference(key);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == preference) {
                shadowOf(list).performItemClick(i);
            }
        }
    }

    @Test
    public void linkFacebookShowsTheAccountLinked() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = open(settings);
        // Before linking, the Facebook row shows the off title.
        assertEquals(settings.getString(R.string.facebook_user_off), fragment.findPreference("pref_facebook").getTitle());
        click(fragment, "pref_facebook");
        Intent sdkLogin = shadowOf(settings).getNextStartedActivity();
        assertEquals(com.facebook.LoginActivity.class.getName(), sdkLogin.getComponent().getClassName());

        // Hands over Facebook id 2001 with Ana's e-mail, then waits up to 10 seconds for the
        // stored profile to hold a valid Facebook id.
        Host.handOverFacebookUser(settings, sdkLogin, "2001", "ana@futbolisto.test");
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PreferencesManager.getInstance().getUserPlayerBean().isValidFacebookId();
            }
        }, 10000);
        // A new settings screen is built so its preferences read the updated profile. Once linked,
        // the row shows the on title and is disabled.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Preference facebook = open(settings).findPreference("pref_facebook");
        assertEquals(settings.getString(R.string.facebook_user_on), facebook.getTitle());
        assertFalse(facebook.isEnabled());
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToLogin() throws Exception {
        // A push id and an open Facebook session are set up before log-out, so the test can check
        // that both are removed.
        GCMUtils.storeRegistrationId(RuntimeEnvironment.getApplication(), "gcm-id");
        Session facebook = Host.openFacebookSession("email");
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        click(open(settings), "pref_logout");

        Intent next = Host.nextStarted(settings, 5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Gone, the settings screen and its preferences hold no binding to the request service.
        controller.pause().stop();
        assertEquals(0, Host.spiceBindings());
        assertFalse(PreferencesManager.getInstance().getLogged());
        assertTrue(facebook.isClosed());
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GCMUtils.getRegistrationId(RuntimeEnvironment.getApplication()).isEmpty();
            }
        }, 5000));
        // The stand-in no longer knows the session's token.
        PreferencesManager.getInstance().setAuthToken(ana.getAuthToken());
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Each attempt builds a new profile request with no retry policy. The wait ends
                // once Host.execute returns null for the restored token.
                GetUserPlayerProfileRequest profile = new GetUserPlayerProfileRequest(1);
                profile.setRetryPolicy(null);
                return Host.execute(profile) == null;
            }
        }, 5000));
    }
}
