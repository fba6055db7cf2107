package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ShopFragment;

/**
 * Shows match packs as pack type 1, selecting the first tab and clearing the second. With null
 * shop info the pack list is unchanged.
 */
public class ShopMatchTabClickListener implements View.OnClickListener{

    final ShopFragment fragment;

    public ShopMatchTabClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ShopFragment.getFirstTab(fragment).setSelected(true);
        ShopFragment.getSecondTab(fragment).setSelected(false);
        ShopFragment.setPackType(1);
        if (ShopFragment.getShopInfo(fragment) != null) {
            ShopFragment.setPackList(fragment, ShopFragment.getShopInfo(fragment).getMatchPacks());
        }
        ShopFragment.getPackAdapter(fragment).setmMessageList(ShopFragment.getPackItems(fragment));
        ShopFragment.getPackAdapter(fragment).notifyDataSetChanged();
    }
}
