/*
 * Handles the end of consuming an in-app purchase in the shop. On success the selected shop pack
 * is posted to the server; on failure an error message is shown and the progress indicator hidden.
 */
package unnamed;

import android.util.Log;

import es.brararex.base.services.inappbilling.IabHelper;
import es.brararex.base.services.inappbilling.IabResult;
import es.brararex.base.services.inappbilling.Purchase;
import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.fragments.ShopFragment;

public class ShopConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {

    final ShopFragment fragment;

    public ShopConsumeFinishedListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {

        Log.d("ShopFragment", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        // With no billing helper the method returns before touching the fragment, so neither the
        // pack post nor the progress reset happens.
        if (FutbolistoApp.mBillingHelper == null) {
            return;
        }

        if (result.isSuccess()) {
            Log.d("ShopFragment", "Consumption successful. Provisioning.");
            // Progress is not hidden on this branch; the pack post that follows is left to finish
            // that.
            ShopFragment.postShopPack(fragment, ShopFragment.getSelectedPackId(fragment));
        } else {
            Log.d("ShopFragment", "Error while consuming. Try again later.");
            ShopFragment.showMessage(fragment, ShopFragment.getAppContext(fragment), "Error while consuming. Try again later.");
            ShopFragment.showProgress(fragment, false);
        }

        Log.d("ShopFragment", "End consumption flow.");
    }
}
