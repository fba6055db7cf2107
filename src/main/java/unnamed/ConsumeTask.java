/*
 * Consumes each purchase in turn on whatever thread runs this task and records one result per
 * purchase, in the same order. It then ends the helper's async operation and posts the results
 * through the given handler. Each non-null listener gets its own notifier, and neither is posted
 * once the helper is disposed. Both notifiers share this task's purchase list and the same results
 * list.
 */
package unnamed;

import android.os.Handler;

import es.brararex.base.services.inappbilling.IabException;
import es.brararex.base.services.inappbilling.IabHelper;
import es.brararex.base.services.inappbilling.IabResult;
import es.brararex.base.services.inappbilling.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConsumeTask implements Runnable
{

    final IabHelper helper;
    final List purchases;
    final IabHelper.OnConsumeFinishedListener listener;
    final Handler handler;
    final IabHelper.OnConsumeMultiFinishedListener multiListener;

    /**
     * Parameterized c'tor
     */
    public ConsumeTask(final IabHelper helper, final List purchases,
            final IabHelper.OnConsumeFinishedListener listener, final Handler handler,
            final IabHelper.OnConsumeMultiFinishedListener multiListener)
    {

        this.helper = helper;
        this.purchases = purchases;
        this.listener = listener;
        this.handler = handler;
        this.multiListener = multiListener;
    }

    @Override
    public void run()
    {
        List results = new ArrayList();
        Iterator it = purchases.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            try {
                helper.consume(purchase);
                // Code 0 marks success. On failure the exception's own result is added instead, so
                // the results stay index-aligned with the purchases.
                results.add(new IabResult(0, "Successful consume of sku " + purchase.getSku()));
            }
            catch (IabException ex) {
                results.add(ex.getResult());
            }
        }

        // Runs before any notification, so the operation ends even when no listener is called or
        // the helper is disposed.
        helper.endAsyncOperation();

        if (!helper.disposed && listener != null) {
            handler.post(new ConsumeResultNotifier(this, results));
        }

        if (!helper.disposed && multiListener != null) {
            handler.post(new ConsumeMultiNotifier(this, results));
        }
    }
}
