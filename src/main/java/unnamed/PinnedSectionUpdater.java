/*
 * Runnable that rebuilds the list's pinned section, so the rebuild can be posted and run later on
 * the view's thread.
 */
package unnamed;

import es.brararex.base.views.PinnedSectionListView;

public class PinnedSectionUpdater implements Runnable
{
    final PinnedSectionListView list;
    
    /**
     * Parameterized c'tor
     */
    public PinnedSectionUpdater( final PinnedSectionListView list )
    {
        this.list = list;
    }
    
    @Override
    public void run()
    {
        list.recreatePinnedSection();
    }
}
