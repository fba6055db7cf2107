package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ShopFragment;

/**
 * Switches to pack type 1 and lists the shop info's match packs. With null shop info the pack list
 * is left unchanged.
 */
public class ShopSecondTabClickListener implements View.OnClickListener{

    final ShopFragment fragment;

    public ShopSecondTabClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(true);
        ShopFragment.getSecondTab(fragment).setSelected(false);
        ShopFragment.setPackType(1);
        if (ShopFragment.getShopInfo(fragment) != null) {
            ShopFragment.setPackList(fragment, ShopFragment.getShopInfo(fragment).getMatchPacks());
        }
        ShopFragment.getPackAdapter(fragment).setmMessageList(ShopFragment.getPackItems(fragment));
        ShopFragment.getPackAdapter(fragment).notifyDataSetChanged();
    }
}
