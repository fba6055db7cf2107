/*
 * Checks a match's points tab. showPoints opens the match, switches to the points tab, runs the
 * transaction at once and waits until the fragment's forecast list is no longer null. One test
 * first makes a forecast through the API and expects one row, the max-points status and a
 * subtotal. The other opens a match that has no forecasts and expects only the empty layout.
 */
package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MatchActivity;
import es.brararex.elfutbolisto.api.spicerequests.CreateForecastRequest;
import es.brararex.elfutbolisto.api.spicerequests.GetOddListRequest;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13: the forecast results of a match in its points tab. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private static PointsFragment showPoints(int matchId) throws Exception {
        MatchActivity match = MatchTest.openMatch(matchId);
        match.findViewById(R.id.imgTabPoints).performClick();
        match.getFragmentManager().executePendingTransactions();
        final PointsFragment points = (PointsFragment) match.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The empty-match test relies on this field becoming non-null even when there are
                // no forecasts.
                return points.mMessageList_forecasts != null;
            }
        }, 10000));
        return points;
    }

    @Test
    public void aForecastJustMadeShowsWithItsPoints() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        // Reads the id of the first odd in match 7's result market from the server, rather than
        // relying on a fixed id.
        int oneNil = Host.execute(new GetOddListRequest(7)).getOddBlockBean_Result().getOddList().get(0).getId();
        Host.execute(new CreateForecastRequest(7, oneNil, 0));
        PointsFragment points = showPoints(7);
        assertEquals(View.VISIBLE, points.mContentLayout.getVisibility());
        assertEquals(1, points.mForecastList.getAdapter().getCount());
        // A single forecast at the top of the scale gets the max-points status text.
        assertEquals(points.getString(R.string.forecast_max_points), points.mStatusText.getText().toString());
        assertEquals("70 pts", points.mSubtotalText.getText().toString());
    }

    @Test
    public void aMatchWithoutForecastsShowsTheEmptyText() throws Exception {
        Host.install();
        Host.logIn("bruno@futbolisto.test", "futbol123");
        PointsFragment points = showPoints(8);
        assertEquals(View.VISIBLE, points.mEmptyLayout.getVisibility());
        // The content layout is hidden whenever the empty layout shows.
        assertEquals(View.GONE, points.mContentLayout.getVisibility());
    }
}
