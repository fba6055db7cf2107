/*
 * Drives a match's odds tab from start to end under Robolectric. showOdds logs in, opens match 7's
 * odds tab and waits for the scorer markets. choose clicks a row and builds the OddActivity that
 * the click started. shown flattens the tab's adapter into one string, so a whole market can be
 * compared in a single assertion. The static FutbolistoApp.UPDATE_ODDS flag acts as a handshake:
 * showOdds clears it, a forecast made sets it, and handing the activity result back to the match
 * clears it again once the odds reload.
 */
package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MatchActivity;
import es.brararex.elfutbolisto.activities.MoreInfoActivity;
import es.brararex.elfutbolisto.activities.OddActivity;
import es.brararex.elfutbolisto.adapters.MyOddAdapter;
import es.brararex.elfutbolisto.api.spicerequests.GetForecastResultsRequest;
import es.brararex.elfutbolisto.beans.ForecastResultsBean;
import es.brararex.elfutbolisto.beans.OddBean;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J12: a match's odds by market, a forecast made in OddActivity, and the more-info text. */
@RunWith(RobolectricTestRunner.class)
public class OddsTest {

    private MatchActivity match;
    private OddsFragment odds;
    /**
     * Intent of the last OddActivity that choose started, kept so receiveResult can answer that
     * same request on the match.
     */
    private Intent started;
    /**
     * Controller of that OddActivity, kept so a test can take it through pause and stop
     * afterwards.
     */
    private ActivityController<OddActivity> oddScreen;

