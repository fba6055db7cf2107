package es.brararex.elfutbolisto.gcm;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

/** J1's rule: a stored registration id only counts for the app version it was stored under. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GCMUtilsTest {

    @Test
    public void storedIdIsKeptForItsVersionAndDroppedWhenTheVersionChanges() throws Exception {
        // The singleton would otherwise keep the preferences of an earlier test's application.
        Field instance = PreferencesManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        PreferencesManager.initializeInstance(context);

        int version = GCMUtils.getAppVersion(context);
        PreferencesManager.getInstance().setAppVersionCurrent(version);
        GCMUtils.storeRegistrationId(context, "registration-id");
        assertEquals("registration-id", GCMUtils.getRegistrationId(context));

        PreferencesManager.getInstance().setAppVersionCurrent(version + 1);
        assertEquals("", GCMUtils.getRegistrationId(context));
    }
}
