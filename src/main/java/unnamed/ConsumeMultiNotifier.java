/*
 * Runnable posted by ConsumeTask that passes the task's whole purchase list and the matching
 * results list to the multi-consume listener.
 */
package unnamed;

import java.util.List;

class ConsumeMultiNotifier implements Runnable
{

    final ConsumeTask owner;
    final List results;

    /**
     * Parameterized c'tor
     */
    ConsumeMultiNotifier(final ConsumeTask task, final List results)
    {
        this.owner = task;
        this.results = results;
    }

    @Override
    public void run()
    {
        owner.multiListener.onConsumeMultiFinished(owner.purchases, results);
    }
}
