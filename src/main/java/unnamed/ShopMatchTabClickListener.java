/*
 * Switches the shop list to match packs when the match tab is clicked, selecting the clicked view
 * and clearing the other tab.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ShopFragment;

public class ShopMatchTabClickListener implements View.OnClickListener{

    final ShopFragment fragment;

    public ShopMatchTabClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(true);
        ShopFragment.getOtherTab(fragment).setSelected(false);
        // The list mode is set through a static call that takes no fragment.
        ShopFragment.setListMode(1);
        // With no pack list loaded, the adapter is rebound to whatever packs the fragment already
        // held.
        if (ShopFragment.getPackList(fragment) != null) {
            ShopFragment.setPacks(fragment, ShopFragment.getPackList(fragment).getMatchPacks());
        }
        ShopFragment.getAdapter(fragment).setmMessageList(ShopFragment.getPacks(fragment));
        ShopFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
