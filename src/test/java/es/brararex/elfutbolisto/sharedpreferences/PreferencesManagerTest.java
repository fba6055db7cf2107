/*
 * Checks that PreferencesManager reads back what it writes and that the values do not appear as
 * plain text in its shared preferences file. setUp clears the static singleton by reflection
 * before each test and initializes it again against this test's application.
 */
package es.brararex.elfutbolisto.sharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J2's storage: PreferencesManager over ObscuredSharedPreferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferencesManagerTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        // The singleton would otherwise keep the preferences of an earlier test's application.
        Field instance = PreferencesManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null receiver is accepted because the field is static.
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        PreferencesManager.initializeInstance(context);
    }

    @Test
    public void valuesReadBackEqualAndAreNotPlainOnDisk() throws Exception {
        PreferencesManager preferences = PreferencesManager.getInstance();
        preferences.setEmail("player@example.com");
        preferences.setPassword("secret-password");
        preferences.setUserId(4242);
        preferences.setLogged(true);

        assertEquals("player@example.com", preferences.getEmail());
        assertEquals("secret-password", preferences.getPassword());
        assertEquals(4242, preferences.getUserId());
        assertTrue(preferences.getLogged());

        // The preferences file sits under shared_prefs in the app's data directory, named after
        // PREFS_KEY.
        File file = new File(context.getDataDir(), "shared_prefs/" + PreferencesManager.PREFS_KEY + ".xml");
        String onDisk = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Finding the email key proves this is the right, non-empty file, so the values that are
        // absent are really not stored as plain text.
        assertTrue(onDisk.contains(PreferencesManager.EMAIL_KEY));
        assertFalse(onDisk.contains("player@example.com"));
        assertFalse(onDisk.contains("secret-password"));
        assertFalse(onDisk.contains("4242"));
    }
}
