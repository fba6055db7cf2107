/*
 * Exercises MainActivity's ranking screens. openRanking logs in and starts the activity.
 * showRanking picks a drawer entry, drains the main looper and uses awaitRows to wait until the
 * list has both data and laid-out rows. Rows are read through their on-screen child views, so name
 * only works for rows that have been laid out. Adding and deleting a friend each pass through a
 * confirmation dialog and are checked by the toast they show. The last test builds a
 * MatchRankAdapter by hand to check a row that is bound again to a player with no picture.
 */
package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.adapters.MatchRankAdapter;
import es.brararex.elfutbolisto.api.spicerequests.CreateForecastRequest;
import es.brararex.elfutbolisto.beans.MatchListRankingBean;
import es.brararex.elfutbolisto.beans.MatchRankingBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J16: rankings, their filters, the player search, and adding and deleting a friend. */
@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {

    /**
     * Set by openRanking, or directly by a test, and then reused by showRanking.
     */
    private MainActivity activity;

    private ListView openRanking(int drawerPosition) throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return showRanking(drawerPosition);
    }

    private ListView showRanking(int drawerPosition) throws Exception {
        activity.onNavigationDrawerItemSelected(drawerPosition);
        // Runs the fragment change posted by the drawer selection before the list view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        awaitRows(list);
        return list;
    }

    private static void awaitRows(final ListView list) throws Exception {
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getCount alone is not enough, because rows are read through getChildAt, which
                // needs them laid out.
                return list.getCount() > 0 && list.getChildCount() > 0;
            }
        }, 10000));
    }

    private static String name(ListView list, int row) {
        // getChildAt counts visible children, so row matches the data position only while the list
        // sits at its top.
        return ((TextView) list.getChildAt(row).findViewById(R.id.rank_subtitle)).getText().toString();
    }

    private static void confirm() {
        // Presses the positive button of the latest dialog, which is the confirmation an item
        // click opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void awaitToast(String text) throws Exception {
        final String expected = text;
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so an earlier toast with the same text would
                // also pass.
                return expected.equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000));
    }

    @Test
    public void generalRankingSearchAddAndDeleteAFriend() throws Exception {
        ListView list = openRanking(4);
        // The general ranking has four players, and the third row is the one added and then
        // removed as a friend.
        assertEquals(4, list.getCount());
        assertEquals("Bruno", name(list, 0));
        assertEquals("Carla", name(list, 2));

        // The first confirmed click on the third row adds that player, and the same click again
        // deletes them, each with its own toast.
        list.performItemClick(list.getChildAt(2), 2, 2);
        confirm();
        awaitToast(activity.getString(2131493222));
        list.performItemClick(list.getChildAt(2), 2, 2);
        confirm();
        awaitToast(activity.getString(2131493238));

        // The options menu opens the player search; a partial nick is entered, and confirming
        // reloads the list with the one player found.
        shadowOf(activity).clickMenuItem(MainActivity.MENU_USER_SEARCH_ID);
        AlertDialog search = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) search.findViewById(R.id.popup_nick_ET)).setText("dan");
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitRows(list);
        assertEquals(1, list.getCount());
        assertEquals("Dani", name(list, 0));
    }

    @Test
    public void aFriendAddedInTheGeneralRankingShowsInTheFriendsRanking() throws Exception {
        ListView list = openRanking(4);
        list.performItemClick(list.getChildAt(2), 2, 2);
        confirm();
        awaitToast(activity.getString(2131493222));

        // Entry 5 is the friends ranking, where the friend just added shows as the third row.
        list = showRanking(5);
        assertEquals(3, list.getCount());
        assertEquals("Carla", name(list, 2));
    }

    @Test
    public void matchRankingReloadsUnderItsDateAndNumberFilters() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        // "2-1" at 9.0 in match 7 is worth 90 points, Ana's best
        Host.execute(new CreateForecastRequest(7, 734, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Entry 11 opens the match ranking.
        final ListView list = showRanking(11);
        assertEquals(4, list.getCount());
        assertEquals("90 pts.", ((TextView) list.getChildAt(0).findViewById(R.id.friendrow_point_selection)).getText().toString());
        TextView title = (TextView) activity.findViewById(R.id.rank_list_title_text);

        activity.findViewById(R.id.list_Action_bar_button).performClick();
        // Item 1 of the date dialog picks the week filter; the bar button and the title change at
        // once, before the reload arrives.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals(activity.getString(R.string.week_filter_list),
                ((TextView) activity.findViewById(R.id.list_Action_bar_button)).getText().toString());
        assertEquals(activity.getString(R.string.today_participation_rank), title.getText().toString());
        awaitRows(list);
        assertEquals(4, list.getCount());

        ListView filters = (ListView) activity.findViewById(R.id.rank_filter_list_view);
        // Item 1 of the filter list sets the title to the search text and reloads the rows again.
        filters.performItemClick(null, 1, 1);
        assertEquals(activity.getString(R.string.search_text), title.getText().toString());
        awaitRows(list);
        assertEquals(4, list.getCount());
    }

    @Test
    public void aMatchRankingRowReboundToAPlayerWithNoPictureKeepsTheDefault() throws Exception {
        Host.install();
        // The first row has a picture and the second bean has none, so the row bound again to the
        // second player must not keep the first player's picture.
        MatchRankingBean withPicture = new MatchRankingBean();
        withPicture.setImage("player_1");
        MatchListRankingBean ranking = new MatchListRankingBean();
        ranking.setMatchRanking(new ArrayList<MatchRankingBean>(Arrays.asList(withPicture, new MatchRankingBean())));
        assertFalse(FriendsFragmentTest.pictureLandsOnTheReboundRow(
                new MatchRankAdapter(RuntimeEnvironment.getApplication(), ranking), R.id.friendrow_userimage));
    }
}