    /** Logs in, opens an open match and its odds tab, and waits until the scorer markets are built. */
    private void showOdds() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        // Cleared first, so awaitUpdateOdds(true) can only pass after a forecast sets the flag
        // again.
        FutbolistoApp.UPDATE_ODDS = false;
        match = MatchTest.openMatch(7);
        match.findViewById(R.id.imgTabOdds).performClick();
        // Runs the tab's fragment transaction now, so the lookup on the next line finds the odds
        // fragment instead of the one it replaces.
        match.getFragmentManager().executePendingTransactions();
        odds = (OddsFragment) match.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions must hold, with a limit of 10 seconds, before any market is
                // read; the squads are also reused later by the scorer-block check.
                return odds.scorerButton.isClickable() && odds.squads != null;
            }
        }, 10000));
    }

    /** Picks the odd at a row of the shown market and opens the OddActivity that it starts. */
    private OddActivity choose(int row) throws Exception {
        // A null view and id 0 still reach the list's item click listener with the given position.
        odds.getListView().performItemClick(null, row, 0);
        // The intent the click started, waited for up to one second.
        started = Host.nextStarted(match, 1000);
        // setup runs create, start, resume and visible, so the screen's views and adapter exist
        // when it is returned.
        oddScreen = Robolectric.buildActivity(OddActivity.class, started).setup();
        return oddScreen.get();
    }

    private String shown() {
        StringBuilder out = new StringBuilder();
        for (OddBean odd : OddsFragment.getAdapter(odds).getmMessageList()) {
            // Section rows become the market value in brackets and other rows the odd's name; a
            // 2.5 section followed by two odds gives "[2.5] Over Under".
            out.append(odd.isSection() ? "[" + odd.getMarketValue() + "] " : odd.getOddName() + " ");
        }
        // trim drops the space left after the last entry.
        return out.toString().trim();
    }

    /** Waits until FutbolistoApp.UPDATE_ODDS has the value: set by a forecast made, cleared by the odds' reload. */
    private static void awaitUpdateOdds(final boolean value) throws Exception {
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return FutbolistoApp.UPDATE_ODDS == value;
            }
        }, 10000));
    }

    private static ForecastResultsBean results(int matchId) throws Exception {
        return Host.execute(new GetForecastResultsRequest(matchId));
    }

    @Test
    public void oddsByMarketAndAForecastMade() throws Exception {
        showOdds();
        // The three-way result market is the one shown first, and the result icon stays hidden
        // while no result forecast has been made.
        assertEquals("1 X 2", shown());
        assertEquals(View.GONE, odds.resultIcon.getVisibility());
        odds.doubleChanceButton.performClick();
        assertEquals("1X 12 X2", shown());
        odds.overUnderButton.performClick();
        assertEquals("[2.5] Over Under", shown());
        odds.cardsButton.performClick();
        // Unlike the over/under goals market, the cards market has no value section row.
        assertEquals("Over Under", shown());
        odds.scorerButton.performClick();
        assertEquals("[Local] Dario Cruz Saul Rey Koke Diaz Diego Leon Alvaro Paz [Visitor] Ivan Soto Eloy Martin Nico Blanco Sergio Cano Ruben Ortiz", shown());
        odds.resultButton.performClick();
        assertEquals("1-0 1-1 2-1 0-0 0-1", shown());

        // Row 1 of the result market is 1-1.
        OddActivity oddActivity = choose(1);
        MyOddAdapter own = (MyOddAdapter) oddActivity.getListAdapter();
        assertEquals(5, own.getCount());
        // OddActivity lists the same five results and holds the position that was picked.
        assertEquals(1, own.getmPosition());
        oddActivity.findViewById(R.id.forecast_button).performClick();
        awaitUpdateOdds(true);
        // Making the forecast finishes the screen with RESULT_OK and shows the bet toast.
        assertTrue(oddActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(oddActivity).getResultCode());
        assertEquals(oddActivity.getString(R.string.toast_bet), ShadowToast.getTextOfLatestToast());
        // Closed, it lets go of its binding to the request service.
        int bound = Host.spiceBindings();
        oddScreen.pause().stop();
        assertEquals(bound - 1, Host.spiceBindings());

        // Back on the odds, the chosen odd is marked and its market shows as used.
        shadowOf(match).receiveResult(started, Activity.RESULT_OK, null);
        awaitUpdateOdds(false);
        // Index 1 is the 1-1 odd chosen above, and index 0 must stay unmarked.
        assertTrue(OddsFragment.getAdapter(odds).getmMessageList().get(1).isSelected());
        assertFalse(OddsFragment.getAdapter(odds).getmMessageList().get(0).isSelected());
        assertEquals(View.VISIBLE, odds.resultIcon.getVisibility());
        // The server now holds exactly one forecast for match 7.
        assertEquals(1, results(7).getForecasts().size());

        // A second forecast, in another market, reloads the odds from the server: the first stays selected.
        odds.threeWayResultButton.performClick();
        // Row 0 of the three-way market is the home win.
        choose(0).findViewById(R.id.forecast_button).performClick();
        awaitUpdateOdds(true);
        shadowOf(match).receiveResult(started, Activity.RESULT_OK, null);
        awaitUpdateOdds(false);
        // Back in the result market after the reload, the 1-1 odd at index 1 must still be marked.
        odds.resultButton.performClick();
        assertTrue(OddsFragment.getAdapter(odds).getmMessageList().get(1).isSelected());
    }

    @Test
    public void aScorerForecastAsksFirstAndCancelMakesNone() throws Exception {
        showOdds();
        odds.scorerButton.performClick();
        // Row 3 is the third home player, because the section row takes position 0.
        OddActivity oddActivity = choose(3);
        oddActivity.findViewById(R.id.forecast_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal posted by the button before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(oddActivity.isFinishing());
        // Cancelling sent no forecast to the server, and the screen stays open.
        assertTrue(results(7).getForecasts().isEmpty());

        oddActivity.findViewById(R.id.forecast_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitUpdateOdds(true);
        // Confirming makes the forecast, tied to the chosen player's footballer id.
        assertEquals(1104, results(7).getForecasts().get(0).getFootballer_id());

        // odds without a scorer block: the squads leave its tab hidden
        odds.oddListBean.setOddBlockBean_Scorer(null);
        // The listener is built on the fragment and called directly with the squads already
        // loaded, without any new request.
        new OddsFragment.SquadsListener(odds).onRequestSuccess(odds.squads);
        assertEquals(View.GONE, odds.scorerButton.getVisibility());
        assertEquals(View.VISIBLE, odds.firstScorerButton.getVisibility());
    }

    @Test
    public void aTabClickedAfterTheOddsAreLeftDoesNothing() throws Exception {
        showOdds();
        // The match tab replaces the odds fragment, but this test still holds that fragment and
        // its buttons.
        match.findViewById(R.id.imgTabMatch).performClick();
        match.getFragmentManager().executePendingTransactions();
        odds.threeWayHandicapButton.performClick();
        // A tab clicked on the fragment that was left must not become selected.
        assertFalse(odds.threeWayHandicapButton.isSelected());
    }

    @Test
    public void moreInfoShowsItsText() throws Exception {
        Host.install();
        final MoreInfoActivity info = Robolectric.buildActivity(MoreInfoActivity.class).setup().get();
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled for up to 5 seconds, in case the text is filled in after setup.
                return info.getString(R.string.INFO_MESSAGE).equals(((TextView) info.findViewById(R.id.txtInfoMessage)).getText().toString());
            }
        }, 5000));
    }
}
