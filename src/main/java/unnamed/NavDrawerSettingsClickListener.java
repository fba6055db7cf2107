/*
 * Click handler that asks the given navigation drawer fragment to select drawer item 6 through its
 * static selectItem helper whenever the bound view is tapped.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.NavigationDrawerFragment;

public class NavDrawerSettingsClickListener implements View.OnClickListener {
    final NavigationDrawerFragment fragment;

    public NavDrawerSettingsClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavigationDrawerFragment.selectItem(this.fragment, 6);
    }
}
