/*
 * Runs an inventory query through the billing helper on whatever thread executes this task, then
 * posts the outcome through the given handler. A success result is prepared up front and replaced
 * by the exception's result on failure. In that case the inventory passed on stays null.
 */
package unnamed;

import android.os.Handler;

import es.brararex.base.services.inappbilling.IabException;
import es.brararex.base.services.inappbilling.IabHelper;
import es.brararex.base.services.inappbilling.IabResult;
import es.brararex.base.services.inappbilling.Inventory;

import java.util.List;

public class InventoryQueryTask implements Runnable
{

    final IabHelper helper;
    final boolean querySkuDetails;
    final List moreSkus;
    final IabHelper.QueryInventoryFinishedListener listener;
    final Handler handler;

    /**
     * Parameterized c'tor
     */
    public InventoryQueryTask(final IabHelper helper, final boolean skuDetails,
            final List moreSkus, final IabHelper.QueryInventoryFinishedListener listener,
            final Handler handler)
    {

        this.helper = helper;
        this.querySkuDetails = skuDetails;
        this.moreSkus = moreSkus;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        IabResult result = new IabResult(0, "Inventory refresh successful.");
        Inventory inv = null;
        try {
            inv = helper.queryInventory(querySkuDetails, moreSkus);
        }
        catch (IabException ex) {
            result = ex.getResult();
        }

        // Ends the async operation before any callback, even when the listener is skipped because
        // it is null or the helper is disposed.
        helper.endAsyncOperation();

        if (!helper.disposed && listener != null) {
            handler.post(new InventoryResultNotifier(this, result, inv));
        }
    }
}
