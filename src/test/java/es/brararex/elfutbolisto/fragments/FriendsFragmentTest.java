package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.ComparisonActivity;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.api.spicerequests.PostFriendRequest;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, index.getHeight() * 3 / 4, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getSelectedItemPosition());

        SearchView search = null;
        Menu menu = shadowOf(main).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getActionView() instanceof SearchView) {
                search = (SearchView) menu.getItem(i).getActionView();
            }
        }
        search.setQuery("car", false);
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == 1 && list.getChildCount() == 1;
            }
        }, 5000);
        assertEquals(1, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent next = shadowOf(main).getNextStartedActivity();
        final ComparisonActivity comparison = Robolectric.buildActivity(ComparisonActivity.class, next).setup().get();
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Picasso batches its results on a delay: let the clock run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return isPicture(ComparisonActivity.getUserImage(comparison))
                        && isPicture(ComparisonActivity.getFriendImage(comparison));
            }
        }, 10000));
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
