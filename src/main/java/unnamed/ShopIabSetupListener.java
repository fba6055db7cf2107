/*
 * Handles the end of in-app billing setup for the shop. When the app-wide billing helper exists,
 * an inventory query starts with the fragment's inventory listener; otherwise a setup-failed
 * message is shown and progress hidden.
 */
package unnamed;

import android.util.Log;

import es.brararex.base.services.inappbilling.IabHelper;
import es.brararex.base.services.inappbilling.IabResult;
import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.ShopFragment;

public class ShopIabSetupListener implements IabHelper.OnIabSetupFinishedListener {

    final ShopFragment fragment;

    public ShopIabSetupListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        Log.d("ShopFragment", "Setup finished.");

        // A failed result is only logged; the branch below depends on whether the helper is null,
        // not on this result.
        if (!result.isSuccess()) {
            Log.d("ShopFragment", "Problem setting up In-app Billing: " + result);
        }

        if (FutbolistoApp.mBillingHelper == null) {
            ShopFragment.showMessage(fragment, ShopFragment.getAppContext(fragment), fragment.getString(R.string.in_app_billing_setup_failed));
            ShopFragment.showProgress(fragment, false);
        } else {
            Log.d("ShopFragment", "Setup successful. Querying inventory.");
            FutbolistoApp.mBillingHelper.queryInventoryAsync(fragment.inventoryListener);
        }
    }
}
