package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ShopFragment;

/**
 * Switches to pack type 0 and lists the shop info's other packs. With null shop info the pack list
 * is left unchanged.
 */
public class ShopFirstTabClickListener implements View.OnClickListener{

    final ShopFragment fragment;

    public ShopFirstTabClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(true);
        ShopFragment.getFirstTab(fragment).setSelected(false);
        ShopFragment.setPackType(0);
        if (ShopFragment.getShopInfo(fragment) != null) {
            ShopFragment.setPackList(fragment, ShopFragment.getShopInfo(fragment).getOtherPacks());
        }
        ShopFragment.getPackAdapter(fragment).setmMessageList(ShopFragment.getPackItems(fragment));
        ShopFragment.getPackAdapter(fragment).notifyDataSetChanged();
    }
}
