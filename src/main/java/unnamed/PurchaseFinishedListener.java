/*
 * Handles the end of an in-app purchase for the shop screen. It checks the result, then the
 * purchase's authenticity, and only then records the purchase as pending and starts consuming it.
 * Each failure after the helper check shows a message and hides the progress.
 */
package unnamed;

import android.util.Log;

import es.brararex.base.services.inappbilling.IabHelper;
import es.brararex.base.services.inappbilling.IabResult;
import es.brararex.base.services.inappbilling.Purchase;
import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.fragments.ShopFragment;

public class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

    final ShopFragment fragment;

    public PurchaseFinishedListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d("ShopFragment", "Purchase finished: " + result + ", purchase: " + purchase);
        // With no shared billing helper there is nothing to consume with. The method returns early
        // and touches neither the progress nor any message.
        if (FutbolistoApp.mBillingHelper == null) {
            return;
        }

        if (result.isFailure()) {
            ShopFragment.showMessage(fragment, ShopFragment.getAppContext(fragment), "Error purchasing: " + result.getMessage());
            ShopFragment.showProgress(fragment, false);
            return;
        }
        // Verification runs only after the result check, so verifyPurchase is never called for a
        // failed result.
        if (!ShopFragment.verifyPurchase(fragment, purchase)) {
            ShopFragment.showMessage(fragment, ShopFragment.getAppContext(fragment), "Error purchasing. Authenticity verification failed.");
            ShopFragment.showProgress(fragment, false);
            return;
        }

        // Kept on the device until the server has given the pack, then consumed; the consume
        // listener sends the pack to the server.
        Log.d("ShopFragment", "Purchase successful. Consuming it.");
        // The purchase is stored and saved before consumeAsync starts, so it is on record before
        // consumption reports back.
        ShopFragment.setPurchase(fragment, purchase);
        ShopFragment.savePendingPurchase(fragment);
        FutbolistoApp.mBillingHelper.consumeAsync(purchase, fragment.consumeListener);
    }
}
