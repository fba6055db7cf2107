package es.brararex.elfutbolisto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import es.brararex.elfutbolisto.activities.LoginActivity;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.activities.SplashScreenActivity;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashGoesToLoginForANewUser() throws Exception {
        Host.install();
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = Host.nextStarted(controller.get(), 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Once the splash is gone, it holds no binding to the request service.
        controller.pause().stop();
        assertEquals(0, Host.spiceBindings());
    }

    /** J1 with a remembered session: a new GCM id, stored with the app version, goes to the server; then Main. */
    @Test
    public void splashSendsANewPushIdAndGoesToMainForARememberedSession() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        PreferencesManager preferences = PreferencesManager.getInstance();
        assertEquals("", preferences.getGcmRegId());

        // The stand-in logs each call it answers; the device token's call must be among them.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        Intent next;
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            assertFalse(splash.isFinishing());
            next = Host.nextStarted(splash, 10000);
        } finally {
            System.setOut(out);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(log.toString(), log.toString().contains("PUT /api/login/update_device_token -> 200"));
        assertTrue(preferences.getGcmRegId().startsWith("es.brararex.elfutbolisto:"));
        assertEquals(16, preferences.getGcmAppVersion());
        // A release build writes no request or answer to the device log, so not the session's token.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.tag + ": " + item.msg, String.valueOf(item.msg).contains(preferences.getAuthToken()));
        }
    }
}
