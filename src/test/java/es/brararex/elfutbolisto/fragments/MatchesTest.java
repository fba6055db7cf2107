/*
 * Checks the matches list opened by the drawer's matches button. showMatches installs the server,
 * logs in, builds MainActivity, clicks the button, waits briefly and keeps the MatchesFragment in
 * a field. awaitList waits until the progress view hides and a list is present. rows flattens the
 * adapter's list to text, so each day and competition filter can be compared as one string.
 */
package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.activities.MatchActivity;
import es.brararex.elfutbolisto.beans.MatchBasicBean;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J10: the matches of a day from the drawer, grouped by competition, with the date and competition filters. */
@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    private MatchesFragment fragment;

    private MainActivity showMatches() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.matches).performClick();
        // A condition that never holds turns this into a fixed 100 ms wait, giving the click's
        // fragment time to reach the container.
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, 100);
        fragment = (MatchesFragment) main.getFragmentManager().findFragmentById(R.id.container);
        awaitList();
        return main;
    }

    private void awaitList() throws Exception {
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed: the progress view hides and the adapter holds a
                // list, which may be empty.
                return fragment.getView().findViewById(R.id.matches_progress).getVisibility() == View.GONE
                        && fragment.mMessageAdapter.getmMessageList() != null;
            }
        }, 10000));
    }

    /** Headers and teams of the rows, e.g. "[Liga] Real Norte". */
    private String rows() {
        StringBuilder out = new StringBuilder();
        ArrayList<MatchBasicBean> list = fragment.mMessageAdapter.getmMessageList();
        for (MatchBasicBean row : list) {
            // Sections print as their competition in brackets and matches as their first team,
            // each followed by a space; trim removes the last one.
            out.append(row.isSection() ? "[" + row.getCompetitionName() + "] " : row.getTeam1Name() + " ");
        }
        return out.toString().trim();
    }

    @Test
    public void todaysMatchesAreGroupedByCompetitionAndOneOpensItsScreen() throws Exception {
        MainActivity main = showMatches();
        assertEquals("[Liga] Real Norte Atletico Sur [Premier League] Southport", rows());
        ListView list = fragment.getListView();
        // Row 4 counts the two headers: [Liga] 0, Real Norte 1, Atletico Sur 2, [Premier League]
        // 3, Southport 4, which opens match id 8.
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 0);
        Intent next = Host.nextStarted(main, 1000);
        assertEquals(MatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra(MatchActivity.MATCH_ID_KEY, -1));
    }

    @Test
    public void competitionAndDateFiltersReloadTheList() throws Exception {
        showMatches();
        ListView competitions = MatchesFragment.getCompetitionListView(fragment);
        // There are three entries; item 2, the last, picks Premier League, so the reloaded list
        // holds only its section and Southport.
        assertEquals(3, competitions.getAdapter().getCount());
        competitions.performItemClick(null, 2, 0);
        awaitList();
        assertEquals("[Premier League] Southport", rows());
        assertEquals("Premier League", MatchesFragment.getSelectedCompetitionView(fragment).getText().toString());

        // The date dialog lists a week either side of today; a new date drops the competition filter.
        MatchesFragment.getDateButton(fragment).performClick();
        // Choosing a date reloads the list for that day and resets the competition label to all
        // competitions.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8);
        awaitList();
        assertEquals("[Serie A] Lago United", rows());
        assertEquals(MatchesFragment.getAllCompetitionsLabel(), MatchesFragment.getSelectedCompetitionView(fragment).getText().toString());

        MatchesFragment.getDateButton(fragment).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(11);
        awaitList();
        // Item 11 is a day with no matches, so rows gives an empty string and the list's empty
        // view shows.
        assertEquals("", rows());
        assertEquals(View.VISIBLE, fragment.getListView().getEmptyView().getVisibility());
    }
}
