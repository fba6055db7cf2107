/*
 * Click handler that asks the navigation drawer fragment to select item 9 through selectItem.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.NavigationDrawerFragment;

public class NavDrawerLegalClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    public NavDrawerLegalClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavigationDrawerFragment.selectItem(fragment, 9);
    }
}
