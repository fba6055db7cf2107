/*
 * Click handler that asks the navigation drawer fragment to select item 3 through selectItem.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.NavigationDrawerFragment;

public class NavDrawerShopClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    public NavDrawerShopClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavigationDrawerFragment.selectItem(fragment, 3);
    }
}
