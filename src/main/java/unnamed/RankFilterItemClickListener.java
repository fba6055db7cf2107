/*
 * Applies a choice from the ranking filter list inside a sliding panel. The row's label becomes
 * the title, the list for the current rank type is emptied, the row is turned into a numeric
 * request filter, the panel is collapsed and the fragment reloads the ranking with the new filter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import es.brararex.elfutbolisto.fragments.RankFragment;

public class RankFilterItemClickListener implements AdapterView.OnItemClickListener {

    final RankFragment fragment;

    final SlidingUpPanelLayout panelLayout;

    public RankFilterItemClickListener(RankFragment fragment, SlidingUpPanelLayout panelLayout) {
        this.fragment = fragment;
        this.panelLayout = panelLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the fragment's filter labels, so the list rows and the labels must
        // keep the same order.
        String title = RankFragment.getFilterLabels(fragment).get(position);
        RankFragment.getTitleText(fragment).setText(title);

        // Rank type 2 shows match rankings in the rank adapter with list type 2; all other types
        // use the plain adapter with list type 0. The old rows are cleared and the list set to
        // null so stale entries vanish before the reload.
        if (RankFragment.getRankType(fragment) != 2) {
            fragment.mMessageAdapter.setList_type(0);
            if (fragment.mMessageAdapter.getmMessageList() != null) {
                fragment.mMessageAdapter.getmMessageList().clear();
            }
            fragment.mMessageAdapter.setmMessageList(null);
            fragment.mMessageAdapter.notifyDataSetChanged();
        } else {
            fragment.mMessageRankAdapter.setList_type(2);
            if (fragment.mMessageRankAdapter.getmMessageList() != null) {
                fragment.mMessageRankAdapter.getmMessageList().getMatchRanking().clear();
            }
            fragment.mMessageRankAdapter.setmMessageList(null);
            fragment.mMessageRankAdapter.notifyDataSetChanged();
        }

        // For rank types other than 2, rows 0, 1 and 2 give filters 0, 10 and 100, and any other
        // row falls back to 0; for type 2, row 0 gives 10 and every later row gives 100. For
        // example, row 1 yields 10 on a global ranking but 100 on a type-2 ranking.
        if (RankFragment.getRankType(fragment) != 2) {
            switch (position) {
                case 0:
                    RankFragment.setRequestFilter(fragment, 0);
                    break;
                case 1:
                    RankFragment.setRequestFilter(fragment, 10);
                    break;
                case 2:
                    RankFragment.setRequestFilter(fragment, 100);
                    break;
                default:
                    RankFragment.setRequestFilter(fragment, 0);
            }
        } else {
            switch (position) {
                case 0:
                    RankFragment.setRequestFilter(fragment, 10);
                    break;
                case 1:
                    RankFragment.setRequestFilter(fragment, 100);
                    break;
                default:
                    RankFragment.setRequestFilter(fragment, 100);
            }
        }

        // The panel is collapsed before the load starts, so the list is visible when results
        // arrive.
        this.panelLayout.collapsePane();
        fragment.loadRankingAll(false, RankFragment.getRankType(fragment));
    }
}
