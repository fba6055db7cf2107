/*
 * Collapses the shop fragment's sliding panel when a view is clicked, reaching the panel through a
 * static accessor on the fragment.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ShopFragment;

public class ShopCollapsePaneClickListener implements View.OnClickListener{

    final ShopFragment fragment;

    public ShopCollapsePaneClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ShopFragment.getSlidingPanel(fragment).collapsePane();
    }
}
