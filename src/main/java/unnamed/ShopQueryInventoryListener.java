/*
 * Handles the shop's inventory query result. A failure shows a message and hides progress. On
 * success a verified owned purchase is consumed, or else a pending purchase saved in preferences
 * is posted to the server, and finally the list is refreshed and progress hidden. The consume
 * branch returns early, leaving progress shown for the consume listener to handle.
 */
package unnamed;

import android.util.Log;

import es.brararex.base.services.inappbilling.IabHelper;
import es.brararex.base.services.inappbilling.IabResult;
import es.brararex.base.services.inappbilling.Inventory;
import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.fragments.ShopFragment;

public class ShopQueryInventoryListener implements IabHelper.QueryInventoryFinishedListener {

    final ShopFragment fragment;

    public ShopQueryInventoryListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        Log.d("ShopFragment", "Query inventory finished.");
        // With no billing helper nothing is shown or hidden, so progress stays as it was.
        if (FutbolistoApp.mBillingHelper == null) {
            return;
        }

        if (result.isFailure()) {
            Log.e("ShopFragment", "Failed to query inventory --> result: " + result.getMessage() + " // inventory: "
                    + inventory);
            ShopFragment.showMessage(fragment, ShopFragment.getAppContext(fragment), "Failed to query inventory");
            ShopFragment.showProgress(fragment, false);
            return;
        } else {
            Log.d("ShopFragment", "Query inventory --> result: " + result.getMessage() + " // inventory: " + inventory);
            // This loop only logs whether each bundle is owned; the purchase is picked in the next
            // loop.
            if (inventory != null) {
                for (int i = 0; i < ShopFragment.getBundleNames(fragment).size(); i++) {
                    String skuId = ShopFragment.getBundleNames(fragment).get(i);
                    Log.d("ShopFragment", "skuId: " + skuId + " - existe: " + inventory.hasPurchase(skuId));
                }
            }
        }

        Log.d("ShopFragment", "Query inventory was successful.");
        if (ShopFragment.getBundleNames(fragment) != null && inventory != null) {
            // Each owned bundle overwrites the stored purchase, so with two owned bundles the
            // later one in the list wins. When none match, the fragment's stored purchase is left
            // as it was.
            for (int i = 0; i < ShopFragment.getBundleNames(fragment).size(); i++) {
                if (inventory.hasPurchase(ShopFragment.getBundleNames(fragment).get(i))) {
                    ShopFragment.setPurchase(fragment, inventory.getPurchase(ShopFragment.getBundleNames(fragment).get(i)));
                }
            }

            // Only a purchase that passes the fragment's verification is consumed; consumption
            // then reports to the fragment's consume listener, and this method returns before the
            // list refresh below.
            if (ShopFragment.getPurchase(fragment) != null && ShopFragment.verifyPurchase(fragment, ShopFragment.getPurchase(fragment))) {
                Log.d("ShopFragment", "We have a pending purchase. Consuming it.");
                FutbolistoApp.mBillingHelper.consumeAsync(ShopFragment.getPurchase(fragment),
                        fragment.consumeListener);
                return;
            } else {
                Log.d("ShopFragment", "Check pending purchase (preferences)");
                // A pending purchase is posted only if it carries a shop pack, using that pack's
                // id.
                if (ShopFragment.getPendingPurchase(fragment) != null && ShopFragment.getPendingPurchase(fragment).getShopPack() != null) {
                    Log.d("ShopFragment", "Send pending purchase to server");
                    ShopFragment.postShopPack(fragment, ShopFragment.getPendingPurchase(fragment).getShopPack().getId());
                }
            }
        }

        // Reached on success whenever nothing is being consumed, including when the bundle names
        // or the inventory are null.
        Log.d("ShopFragment", "Initial inventory query finished; enabling main UI.");
        ShopFragment.getAdapter(fragment).notifyDataSetChanged();
        ShopFragment.showProgress(fragment, false);
    }
}
