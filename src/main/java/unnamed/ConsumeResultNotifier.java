/*
 * Runnable posted by ConsumeTask that reports just the first purchase and the first result to the
 * single-consume listener.
 */
package unnamed;

import es.brararex.base.services.inappbilling.IabResult;
import es.brararex.base.services.inappbilling.Purchase;

import java.util.List;

class ConsumeResultNotifier implements Runnable
{

    final ConsumeTask owner;
    final List results;

    /**
     * Parameterized c'tor
     */
    ConsumeResultNotifier(final ConsumeTask task, final List results)
    {
        this.owner = task;
        this.results = results;
    }

    @Override
    public void run()
    {
        // Both lists must hold at least one entry. Index 0 pairs correctly because ConsumeTask
        // adds results in purchase order.
        owner.listener.onConsumeFinished((Purchase) owner.purchases.get(0),
                (IabResult) results.get(0));
    }
}
