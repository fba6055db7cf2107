package es.brararex.elfutbolisto.fragments;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;

import unnamed.NavDrawerProfileClickListener;
import unnamed.NavDrawerFriendsClickListener;
import unnamed.NavDrawerMatchesClickListener;
import unnamed.NavDrawerShopClickListener;
import unnamed.NavDrawerRankAllClickListener;
import unnamed.NavDrawerRankFriendsClickListener;
import unnamed.NavDrawerSettingsClickListener;
import unnamed.NavDrawerEditProfileClickListener;
import unnamed.NavDrawerTutorialClickListener;
import unnamed.NavDrawerLegalClickListener;
import unnamed.NavDrawerAnnouncementsClickListener;
import unnamed.NavDrawerRankMatchClickListener;
import unnamed.NavDrawerSyncRunnable;
import unnamed.NavDrawerToggle;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Item ids passed to the callbacks and saved as the selected position. They are not in drawer
     * order and skip values, so each must stay unique, and the activity must map the same numbers.
     */
    public final static int ID_MY_PROFILE = 0;
    public final static int ID_EDIT_PROFILE = 7;
    public final static int ID_MATCHES = 2;
    public final static int ID_FRIENDS = 1;
    public final static int ID_SHOP = 3;
    public final static int ID_RANK_ALL = 4;
    public final static int ID_RANK_FRIENDS = 5;
    public final static int ID_RANK_MATCH = 11;
    public final static int ID_SETTINGS = 6;
    public final static int ID_LEGAL = 9;
    public final static int ID_NOTIFICATIONS = 13;
    public final static int ID_ANNOUNCEMENTS = 10;
    public final static int ID_TUTORIAL = 8;

    private ActionBarDrawerToggle mDrawerToggle;

    private TextView mTitleView;
    /**
     * Tracks whether the user has already opened the drawer; until then it is shown on launch.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerFragment$NavigationDrawerCallbacks mCallbacks;

    private DrawerLayout mDrawerLayout;
    private LinearLayout mDrawerView;
    private ListView mDrawerListView;
    private View mFragmentContainerView;

    /**
     * The default of 0 equals ID_MY_PROFILE, so a fresh start selects the profile item.
     */
    private int mCurrentSelectedPosition = 0;
    private boolean mFromSavedInstanceState;
    private boolean mUserLearnedDrawer;

    public NavigationDrawerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer. See PREF_USER_LEARNED_DRAWER for details.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mUserLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

        // A non-null bundle means the fragment is being recreated. The flag stops setUp from
        // auto-opening the drawer, and the restored id is reselected so the activity shows the
        // same screen again.
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }

        // Select either the default item (0) or the last selected item.
        selectItem(mCurrentSelectedPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mDrawerView = (LinearLayout) inflater.inflate(
                R.layout.fragment_navigation_drawer, container, false);
        mDrawerView.findViewById(R.id.my_profile).setOnClickListener(new NavDrawerProfileClickListener(this));
        mDrawerView.findViewById(R.id.edit_profile).setOnClickListener(new NavDrawerEditProfileClickListener(this));
        mDrawerView.findViewById(R.id.matches).setOnClickListener(new NavDrawerMatchesClickListener(this));
        mDrawerView.findViewById(R.id.friends).setOnClickListener(new NavDrawerFriendsClickListener(this));
        mDrawerView.findViewById(R.id.shop).setOnClickListener(new NavDrawerShopClickListener(this));
        mDrawerView.findViewById(R.id.rank_all).setOnClickListener(new NavDrawerRankAllClickListener(this));
        mDrawerView.findViewById(R.id.rank_friends).setOnClickListener(new NavDrawerRankFriendsClickListener(this));
        mDrawerView.findViewById(R.id.rank_match).setOnClickListener(new NavDrawerRankMatchClickListener(this));
        mDrawerView.findViewById(R.id.settings).setOnClickListener(new NavDrawerSettingsClickListener(this));
        mDrawerView.findViewById(R.id.notifications).setOnClickListener(new NavDrawerAnnouncementsClickListener(this));
        mDrawerView.findViewById(R.id.tutorial).setOnClickListener(new NavDrawerTutorialClickListener(this));
        mDrawerView.findViewById(R.id.legal).setOnClickListener(new NavDrawerLegalClickListener(this));

        mTitleView = (TextView) mDrawerView.findViewById(R.id.title);
        return mDrawerView;
    }

    /**
     * Returns false until setUp has supplied the DrawerLayout.
     */
    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // Must run after the activity has set its content view, or the lookup finds nothing. It
        // also assumes the activity has an action bar, because getActionBar() is used without a
        // null check.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        mDrawerToggle = new NavDrawerToggle(this,
                getActivity(),                    /* host Activity */
                mDrawerLayout,                    /* DrawerLayout object */
                R.drawable.navigation_icon_final,             /* nav drawer image to replace 'Up' caret */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        );

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
        if (!mUserLearnedDrawer && !mFromSavedInstanceState) {
            // Auto-opens only on a true first run. It is skipped on recreation so a rotation does
            // not pop the drawer open again.
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }

        // Defer code dependent on restoration of previous instance state.
        // Posted so syncState runs after DrawerLayout restores its open or closed state.
        mDrawerLayout.post(new NavDrawerSyncRunnable(this));

        // Registered last, so the auto-open above does not mark the drawer as learned.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Every step is null-guarded because onCreate calls this before setUp has run. At that point
     * only the callback fires. The drawer closes before the activity is notified.
     */
    private void selectItem(int position) {
        mCurrentSelectedPosition = position;
        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(position);
        }
    }

    public static void selectItem(NavigationDrawerFragment fragment, int position) {
        fragment.selectItem(position);
    }

    public static ActionBarDrawerToggle getDrawerToggle(NavigationDrawerFragment fragment) {
        return fragment.mDrawerToggle;
    }

    public static boolean isUserLearnedDrawer(NavigationDrawerFragment fragment) {
        return fragment.mUserLearnedDrawer;
    }

    public static void setUserLearnedDrawer(NavigationDrawerFragment fragment, boolean learned) {
        fragment.mUserLearnedDrawer = learned;
    }

    public static TextView getTitleView(NavigationDrawerFragment fragment) {
        return fragment.mTitleView;
    }

    /**
     * Fails at attach time with a clear message instead of failing later when an item is selected.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallbacks = (NavigationDrawerFragment$NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a selection after detach never calls into a destroyed activity.
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the item id, not a list index. onCreate restores it.
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the global app actions in the action bar. See also
        // showGlobalContextActionBar, which controls the top-left area of the action bar.
        if (mDrawerLayout != null && isDrawerOpen()) {
            // Global actions appear only while the drawer is open. Otherwise the current screen
            // owns the action bar.
            inflater.inflate(R.menu.global, menu);
            showGlobalContextActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home-button taps to open or close the drawer before other handlers
        // see them.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Updates the action bar to show the global app 'context', rather than just what's in the
     * current screen.
     */
    private void showGlobalContextActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.app_name);
    }

    private ActionBar getActionBar() {
        return getActivity().getActionBar();
    }
}
