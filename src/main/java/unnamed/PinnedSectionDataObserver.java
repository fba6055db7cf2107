/*
 * Watches the adapter's data and, on change or invalidation, posts the list's
 * recreate-pinned-section runnable. The rebuild therefore runs later on the view's thread instead
 * of inside the callback.
 */
package unnamed;

import android.database.DataSetObserver;

import es.brararex.base.views.PinnedSectionListView;

public class PinnedSectionDataObserver extends DataSetObserver
{

    final PinnedSectionListView list;

    /**
     * Parameterized c'tor
     */
    public PinnedSectionDataObserver(final PinnedSectionListView pinnedSectionListView)
    {
        list = pinnedSectionListView;
    }

    @Override
    public void onChanged()
    {
        list.post(list.recreatePinnedSectionRunnable);
    }

    @Override
    public void onInvalidated()
    {
        list.post(list.recreatePinnedSectionRunnable);
    }
}
