package unnamed;

import es.brararex.base.views.PinnedSectionListView;

/**
 * Runnable that rebuilds the pinned section, just as PinnedSectionUpdater does.
 */
public class PinnedSectionRelayout implements Runnable
{

    final PinnedSectionListView list;

    /**
     * Parameterized c'tor
     */
    public PinnedSectionRelayout(final PinnedSectionListView list)
    {
        this.list = list;
    }

    @Override
    public void run()
    {
        list.recreatePinnedSection();
    }
}
