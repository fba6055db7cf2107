/*
 * Switches the shop list to the other packs when that tab is clicked, selecting the clicked view
 * and clearing the match tab.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ShopFragment;

public class ShopOtherTabClickListener implements View.OnClickListener{

    final ShopFragment fragment;

    public ShopOtherTabClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(true);
        ShopFragment.getMatchTab(fragment).setSelected(false);
        // The list mode is set through a static call that takes no fragment.
        ShopFragment.setListMode(0);
        // With no pack list loaded, the adapter is rebound to whatever packs the fragment already
        // held.
        if (ShopFragment.getPackList(fragment) != null) {
            ShopFragment.setPacks(fragment, ShopFragment.getPackList(fragment).getOtherPacks());
        }
        ShopFragment.getAdapter(fragment).setmMessageList(ShopFragment.getPacks(fragment));
        ShopFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
