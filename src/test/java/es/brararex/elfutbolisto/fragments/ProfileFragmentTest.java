package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.octo.android.robospice.exception.NoNetworkException;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.api.spicerequests.GetUserPlayerProfileRequest;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** J8: the player's own profile, level change and prizes, and the no-matches-left dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileFragmentTest {

    /** Logs the seed player in and opens the main screen (not a first run), which shows the profile. */
    static MainActivity openProfile(String email) throws Exception {
        Host.install();
        Host.logIn(email, "futbol123");
        PreferencesManager.getInstance().isFirstTime();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ProfileFragment.class, Host.shown(main, R.id.container).getClass());
        return main;
    }

    /** Waits until Picasso has put a picture of that width into the view. */
    static boolean pictureShown(final ImageView view, final int width) throws Exception {
        return Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Picasso's dispatcher batches its answers on a delay: let the clock run too
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Drawable drawable = view.getDrawable();
                return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == width;
            }
        }, 10000);
    }

    /** Picasso instances running: each has one dispatcher thread until it is shut down. */
    static int loaders() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            count += "Picasso-Dispatcher".equals(thread.getName()) ? 1 : 0;
        }
        return count;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsThePlayerAndTheLevelChangeTakesThePrizes() throws Exception {
        MainActivity main = openProfile("ana@futbolisto.test");

        assertEquals("Ana", text(main, R.id.text_view_user_name));
        assertEquals("240", text(main, R.id.text_view_total_points));
        assertEquals("3", text(main, R.id.text_view_level));
        assertEquals("3", text(main, R.id.text_view_matches_straight));
        // the stand-in's photo of player 1 is a 64-pixel square
        assertTrue(pictureShown((ImageView) main.findViewById(R.id.image_view_profile_image), 64));
        assertTrue(((ImageView) main.findViewById(R.id.image_view_level_medal)).getDrawable() != null);
        final int loaders = loaders();

        // ana went up to level 3: the panel shows it with the prizes (a matches card and two coins);
        // its button takes them at the stand-in (the panel's slide is drawn, which Robolectric does not)
        assertEquals("3", text(main, R.id.view_sliding_level_text));
        assertEquals(3, ((LinearLayout) main.findViewById(R.id.relative_layout_prizes_container)).getChildCount());
        View accept = main.findViewById(R.id.button_prize_retry);
        assertEquals(View.VISIBLE, accept.getVisibility());
        // had the prizes failed to load, the same button would take the level change
        accept.setOnClickListener(null);
        ProfileFragment profile = (ProfileFragment) Host.shown(main, R.id.container);
        profile.new PrizeListener(profile).onRequestFailure(new NoNetworkException());
        accept.performClick();
        Host.shown(main, R.id.container);
        assertFalse(Host.execute(new GetUserPlayerProfileRequest(1)).isChangeLevel());

        // the three buttons go where MainActivity sends them
        int[] buttons = {R.id.button_profile_matches, R.id.button_profile_coins, R.id.button_profile_shop};
        Class<?>[] screens = {MatchesFragment.class, CoinsFragment.class, ShopFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            main.getFragmentManager().beginTransaction().replace(R.id.container, ProfileFragment.newInstance()).commit();
            Host.shown(main, R.id.container);
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], Host.shown(main, R.id.container).getClass());
        }
        // each profile left has shut its photo loader down
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loaders() < loaders;
            }
        }, 5000));
    }

    @Test
    public void aPlayerWithNoMatchesLeftGetsTheDialogOnceAndItLeadsToTheShop() throws Exception {
        MainActivity main = openProfile("dani@futbolisto.test");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(PreferencesManager.getInstance().isShowNoMatchesLeft());
        dialog.findViewById(R.id.button_go_to_shop).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ShopFragment.class, Host.shown(main, R.id.container).getClass());

        // the profile again: still no matches, no new dialog
        ShadowAlertDialog.reset();
        main.findViewById(R.id.my_profile).performClick();
        Host.shown(main, R.id.container);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
