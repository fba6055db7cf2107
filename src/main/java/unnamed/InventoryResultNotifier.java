/*
 * Runnable posted by InventoryQueryTask that gives the query result and inventory to the task's
 * listener on the handler's thread. The inventory is null when the query failed.
 */
package unnamed;

import es.brararex.base.services.inappbilling.IabResult;
import es.brararex.base.services.inappbilling.Inventory;

class InventoryResultNotifier implements Runnable
{

    final InventoryQueryTask owner;
    final IabResult result;
    final Inventory inventory;

    /**
     * Parameterized c'tor
     */
    InventoryResultNotifier(final InventoryQueryTask task, final IabResult result,
            final Inventory inv)
    {
        this.owner = task;
        this.result = result;
        this.inventory = inv;
    }

    @Override
    public void run()
    {
        owner.listener.onQueryInventoryFinished(result, inventory);
    }
}
