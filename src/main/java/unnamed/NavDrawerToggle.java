/*
 * Drawer toggle that refreshes the activity's options menu on each open or close, but only while
 * the fragment is attached. On the first open it records that the user has seen the drawer, both
 * in the fragment and in default shared preferences. On each open it shows or hides the title
 * view's count from MainActivity.newAnnouncements.
 */
package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.fragments.NavigationDrawerFragment;

public class NavDrawerToggle extends ActionBarDrawerToggle {
    final NavigationDrawerFragment fragment;

    public NavDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int imageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, imageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // isAdded guards getActivity, which returns null while the fragment is not attached.
        if (fragment.isAdded()) {
            fragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

        if (fragment.isAdded()) {
            if (!NavigationDrawerFragment.isUserLearnedDrawer(fragment)) {
                // The user opened the drawer; store this flag.
                NavigationDrawerFragment.setUserLearnedDrawer(fragment, true);
                // apply writes the preference asynchronously; the in-memory flag set just above
                // already stops later opens from writing it again.
                PreferenceManager.getDefaultSharedPreferences(fragment.getActivity())
                        .edit()
                        .putBoolean("navigation_drawer_learned", true)
                        .apply();
            }
            // Any nonzero count is shown as text, so 3 becomes "3"; zero hides the view with GONE,
            // which also frees its space.
            if ( MainActivity.newAnnouncements!= 0) {
                NavigationDrawerFragment.getTitleView(fragment).setText("" + MainActivity.newAnnouncements);
                NavigationDrawerFragment.getTitleView(fragment).setVisibility(View.VISIBLE);
            } else
                NavigationDrawerFragment.getTitleView(fragment).setVisibility(View.GONE);
            fragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
        }
    }
}
