package es.brararex.elfutbolisto;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import es.brararex.elfutbolisto.activities.LoginActivity;
import es.brararex.elfutbolisto.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashGoesToLoginForANewUser() throws Exception {
        Host.install();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = Host.nextStarted(splash, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
