package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ShopFragment;

/**
 * Shows match packs as pack type 1, selecting the match tab and clearing the other. With null
 * shop info the pack list is unchanged.
 */
public class ShopShowMatchPacksClickListener implements View.OnClickListener{

    final ShopFragment fragment;

    public ShopShowMatchPacksClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ShopFragment.getMatchTab(fragment).setSelected(true);
        ShopFragment.getOtherTab(fragment).setSelected(false);
        ShopFragment.setListMode(1);
        if (ShopFragment.getPackList(fragment) != null) {
            ShopFragment.setPacks(fragment, ShopFragment.getPackList(fragment).getMatchPacks());
        }
        ShopFragment.getAdapter(fragment).setmMessageList(ShopFragment.getPacks(fragment));
        ShopFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
