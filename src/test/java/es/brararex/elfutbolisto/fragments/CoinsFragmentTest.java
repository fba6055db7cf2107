/*
 * Drives the coin grid that MatchActivity shows for match 7 after login. openMatchCoins builds the
 * activity from an intent carrying the match id, clicks the events tab and waits for the grid to
 * fill; it keeps the activity in a field that the text helper later reads. One test selects the
 * first coin, touches it, then sends drag start and drop to the target, and expects the
 * use-completed toast. The other test first sends PutUseCoinRequest(18, 7), so the second coin
 * shows why it is unavailable and does not move.
 */
package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MatchActivity;
import es.brararex.elfutbolisto.api.spicerequests.PutUseCoinRequest;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;

/** J14: a match's coins, and using one on the match by dragging it to the drop target. */
@RunWith(RobolectricTestRunner.class)
public class CoinsFragmentTest {

    private MatchActivity activity;

    private GridView openMatchCoins(int matchId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class)
                .putExtra(MatchActivity.MATCH_ID_KEY, matchId);
        activity = Robolectric.buildActivity(MatchActivity.class, intent).setup().get();
        activity.findViewById(R.id.imgTabEvents).performClick();
        // The wait's result is not asserted here; a grid that never fills shows up as a failed
        // count in the caller.
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                GridView grid = (GridView) activity.findViewById(R.id.shiny_grid);
                return grid != null && grid.getChildCount() > 0;
            }
        }, 10000);
        return (GridView) activity.findViewById(R.id.shiny_grid);
    }

    @Test
    public void draggingACoinToTheDropTargetUsesItOnTheMatch() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        final GridView shiny = openMatchCoins(7);
        assertEquals(2, shiny.getCount());
        assertEquals(activity.getString(R.string.coin_34_title), ((TextView) shiny.getChildAt(0).findViewById(R.id.coinname)).getText().toString());

        shiny.performItemClick(shiny.getChildAt(0), 0, 0);
        assertEquals(activity.getString(R.string.coin_34_title), text(R.id.team_name_one));
        View coin = activity.findViewById(R.id.drag_layout);
        // An ACTION_DOWN at the origin is the touch that starts the coin's drag.
        coin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        View target = activity.findViewById(R.id.layout_dropTarget);
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        // DRAG_STARTED reaches the target before DROP, as in a real drag, and the drop carries the
        // coin view as its local state for the target to read.
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(coin).build());

        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The grid still holds two coins after the drop; a toast appearing is the signal
                // that the use request was answered.
                return shiny.getCount() == 2 && ShadowToast.getTextOfLatestToast() != null;
            }
        }, 10000);
        assertEquals(activity.getString(R.string.toast_use_coins_completed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCoinAlreadyUsedOnTheMatchSaysWhyAndDoesNotDrag() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        Host.execute(new PutUseCoinRequest(18, 7));
        GridView shiny = openMatchCoins(7);
        String why = activity.getString(R.string.coin_not_available_text);

        // Position 1 is the coin that the earlier request already used on match 7, so its subtitle
        // gives the reason.
        shiny.performItemClick(shiny.getChildAt(1), 1, 1);
        assertEquals(why, text(R.id.subtitle_text));
        View coin = activity.findViewById(R.id.drag_layout);
        coin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(why, ShadowToast.getTextOfLatestToast());
        // The coin view stays visible, so the touch began no drag.
        assertEquals(View.VISIBLE, coin.getVisibility());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
