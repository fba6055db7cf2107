/*
 * Runnable that, when run, calls syncState on the fragment's drawer toggle so its indicator
 * matches the drawer's open or closed state.
 */
package unnamed;

import es.brararex.elfutbolisto.fragments.NavigationDrawerFragment;

public class NavDrawerSyncRunnable implements Runnable {

    final NavigationDrawerFragment fragment;

    public NavDrawerSyncRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NavigationDrawerFragment.getDrawerToggle(fragment).syncState();
    }
}
