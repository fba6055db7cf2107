/*
 * Tests the friends screen and FriendAdapter. After bruno logs in and sends PostFriendRequest(3),
 * drawer item 1 lists friends under letter headers. The side index and a search query then move
 * and narrow the list, and a tapped friend opens ComparisonActivity, whose two pictures must load.
 * Destroying the comparison must bring the image loader count back to its earlier level. The
 * static helper pictureLandsOnTheReboundRow binds one row view to two beans in turn and reports
 * whether a picture reached it.
 */
package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.ComparisonActivity;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.adapters.FriendAdapter;
import es.brararex.elfutbolisto.api.spicerequests.PostFriendRequest;
import es.brararex.elfutbolisto.beans.UserPlayerBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J17: the friends list with its filter and letter index; a friend opens the comparison. */
@RunWith(RobolectricTestRunner.class)
public class FriendsFragmentTest {

    @Test
    public void friendsListFiltersAndOpensTheComparisonWithPictures() throws Exception {
        Host.install();
        Host.logIn("bruno@futbolisto.test", "futbol123");
        Host.execute(new PostFriendRequest(3));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onNavigationDrawerItemSelected(1);
        shadowOf(Looper.getMainLooper()).idle();
        final ListView list = (ListView) main.findViewById(android.R.id.list);
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() > 0;
            }
        }, 10000);
        // A header row per letter, then its friends: A, Ana, C, Carla.
        assertEquals(4, list.getCount());
        View index = main.findViewById(R.id.friends_side_index);
        // A touch three quarters down the index, at x 5, lands on the second of the two letters,
        // C, so the list selects row 2, the C header.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, index.getHeight() * 3 / 4, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getSelectedItemPosition());

        SearchView search = null;
        Menu menu = shadowOf(main).getOptionsMenu();
        // The SearchView is found by scanning the options menu for an item whose action view is
        // one; search stays null if none is.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getActionView() instanceof SearchView) {
                search = (SearchView) menu.getItem(i).getActionView();
            }
        }
        search.setQuery("car", false);
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the adapter count and the drawn children must reach 1, so that the click
                // below hits a laid-out row.
                return list.getCount() == 1 && list.getChildCount() == 1;
            }
        }, 5000);
        assertEquals(1, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent next = shadowOf(main).getNextStartedActivity();
        // The loader count is taken before the comparison starts, as the baseline that destroy
        // must return to.
        final int dispatchers = ProfileFragmentTest.loaders();
        ActivityController<ComparisonActivity> controller = Robolectric.buildActivity(ComparisonActivity.class, next).setup();
        final ComparisonActivity comparison = controller.get();
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Picasso batches its results on a delay: let the clock run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return isPicture(ComparisonActivity.getUserImage(comparison))
                        && isPicture(ComparisonActivity.getFriendImage(comparison));
            }
        }, 10000));
        // Bruno is the logged-in user and Carla, the filtered friend, is the other side; her
        // points come from the server.
        assertEquals("Bruno", text(comparison, R.id.comparison_user_name));
        assertEquals("Carla", text(comparison, R.id.comparison_friend_name));
        assertEquals("150", text(comparison, R.id.comparison_friend_points));

        // A null constraint clears the filter: every row is back.
        ((Filterable) list.getAdapter()).getFilter().filter(null);
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == 4;
            }
        }, 5000);
        assertEquals(4, list.getCount());

        // Leaving the comparison ends the image loaders that it started.
        controller.destroy();
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The check allows at most the earlier count, not exactly it, because loaders from
                // before may also have ended.
                return ProfileFragmentTest.loaders() <= dispatchers;
            }
        }, 5000));
    }

    @Test
    public void aRowReboundToAFriendWithNoPictureKeepsTheAvatar() throws Exception {
        Host.install();
        UserPlayerBean withPicture = new UserPlayerBean();
        withPicture.setImage("player_1");
        FriendAdapter adapter = new FriendAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<UserPlayerBean>(Arrays.asList(withPicture, new UserPlayerBean())));
        // False means the first row's picture never replaced the avatar once the view was rebound
        // to a bean with no image.
        assertFalse(pictureLandsOnTheReboundRow(adapter, R.id.rowImgTextImage));
    }

    /** Binds row 0 (with a picture), rebinds its view to row 1 (without) while that loads: does the picture land? */
    static boolean pictureLandsOnTheReboundRow(BaseAdapter adapter, int imageId) throws Exception {
        // The same view is rebound at once, before any looper time passes, so the load for row 0
        // is still pending.
        View row = adapter.getView(0, null, null);
        adapter.getView(1, row, null);
        final ImageView image = (ImageView) row.findViewById(imageId);
        // The result is whatever the last poll saw within 3000 ms; each poll advances the main
        // clock by 100 ms so Picasso can deliver.
        return Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return isPicture(image);
            }
        }, 3000);
    }

    /** The stand-in's photos are 64 pixels square; the placeholder avatar is not. */
    private static boolean isPicture(ImageView image) {
        Drawable d = image.getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 64;
    }

    private static String text(ComparisonActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
