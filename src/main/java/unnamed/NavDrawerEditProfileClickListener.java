/*
 * Click handler that asks the navigation drawer fragment to select item 7; the number passed to
 * selectItem is all that differs among these drawer listeners.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.NavigationDrawerFragment;

public class NavDrawerEditProfileClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    public NavDrawerEditProfileClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavigationDrawerFragment.selectItem(fragment, 7);
    }
}
