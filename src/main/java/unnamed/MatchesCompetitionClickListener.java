/*
 * Applies a competition filter picked from the sliding panel's list. It shows the competition name
 * and stores its id as the filter. It then empties the match list, shows progress, collapses the
 * panel and reloads matches for the current date and that competition.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import es.brararex.elfutbolisto.fragments.MatchesFragment;

public class MatchesCompetitionClickListener implements AdapterView.OnItemClickListener {

    final MatchesFragment fragment;
    final SlidingUpPanelLayout layout;

    public MatchesCompetitionClickListener(MatchesFragment fragment, SlidingUpPanelLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes getSectionMatches, so that list must be in the same order as the list
        // view's items.
        String competitionName = MatchesFragment.getSectionMatches(fragment).get(position).getCompetitionName();
        MatchesFragment.getSelectedCompetitionView(fragment).setText(competitionName);
        MatchesFragment.setFilterIndex(fragment, MatchesFragment.getSectionMatches(fragment).get(position).getCompetitionId());
        // The adapter's current list is emptied in place and then replaced by null before the view
        // is told to redraw.
        if (fragment.mMessageAdapter.getmMessageList()!= null)
            fragment.mMessageAdapter.getmMessageList().clear();
        fragment.mMessageAdapter.setmMessageList(null);
        fragment.mMessageAdapter.notifyDataSetChanged();
        fragment.showProgress(true);
        layout.collapsePane();
        // loadDataFiltered is given the stored filter index read back from the fragment, so
        // setFilterIndex above must run first.
        fragment.loadDataFiltered(false, MatchesFragment.getCurrentDate(fragment), MatchesFragment.getFilterIndex(fragment));
    }
}
