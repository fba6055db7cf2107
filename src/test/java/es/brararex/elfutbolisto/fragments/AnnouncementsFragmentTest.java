package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18: the message box shows the announcements, and the new-announcements count goes back to 0. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsFragmentTest {

    @Test
    public void messageBoxShowsTheAnnouncementsAndClearsTheNewCount() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        PreferencesManager.getInstance().isFirstTime();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MainActivity.newAnnouncements == 3;
            }
        }, 10000));

        main.onNavigationDrawerItemSelected(10);
        shadowOf(Looper.getMainLooper()).idle();
        final ListView list = (ListView) main.findViewById(android.R.id.list);
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 3;
            }
        }, 10000));
        assertEquals("A new Liga round", ((TextView) list.getChildAt(0).findViewById(R.id.rowMessTitle)).getText().toString());
        assertEquals(0, MainActivity.newAnnouncements);

        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getFragmentManager().findFragmentById(R.id.navigation_drawer);
        NavigationDrawerFragment.getDrawerToggle(drawer).onDrawerOpened(drawer.getView());
        assertEquals(View.GONE, drawer.getView().findViewById(R.id.title).getVisibility());
    }
}
