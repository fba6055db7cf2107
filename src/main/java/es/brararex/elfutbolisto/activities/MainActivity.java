/*
 * Main screen that swaps one fragment at a time into R.id.container and keeps the action bar title
 * in step with it. Screens are chosen by drawer rows, profile buttons, the coins callback and
 * action bar items, and each of these paths that replaces the fragment also stores a title in
 * screenTitle. restoreActionBar applies that title when the options menu is rebuilt with the
 * drawer closed. On resume it reads static flags on FutbolistoApp to log out, reload the profile
 * or open the shop. Billing results go to the app's billing helper before the base class.
 */
package es.brararex.elfutbolisto.activities;

import android.app.ActionBar;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import es.brararex.base.activities.BaseFacebookShareActivity;
import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.AnnouncementsFragment;
import es.brararex.elfutbolisto.fragments.CoinsFragment;
import es.brararex.elfutbolisto.fragments.CoinsFragment$CoinsFragmentCallback;
import es.brararex.elfutbolisto.fragments.EditProfileFragment;
import es.brararex.elfutbolisto.fragments.FriendsFragment;
import es.brararex.elfutbolisto.fragments.LegalFragment;
import es.brararex.elfutbolisto.fragments.MatchesFragment;
import es.brararex.elfutbolisto.fragments.NavigationDrawerFragment;
import es.brararex.elfutbolisto.fragments.NavigationDrawerFragment$NavigationDrawerCallbacks;
import es.brararex.elfutbolisto.fragments.ProfileFragment;
import es.brararex.elfutbolisto.fragments.ProfileFragment.ProfileFragmentCallback;
import es.brararex.elfutbolisto.fragments.RankFragment;
import es.brararex.elfutbolisto.fragments.ShopFragment;
import es.brararex.elfutbolisto.fragments.TutorialFragment;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public class MainActivity extends BaseFacebookShareActivity implements CoinsFragment$CoinsFragmentCallback, NavigationDrawerFragment$NavigationDrawerCallbacks, ProfileFragmentCallback {

    /**
     * Drawer fragment declared in the layout and looked up in onCreate; onCreateOptionsMenu asks
     * it whether the drawer is open, so it must be set before the menu is first built.
     */
    private NavigationDrawerFragment drawerFragment;

    /**
     * Title for the action bar, written by every navigation step but only applied when
     * restoreActionBar runs.
     */
    private CharSequence screenTitle;

    public static final int MENU_FACEBOOK_ID = 9999;
    public static final int MENU_USER_SEARCH_ID = 9998;
    public static final int MENU_SEND_MATCH_ID = 9997;

    public static int newAnnouncements = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FragmentManager fragmentManager = getFragmentManager();
        // First launch shows the tutorial instead of the profile; either way the fragment is added
        // with a tag naming its class.
        if (PreferencesManager.getInstance().isFirstTime()) {
            // Start Tutorial Fragment
            fragmentManager.beginTransaction().replace(R.id.container, TutorialFragment.newInstance(), "TutorialFragment").commit();
        } else {
            // Start Profile Fragment
            fragmentManager.beginTransaction().replace(R.id.container, ProfileFragment.newInstance(), "ProfileFragment").commit();
        }

        // The drawer fragment is read from the layout, not created here, and screenTitle starts as
        // the activity title so restoreActionBar has a value before any navigation.
        drawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        screenTitle = getTitle();

        // setUp receives the drawer fragment's own id and the DrawerLayout it works with.
        drawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
    }

    /**
     * Maps a drawer row index to a screen: indexes 0 to 5 and 7 to 11 replace the container
     * fragment and set a matching title, index 6 opens SettingsActivity, and any other index does
     * nothing.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position) {
        FragmentManager fragmentManager = getFragmentManager();

        switch (position) {
            case 0: // Profile
                screenTitle = getString(R.string.menu_profile);
                fragmentManager.beginTransaction().replace(R.id.container, ProfileFragment.newInstance()).commit();
                break;
            case 1: // Friends
                screenTitle = getString(R.string.menu_friends);
                fragmentManager.beginTransaction().replace(R.id.container, FriendsFragment.newInstance()).commit();
                break;
            case 2: // Matches
                screenTitle = getString(R.string.menu_matchweek);
                fragmentManager.beginTransaction().replace(R.id.container, MatchesFragment.newInstance("fecha", "competicion")).commit();
                break;
            case 3: // Shop
                screenTitle = getString(R.string.menu_shop);
                fragmentManager.beginTransaction().replace(R.id.container, ShopFragment.newInstance()).commit();
                break;
            case 4: // General Ranking
                screenTitle = getString(R.string.menu_rank);
                // The three rank screens share the tag RankFragment, which onOptionsItemSelected
                // uses to find whichever rank list is showing; the argument is 0 here for general,
                // 1 for league and 2 for group.
                fragmentManager.beginTransaction().replace(R.id.container, RankFragment.newInstance(0), "RankFragment").commit();
                break;
            case 5: // League Ranking
                screenTitle = getString(R.string.menu_rank_league);
                fragmentManager.beginTransaction().replace(R.id.container, RankFragment.newInstance(1), "RankFragment").commit();
                break;
            case 6: // Settings
                // Settings is a separate activity, so screenTitle and the container fragment stay
                // as they were.
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case 7: // Edit Profile
                screenTitle = getString(R.string.menu_editprofile);
                fragmentManager.beginTransaction().replace(R.id.container, EditProfileFragment.newInstance()).commit();
                break;
            case 8: // Tutorial
                screenTitle = getString(R.string.menu_tutorial);
                fragmentManager.beginTransaction().replace(R.id.container, TutorialFragment.newInstance()).commit();
                break;
            case 9: // Legal
                screenTitle = getString(R.string.menu_legal);
                fragmentManager.beginTransaction().replace(R.id.container, LegalFragment.newInstance()).commit();
                break;
            case 10: // Message Box
                screenTitle = getString(R.string.menu_messagebox);
                fragmentManager.beginTransaction().replace(R.id.container, AnnouncementsFragment.newInstance()).commit();
                break;
            case 11: // Group Ranking
                screenTitle = getString(R.string.menu_rank_group);
                fragmentManager.beginTransaction().replace(R.id.container, RankFragment.newInstance(2), "RankFragment").commit();
                break;
        }
    }

    /**
     * Called from onCreateOptionsMenu, so a title stored by navigation shows up once the menu is
     * rebuilt.
     */
    public void restoreActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(screenTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!drawerFragment.isDrawerOpen()) {
            // Only show items in the action bar relevant to this screen
            // if the drawer is not showing. Otherwise, let the drawer
            // decide what to show in the action bar.
            getMenuInflater().inflate(R.menu.main, menu);
            restoreActionBar();
            return true;
        }
        // With the drawer open the main menu is not inflated and the base class decides the
        // result.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items still fall through to the base class call at the end, and its result is
        // returned.
        switch (item.getItemId()) {
            case MENU_USER_SEARCH_ID:
                // Only rank screens are added with this tag, so on any other screen the lookup
                // gives null and no search dialog opens.
                RankFragment rankFrag = (RankFragment) getFragmentManager().findFragmentByTag("RankFragment");
                if (rankFrag != null) {
                    rankFrag.showSearchDialog();
                }
                break;
            case MENU_FACEBOOK_ID:
                // Both sharing and inviting require the stored player to have a valid Facebook id;
                // otherwise a toast shows the error message instead.
                if (PreferencesManager.getInstance().getUserPlayerBean().isValidFacebookId()) {
                    goShareFacebook(getString(R.string.APP_NAME), getString(R.string.MSG_INVITE_FRIEND_YOUR), getString(R.string.MSG_INVITE_FRIEND_MESSAGE), getString(R.string.MSG_INVITE_FRIEND_BAITMSG));
                } else {
                    showToast(this, getString(R.string.ERR_USER_NOT_FACEBOOK));
                }
                break;
            case R.id.action_menu_invite_friend:
                if (PreferencesManager.getInstance().getUserPlayerBean().isValidFacebookId()) {
                    onClickPickFriends();
                } else {
                    showToast(this, getString(R.string.ERR_USER_NOT_FACEBOOK));
                }
                break;
            case R.id.action_menu_profile:
                FragmentManager fragmentManager = getFragmentManager();
                screenTitle = getString(R.string.menu_profile);
                fragmentManager.beginTransaction().replace(R.id.container, ProfileFragment.newInstance()).commit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Profile screen buttons: id 0 opens matches, 1 the coins screen and 2 the shop; other ids
     * change nothing.
     */
    @Override
    public void onProfileButtonPressed(int id) {
        FragmentManager fragmentManager = getFragmentManager();

        switch (id) {
            case 0: // Matches
                screenTitle = getString(R.string.menu_matchweek);
                fragmentManager.beginTransaction().replace(R.id.container, MatchesFragment.newInstance("fecha", "competicion")).commit();
                break;
            case 1: // Buy Coins
                screenTitle = getString(R.string.menu_buy_coins);
                fragmentManager.beginTransaction().replace(R.id.container, CoinsFragment.newInstance(0, 0)).commit();
                break;
            case 2: // Shop
                screenTitle = getString(R.string.menu_shop);
                fragmentManager.beginTransaction().replace(R.id.container, ShopFragment.newInstance()).commit();
                break;
        }
    }

    /**
     * Every coins button leads to the shop; the id is not inspected.
     */
    @Override
    public void onCoinsButtonPressed(int id) {
        FragmentManager fragmentManager = getFragmentManager();
        screenTitle = getString(R.string.menu_shop);
        fragmentManager.beginTransaction().replace(R.id.container, ShopFragment.newInstance()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read forced logout
        if (FutbolistoApp.LOGOUT_USER) {
            FutbolistoApp.LOGOUT_USER = false;

            Intent intent = new Intent(this, LoginActivity.class);
            Log.d("MainActivity", "Starting Login Activity");
            startActivity(intent);
            // Finishing removes this activity from the back stack, so going back from login does
            // not return here.
            finish();
        } else if (FutbolistoApp.LOAD_PROFILE) {
            FutbolistoApp.LOAD_PROFILE = false;
            screenTitle = getString(R.string.menu_profile);
            getFragmentManager().beginTransaction().replace(R.id.container, ProfileFragment.newInstance()).commit();
        } else if (FutbolistoApp.GO_TO_SHOP) {
            FutbolistoApp.GO_TO_SHOP = false;
            screenTitle = getString(R.string.menu_shop);
            getFragmentManager().beginTransaction().replace(R.id.container, ShopFragment.newInstance()).commit();
            screenTitle = getString(R.string.menu_shop);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        Log.d("MainActivity", "onActivityResult(" + requestCode + ","
                + resultCode + "," + data);
        // The billing helper gets the first chance at the result; the base class sees it only when
        // no helper exists or the helper reports it did not handle it.
        if (FutbolistoApp.mBillingHelper == null) {
            Log.d("MainActivity", "onActivityResult NOT handled by IABUtil.");
            super.onActivityResult(requestCode, resultCode, data);
        } else if (!FutbolistoApp.mBillingHelper.handleActivityResult(requestCode, resultCode, data)) {
            Log.d("MainActivity", "onActivityResult NOT handled by IABUtil.");
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("MainActivity", "onActivityResult handled by IABUtil.");
        }

    }
}
