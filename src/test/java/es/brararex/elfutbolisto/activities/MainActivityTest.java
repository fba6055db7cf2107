/*
 * Robolectric tests of MainActivity after logging in: which fragment its container shows, the
 * drawer entries, the action bar items, and how resuming reacts to flags on FutbolistoApp. The
 * shown() helper reads the fragment in R.id.container after each action. The second test keeps its
 * ActivityController so it can pause, stop, restart and resume the same activity. It checks
 * Host.spiceBindings along the way and sets GO_TO_SHOP, LOAD_PROFILE and LOGOUT_USER one at a
 * time, each before a pause and resume.
 */
package es.brararex.elfutbolisto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.widget.TextView;

import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.AnnouncementsFragment;
import es.brararex.elfutbolisto.fragments.EditProfileFragment;
import es.brararex.elfutbolisto.fragments.FriendsFragment;
import es.brararex.elfutbolisto.fragments.LegalFragment;
import es.brararex.elfutbolisto.fragments.MatchesFragment;
import es.brararex.elfutbolisto.fragments.NavigationDrawerFragment;
import es.brararex.elfutbolisto.fragments.ProfileFragment;
import es.brararex.elfutbolisto.fragments.RankFragment;
import es.brararex.elfutbolisto.fragments.ShopFragment;
import es.brararex.elfutbolisto.fragments.TutorialFragment;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J7: the main screen after logging in, and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the fragment currently in the main container; tests call it after each action so the
     * assertion sees the newest screen.
     */
    private static Fragment shown(MainActivity main) throws Exception {
        return Host.shown(main, R.id.container);
    }

    @Test
    public void firstRunShowsTheTutorialAndEachDrawerEntryOpensItsScreen() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first run after logging in opens on the tutorial.
        assertEquals(TutorialFragment.class, shown(main).getClass());

        // entries and screens are parallel arrays of eleven items each; the three ranking entries
        // all show a RankFragment.
        int[] entries = {R.id.my_profile, R.id.friends, R.id.matches, R.id.shop, R.id.rank_all, R.id.rank_friends,
                R.id.rank_match, R.id.edit_profile, R.id.tutorial, R.id.legal, R.id.notifications};
        Class<?>[] screens = {ProfileFragment.class, FriendsFragment.class, MatchesFragment.class, ShopFragment.class,
                RankFragment.class, RankFragment.class, RankFragment.class, EditProfileFragment.class,
                TutorialFragment.class, LegalFragment.class, AnnouncementsFragment.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i], shown(main).getClass());
        }
        // Only the main screen and the shown one hold a binding to the request service, not those left.
        assertEquals(2, Host.spiceBindings());
        // Settings opens as a separate activity, not as a fragment in the container.
        main.findViewById(R.id.settings).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void actionBarItemsResumeFlagsAndAnnouncementCount() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        // Calling isFirstTime before building the screen makes it open on the profile, as asserted
        // below, where the first test opened on the tutorial.
        PreferencesManager.getInstance().isFirstTime();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(ProfileFragment.class, shown(main).getClass());

        // the profile brought ana's three unread announcements: the drawer shows the count when opened
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getFragmentManager().findFragmentById(R.id.navigation_drawer);
        // The toggle's onDrawerOpened is called directly, and it fills the unread count into the
        // drawer's title view.
        NavigationDrawerFragment.getDrawerToggle(drawer).onDrawerOpened(drawer.getView());
        assertEquals("3", ((TextView) drawer.getView().findViewById(R.id.title)).getText().toString());

        // user search acts only on a ranking; Facebook and invite need a Facebook id; profile comes back
        shadowOf(main).clickMenuItem(MainActivity.MENU_USER_SEARCH_ID);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        main.findViewById(R.id.rank_all).performClick();
        shown(main);
        shadowOf(main).clickMenuItem(MainActivity.MENU_USER_SEARCH_ID);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Facebook, invite and search are tried in turn; Ana has no Facebook id, so both Facebook
        // items show the same ERR_USER_NOT_FACEBOOK toast.
        String notFacebook = main.getString(R.string.ERR_USER_NOT_FACEBOOK);
        shadowOf(main).clickMenuItem(MainActivity.MENU_FACEBOOK_ID);
        assertEquals(notFacebook, ShadowToast.getTextOfLatestToast());
        // Clears the toasts, because the invite item shows the same text and the next check must
        // only pass on a fresh toast.
        ShadowToast.reset();
        shadowOf(main).clickMenuItem(R.id.action_menu_invite_friend);
        assertEquals(notFacebook, ShadowToast.getTextOfLatestToast());
        shadowOf(main).clickMenuItem(R.id.action_menu_profile);
        assertEquals(ProfileFragment.class, shown(main).getClass());

        // in the background the main screen holds no binding to the request service; back, it binds again
        controller.pause().stop();
        assertEquals(0, Host.spiceBindings());
        controller.restart().resume();

        // flags other screens leave: shop, then profile, then logout
        FutbolistoApp.GO_TO_SHOP = true;
        controller.pause().resume();
        assertEquals(ShopFragment.class, shown(main).getClass());
        FutbolistoApp.LOAD_PROFILE = true;
        controller.pause().resume();
        assertEquals(ProfileFragment.class, shown(main).getClass());
        FutbolistoApp.LOGOUT_USER = true;
        // LOGOUT_USER must start LoginActivity and finish the main screen.
        controller.pause().resume();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
