/*
 * Scroll listener for the pinned-section list. It first forwards each event to any delegate
 * listener, then decides which section header stays pinned. If the first visible item is itself a
 * pinned section, the pin is cleared once that row sits exactly at the top padding; otherwise that
 * section is pinned. If the first visible item is not a section, the next pinned section is looked
 * up and pinned, or the pin is cleared when none follows.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import es.brararex.base.views.PinnedSectionListView;

public class PinnedSectionScrollListener implements AbsListView.OnScrollListener
{

    final PinnedSectionListView list;

    /**
     * Parameterized c'tor
     */
    public PinnedSectionScrollListener(final PinnedSectionListView list)
    {
        this.list = list;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (list.delegateOnScrollListener != null) {
            list.delegateOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount)
    {
        if (list.delegateOnScrollListener != null) {
            list.delegateOnScrollListener
                    .onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // an item on the screen?
        ListAdapter adapter = list.getAdapter();
        // There is nothing to pin without an adapter or visible rows. This check also guarantees
        // that getChildAt(0) below returns a child.
        if (adapter == null || visibleItemCount == 0) {
            return;
        }

        if (PinnedSectionListView.isItemViewTypePinned(adapter,
                adapter.getItemViewType(firstVisibleItem))) // pinned section
                                                            // itself got
                                                            // visible -- clear
        {
            View sectionView = list.getChildAt(0);
            // The real section row already sits at the top edge, so a pinned copy is not needed.
            if (sectionView.getTop() == list.getPaddingTop()) {
                list.clearPinnedSection();
            }
            else {
                list.ensurePinnedSection(firstVisibleItem, firstVisibleItem, visibleItemCount);
            }
        }
        else // looking for next closest pinned section
        {
            int nextSectionPosition = list.findNextPinnedSectionPosition(firstVisibleItem);
            // -1 means no pinned section follows the first visible item.
            if (nextSectionPosition > -1) {
                list.ensurePinnedSection(nextSectionPosition, firstVisibleItem, visibleItemCount);
            }
            else {
                list.clearPinnedSection();
            }
        }
    }
}
