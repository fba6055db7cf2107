/*
 * Checks the announcements screen two ways. First it drives the full app: after login,
 * MainActivity's static newAnnouncements count reaches 3, drawer item 10 shows three rows, and
 * opening the drawer hides its title. Then it tests the AnnouncementsAdapter alone, binding one
 * type 4 bean to check how the row title joins the sender, the two announcement strings and both
 * texts.
 */
package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.adapters.AnnouncementsAdapter;
import es.brararex.elfutbolisto.beans.AnnouncementsBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18: the message box shows the announcements, and the new-announcements count goes back to 0. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsFragmentTest {

    @Test
    public void messageBoxShowsTheAnnouncementsAndClearsTheNewCount() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        PreferencesManager.getInstance().isFirstTime();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // newAnnouncements is static, so the wait reads it straight off the class while requests
        // finish; 10000 is the cap in milliseconds.
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MainActivity.newAnnouncements == 3;
            }
        }, 10000));

        main.onNavigationDrawerItemSelected(10);
        // Idling the main looper runs the fragment transaction that item 10 queued, so the list
        // exists before findViewById looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        final ListView list = (ListView) main.findViewById(android.R.id.list);
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 3;
            }
        }, 10000));
        assertEquals("A new Liga round", ((TextView) list.getChildAt(0).findViewById(R.id.rowMessTitle)).getText().toString());
        // Showing the list is what brought the count to 0; it was 3 before item 10 was chosen.
        assertEquals(0, MainActivity.newAnnouncements);

        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getFragmentManager().findFragmentById(R.id.navigation_drawer);
        NavigationDrawerFragment.getDrawerToggle(drawer).onDrawerOpened(drawer.getView());
        assertEquals(View.GONE, drawer.getView().findViewById(R.id.title).getVisibility());
    }

    @Test
    public void aTeamInvitationWhoseSpanishTextHasNoPeriodShowsAllOfIt() throws Exception {
        AnnouncementsBean invitation = new AnnouncementsBean();
        invitation.setType(4);
        invitation.setSender("Ana");
        invitation.setText_es("Leones");
        invitation.setText_en("Lions");
        Context app = RuntimeEnvironment.getApplication();
        // getView with no convertView and no parent inflates a fresh row, so the adapter is tested
        // without any list.
        View row = new AnnouncementsAdapter(app, new ArrayList<AnnouncementsBean>(Arrays.asList(invitation))).getView(0, null, null);
        // Because the Spanish text "Leones" holds no period, the whole word is expected between
        // announcement1 and announcement2, followed by the English text.
        assertEquals("Ana" + app.getString(R.string.announcement1) + "Leones" + app.getString(R.string.announcement2) + "Lions",
                ((TextView) row.findViewById(R.id.rowMessTitle)).getText().toString());
    }
}
